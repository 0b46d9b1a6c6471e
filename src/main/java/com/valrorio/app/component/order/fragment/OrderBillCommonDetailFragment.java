/*
 * Shows the detail of one bill entry: a header with title, amount and time, key-value lists for
 * house info, paid amounts and deductions, a picture grid, and bottom buttons. The fragment is
 * built through getInstence with an order state kept in its arguments, and setData passes that
 * state to the presenter. The presenter then calls the setX view methods to fill the header and
 * the four adapters. Those callbacks rely on setView having already assigned the views and
 * adapters. Only the refund button asks for confirmation; the objection and catch-up buttons just
 * show toasts.
 */
package com.valrorio.app.component.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.BaseDialog;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.adpter.OrderBillCommonDetailAdp;
import com.valrorio.app.component.order.adpter.OrderImgAdp;
import com.valrorio.app.component.order.contract.OrderBillCommonDetailContract;
import com.valrorio.app.component.order.contract.impl.OrderBillCommonDetailPresenter;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

/**
 * 账单明细详情
 */
public class OrderBillCommonDetailFragment extends TitleContentFragment<OrderBillCommonDetailContract.Presenter> implements OrderBillCommonDetailContract.View {
    private TextView mTitleTv;
    private TextView mPriceTv;
    private RecyclerView mHousInfoRecy;
    private OrderBillCommonDetailAdp mHouseInfoAdp;
    private RecyclerView mHasPaidRecy;
    private RecyclerView mDeductionRecy;
    private TextView mWaitRefundTv;
    private TextView mObjectionTv;
    private TextView mCatchUpTv;
    private TextView mTimeTv;
    private OrderBillCommonDetailAdp mHasPaidAdp;
    private OrderBillCommonDetailAdp mDeductionAdp;
    private RecyclerView mPicRecy;
    private OrderImgAdp mImgAdp;

    /**
     * The state goes into the arguments bundle under "ORDERSTATE", so it survives fragment
     * recreation and setData reads it back from there.
     */
    public static OrderBillCommonDetailFragment getInstence(int orderState) {
        OrderBillCommonDetailFragment mFragment = new OrderBillCommonDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("ORDERSTATE", orderState);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected OrderBillCommonDetailContract.Presenter createPresenter() {
        return new OrderBillCommonDetailPresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflated with a null parent, so the root's layout params from the XML are not resolved
        // against any container at this point.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_billcommondetail_fragment, null);
    }

    @Override
    public void setView(View view) {
        //头部信息
        mTitleTv = view.findViewById(R.id.billcommondetail_title_tv);
        mPriceTv = view.findViewById(R.id.billcommondetail_title_price_tv);

        mTimeTv = view.findViewById(R.id.billcommondetail_title_time_tv);


        //房屋信息
        mHouseInfoAdp = new OrderBillCommonDetailAdp(getHoldingActivity());
        mHousInfoRecy = view.findViewById(R.id.order_billcommondetail_houseinfo_recy);
        // Each list has nested scrolling turned off, so it does not take nested scroll events and
        // scrolling is left to the enclosing layout.
        mHousInfoRecy.setNestedScrollingEnabled(false);
        mHousInfoRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mHousInfoRecy.setAdapter(mHouseInfoAdp);


        //已支付金额
        mHasPaidAdp = new OrderBillCommonDetailAdp(getHoldingActivity());
        mHasPaidRecy = view.findViewById(R.id.order_billcommondetail_haspaid_recy);
        mHasPaidRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mHasPaidRecy.setNestedScrollingEnabled(false);
        mHasPaidRecy.setAdapter(mHasPaidAdp);

        //抵扣

        mDeductionAdp = new OrderBillCommonDetailAdp(getHoldingActivity());
        mDeductionRecy = view.findViewById(R.id.order_billcommondetail_deduction_recy);
        mDeductionRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mDeductionRecy.setNestedScrollingEnabled(false);
        mDeductionRecy.setAdapter(mDeductionAdp);

        //图片
        mImgAdp = new OrderImgAdp(getHoldingActivity());
        mPicRecy = view.findViewById(R.id.order_billcommondetail_pic_recy);
        mPicRecy.setNestedScrollingEnabled(false);
        // Pictures are laid out five per row; for example, 7 pictures fill two rows, the first
        // with 5 and the second with 2.
        mPicRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 5));
        mPicRecy.setAdapter(mImgAdp);
        //底部按钮
        mWaitRefundTv = view.findViewById(R.id.order_billcommondetail_refund_tv);
        mObjectionTv = view.findViewById(R.id.order_billcommondetail_problem_tv);
        mCatchUpTv = view.findViewById(R.id.order_billcommondetail_bujiao_tv);

    }

    @Override
    public void setEvent() {
        // Refund goes through the confirmation dialog; confirming it shows only a toast and sends
        // nothing to the presenter.
        mWaitRefundTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog("此明细的退款确认无误吗？");
            }
        });

        mObjectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("确定对此明细存在异议吗？");
            }
        });

        mCatchUpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("立即补交");
            }
        });
    }

    @Override
    public void setData() {
        if (getArguments() != null) {
            // A missing key gives -1 to the presenter. With no arguments at all, the presenter is
            // never asked and every list stays empty.
            mPresenter.getBillCommonDetailData(getArguments().getInt("ORDERSTATE", -1));
        }
    }

    @Override
    public void setTitleInfo(String title, String price) {
        mTitleTv.setText(title);
        mPriceTv.setText(price);
    }

    @Override
    public void setTimeInfo(String time) {
        mTimeTv.setText(time);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it straight
     * through.
     */
    @Override
    public void setTimeVisibily(int visiOrGone) {
        mTimeTv.setVisibility(visiOrGone);
    }

    @Override
    public void setTopTitle(String title) {
        setTextTitle(title);
    }

    @Override
    public void setBottomActionVisibily(int catchUpVisibily, int refundVisibily) {
        mCatchUpTv.setVisibility(catchUpVisibily);
        mWaitRefundTv.setVisibility(refundVisibily);
    }

    @Override
    public void setHousInfoData(List<OrderKeyValueEntity> mHouseInfoEntities) {
        // Each list setter hands its whole list to its own adapter, so the presenter decides the
        // rows of each section separately.
        mHouseInfoAdp.setData(mHouseInfoEntities);
    }

    @Override
    public void setHasPaidInfoData(List<OrderKeyValueEntity> mData) {
        mHasPaidAdp.setData(mData);
    }

    @Override
    public void setDeductionInfoData(List<OrderKeyValueEntity> mData) {
        mDeductionAdp.setData(mData);
    }

    @Override
    public void setPicData(List<String> mData) {
        mImgAdp.setData(mData);
    }

    @Override
    public void setPresenter(OrderBillCommonDetailContract.Presenter presenter) {

    }

    /**
     * Builds a two-button dialog that touches outside cannot dismiss, with 取消 on the left and 确定
     * on the right.
     */
    private void showTipDialog(String content) {
        BaseDialog.Builder request = new BaseDialog.Builder();
        request.setContentText(content);
        request.setCancelTouchOutside(false);
        request.setLeftText("取消");
        request.setRightText("确定");
        request.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("确认");
            }
        });
        request.setRightBtnVisibility(View.VISIBLE);
        BaseDialog baseDialog = request.build();
        // It is shown through the child fragment manager, so it belongs to this fragment rather
        // than to the activity.
        baseDialog.show(getChildFragmentManager(), "orderFailAlertDialog");
    }
}
