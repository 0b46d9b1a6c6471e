/*
 * Shows one pending order to the shop: the service image, name, service time and expiry, the
 * buyer's avatar and name, the remaining time and a list of detail items. setView binds every view
 * and the list adapter. setData asks the presenter for the order whose id came in the arguments.
 * The results come back through the contract's set methods, which write into the views bound in
 * setView, so setView must run first.
 */
package com.valrorio.app.component.found.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.utils.Constants;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.found.adpter.FoundOrderAdpter;
import com.valrorio.app.component.found.contract.FoundShopOrderDetailContract;
import com.valrorio.app.component.found.contract.impl.FoundShopOrderDetailPresenter;
import com.valrorio.app.component.found.entity.FoundOrderDetailItemEntity;

import java.util.List;

/**
 * 店家  待使用的订单
 */

public class FoundShopOrderStartDetailFragment extends TitleContentFragment<FoundShopOrderDetailContract.Presenter>
        implements FoundShopOrderDetailContract.View {
	private ImageView mUserIm;
	private TextView mNameTv;
	/**
	 * Remaining-time text; this screen binds it, but the used-order detail screen does not.
	 */
	private TextView mTimeTv;

	private ImageView mServiceIm;
	private TextView mServiceNameTv;
	private TextView mServiceTimeTv;
	private TextView mDueTimeTv;

	private FoundOrderAdpter mAdp;
	private RecyclerView mRecy;

	/**
	 * Stores the order id under FoundShopIndexFragment.SCANORDERID, the key that setData reads
	 * back.
	 */
	public static FoundShopOrderStartDetailFragment getInstence(String orderId) {
		FoundShopOrderStartDetailFragment fragment = new FoundShopOrderStartDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString(FoundShopIndexFragment.SCANORDERID, orderId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Leaves the arguments unset, so setData sets the title but sends no detail request.
	 */
	public static FoundShopOrderStartDetailFragment getInstence() {
		return new FoundShopOrderStartDetailFragment();
	}

	@Override
	protected FoundShopOrderDetailContract.Presenter createPresenter() {
		return new FoundShopOrderDetailPresenter(this);
	}

	@Override
	public View createBaseView() {
		// The layout comes from the common module's R, and it must contain
		// card_detail_info_time_tv as well as the shared detail ids.
		return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.shop_order_strart_detail_fragment, null);
	}

	@Override
	public void setView(View view) {
		mTimeTv = (TextView) view.findViewById(R.id.card_detail_info_time_tv);

		mServiceIm = (ImageView) view.findViewById(R.id.card_order_detail_service_im);
		mServiceNameTv = (TextView) view.findViewById(R.id.card_order_detail_title_tv);
		mServiceTimeTv = (TextView) view.findViewById(R.id.card_order_detail_ponits_tv);
		mDueTimeTv = (TextView) view.findViewById(R.id.card_order_detail_time_tv);
		mNameTv = (TextView) view.findViewById(R.id.card_order_detail_user_tv);
		mUserIm = (ImageView) view.findViewById(R.id.card_order_detail_icon_tv);

		// The adapter is attached here so that setRecyInfo can later replace its data.
		mAdp = new FoundOrderAdpter(getHoldingActivity());
		mRecy = (RecyclerView) view.findViewById(R.id.card_order_detail_recy);
		mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
		mRecy.setAdapter(mAdp);
	}

	@Override
	public void setPresenter(FoundShopOrderDetailContract.Presenter presenter) {

	}

	@Override
	public void setEvent() {

	}

	@Override
	public void setData() {
		setTextTitle("待使用");
		if (null != getArguments()) {
			// "-1" is used only when the arguments exist but hold no id.
			String orderId = getArguments().getString(FoundShopIndexFragment.SCANORDERID, "-1");
			mPresenter.getScanOrderDetail(orderId);

		}

	}

	@Override
	public void setServiceInfo(String img, String name, String point, String time) {
		// Unlike the used-order screen, the service time and the expiry are shown as given,
		// without label prefixes.
		Glide.with(getHoldingActivity()).load(img).apply(Constants.defaultOptions()).into(mServiceIm);
		mServiceNameTv.setText(name);
		mServiceTimeTv.setText(point);
		mDueTimeTv.setText(time);
	}

	@Override
	public void setUserInfo(String icon, String name) {
		Glide.with(getHoldingActivity()).load(icon).apply(Constants.defaultOptions()).into(mUserIm);
		mNameTv.setText(name);
	}

	@Override
	public void setRecyInfo(List<FoundOrderDetailItemEntity> list) {
		mAdp.setData(list);
	}

	@Override
	public void setRemainingTimeText(String time) {
		// Writes the presenter's remaining-time text into the view bound in setView.
		mTimeTv.setText(time);
	}
}
