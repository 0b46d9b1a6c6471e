/*
 * Shows the details of one order under a fixed title, with the data supplied by
 * ScanDetailPresenter. It mirrors the end detail screen but inflates its own layout. setData reads
 * the order id from the arguments under ScanFragment.SCANORDERID and requests the detail only when
 * arguments were set. The presenter's callbacks write into the image views, text views and
 * SimpleAdpter that setView looked up, so setView must have run before a response arrives.
 */
package com.valrorio.app.component.common.qrcode.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.qrcode.adpter.SimpleAdpter;
import com.valrorio.app.component.common.qrcode.contract.ScanDetailContract;
import com.valrorio.app.component.common.qrcode.contract.impl.ScanDetailPresenter;
import com.valrorio.app.component.common.qrcode.entity.SimpleEntity;
import com.valrorio.app.component.common.view.TitleContentFragment;

import java.util.List;

public class FoundOrderStartDetailFragment extends TitleContentFragment<ScanDetailContract.Presenter>
        implements ScanDetailContract.View {
    private ImageView mServiceIm;
    private TextView mServiceNameTv;
    private TextView mServiceTimeTv;
    private TextView mDueTimeTv;
    private TextView mNameTv;
    private ImageView mUserIm;
    private RecyclerView mRecy;
    private SimpleAdpter mAdp;
    private TextView mTimeTv;

    /**
     * Stores the id in a Bundle so that it survives fragment recreation; setData reads it back.
     */
    public static FoundOrderStartDetailFragment getInstence(String orderId) {
        FoundOrderStartDetailFragment fragment = new FoundOrderStartDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ScanFragment.SCANORDERID, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment without arguments. setData then sends no request, and the views keep
     * their layout defaults.
     */
    public static FoundOrderStartDetailFragment getInstence() {
        FoundOrderStartDetailFragment fragment = new FoundOrderStartDetailFragment();
        return fragment;
    }

    @Override
    protected ScanDetailContract.Presenter createPresenter() {
        return new ScanDetailPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.shop_order_strart_detail_fragment, null);
    }

    @Override
    public void setView(View view) {
        mTimeTv = view.findViewById(R.id.card_detail_info_time_tv);
        mServiceIm = view.findViewById(R.id.card_order_detail_service_im);
        mServiceNameTv = view.findViewById(R.id.card_order_detail_title_tv);
        mServiceTimeTv = view.findViewById(R.id.card_order_detail_ponits_tv);
        mDueTimeTv = view.findViewById(R.id.card_order_detail_time_tv);
        mNameTv = view.findViewById(R.id.card_order_detail_user_tv);
        mUserIm = view.findViewById(R.id.card_order_detail_icon_tv);

        mAdp = new SimpleAdpter(getHoldingActivity());
        mRecy = view.findViewById(R.id.card_order_detail_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
    }

    @Override
    public void setData() {
        setTextTitle("待使用");
        if (getArguments() != null) {
            // getString with a default gives -1 when the key is absent or holds null, so the
            // presenter never gets a null id from here.
            String orderId = getArguments().getString(ScanFragment.SCANORDERID, "-1");
            mPresenter.getScanOrderDetail(orderId);
        }
    }

    /**
     * Left empty: the fragment reaches the presenter through mPresenter, not through a presenter
     * passed in here.
     */
    @Override
    public void setPresenter(ScanDetailContract.Presenter presenter) {

    }

    @Override
    public void setServiceInfo(String img, String name, String time, String due) {
        // Glide loads the URL the presenter built; if the load fails, public_default is shown
        // instead.
        Glide.with(getHoldingActivity()).load(img)
                .error(R.drawable.public_default)
                .into(mServiceIm);
        mServiceNameTv.setText(name);
        // The time and due text are shown exactly as the server sent them, without the labels the
        // end detail screen adds in front.
        mServiceTimeTv.setText(time);
        mDueTimeTv.setText(due);
    }

    @Override
    public void setUserInfo(String avatar, String name) {
        Glide.with(getHoldingActivity()).load(avatar)
                .error(R.drawable.public_default)
                .into(mUserIm);
        mNameTv.setText(name);
    }

    @Override
    public void setRecyInfo(List<SimpleEntity> simpleEntityList) {
        // The adapter gets the list exactly as ShopOrderDetailConversion built it in the
        // presenter.
        mAdp.setData(simpleEntityList);
    }

    @Override
    public void setEvent() {

    }
}
