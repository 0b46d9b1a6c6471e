/*
 * Shows one used order to the shop: the service image, name, service time and expiry, the buyer's
 * avatar and name, and a list of detail items. setView binds the views and the list adapter.
 * setData then asks the presenter for the order whose id came in the arguments. The presenter's
 * results come back through setServiceInfo, setUserInfo and setRecyInfo, which only fill views
 * that setView already bound.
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
 * 店家  已使用的订单
 */

public class FoundShopOrderEndDetailFragment extends TitleContentFragment<FoundShopOrderDetailContract.Presenter>
        implements FoundShopOrderDetailContract.View{
	private ImageView mUserIm;
	private TextView mNameTv;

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
	public static FoundShopOrderEndDetailFragment getInstance(String orderId) {
		FoundShopOrderEndDetailFragment fragment = new FoundShopOrderEndDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString(FoundShopIndexFragment.SCANORDERID, orderId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Leaves the arguments unset, so setData sets the title but sends no detail request.
	 */
	public static FoundShopOrderEndDetailFragment getInstance() {
		return new FoundShopOrderEndDetailFragment();
	}

	@Override
	protected FoundShopOrderDetailContract.Presenter createPresenter() {
		return new FoundShopOrderDetailPresenter(this);
	}

	@Override
	public View createBaseView() {
		// The layout comes from the common module's R, which this file imports in place of the
		// found module's.
		return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.shop_order_baseinfo_detail_item, null);
	}

	@Override
	public void setView(View view) {
		mServiceIm = (ImageView) view.findViewById(R.id.card_order_detail_service_im);
		mServiceNameTv = (TextView) view.findViewById(R.id.card_order_detail_title_tv);
		mServiceTimeTv = (TextView) view.findViewById(R.id.card_order_detail_ponits_tv);
		mDueTimeTv = (TextView) view.findViewById(R.id.card_order_detail_time_tv);
		mNameTv = (TextView) view.findViewById(R.id.card_order_detail_user_tv);
		mUserIm = (ImageView) view.findViewById(R.id.card_order_detail_icon_tv);

		// The adapter is created and attached here so that setRecyInfo can later replace its data.
		mAdp = new FoundOrderAdpter(getHoldingActivity());
		mRecy = (RecyclerView) view.findViewById(R.id.card_order_detail_recy);
		mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
		mRecy.setAdapter(mAdp);
	}

	@Override
	public void setEvent() {

	}

	@Override
	public void setData() {
		setTextTitle("已使用");
		if (null != getArguments()) {
			// "-1" is used only when the arguments exist but hold no id.
			String orderId = getArguments().getString(FoundShopIndexFragment.SCANORDERID, "-1");
			mPresenter.getScanOrderDetail(orderId);
		}
	}

	@Override
	public void setPresenter(FoundShopOrderDetailContract.Presenter presenter) {

	}

	@Override
	public void setServiceInfo(String img, String name, String point, String time) {
		// Glide loads the image with the shared default options; the service time and the expiry
		// are each shown after a fixed label.
		Glide.with(getHoldingActivity()).load(img).apply(Constants.defaultOptions()).into(mServiceIm);
		mServiceNameTv.setText(name);
		mServiceTimeTv.setText("服务时间"+point);
		mDueTimeTv.setText("有效期至"+time);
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

	/**
	 * No remaining-time view is bound in setView, so nothing is shown for it.
	 */
	@Override
	public void setRemainingTimeText(String time) {

	}
}
