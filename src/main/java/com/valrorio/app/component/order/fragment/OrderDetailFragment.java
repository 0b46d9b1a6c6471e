/*
 * Shows the details of one order and the actions allowed on it. The order state comes in through
 * getInsenece and is stored in the arguments. setData reads it back and asks OrderDetailPresenter
 * for the data. The presenter answers through this fragment's View methods, which fill the header,
 * the house block, four lists and the bottom action bar. setEvent maps each bottom button to a
 * screen, the dialer or the pay dialog. The View methods write to fields that setView fills, so
 * setView has to run before any presenter callback arrives.
 */
package com.valrorio.app.component.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.PaySelectDialog;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.activity.OrderBillCommonDetailActivity;
import com.valrorio.app.component.order.activity.OrderCancleReasonActivity;
import com.valrorio.app.component.order.activity.OrderOutHouseActivity;
import com.valrorio.app.component.order.activity.OrderReckonActivity;
import com.valrorio.app.component.order.activity.OrderRenewalRentActivity;
import com.valrorio.app.component.order.adpter.OrderBillAdp;
import com.valrorio.app.component.order.adpter.OrderDetailSpecialAdp;
import com.valrorio.app.component.order.adpter.OrderPriceAdp;
import com.valrorio.app.component.order.adpter.OrderRecordAdp;
import com.valrorio.app.component.order.contract.OrderDetailContract;
import com.valrorio.app.component.order.contract.impl.OrderDetailPresenter;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;
import com.valrorio.app.component.order.entitiy.OrderRecordEntity;

import java.util.List;

/**
 * 订单详情~Fragment
 */
public class OrderDetailFragment extends TitleContentFragment<OrderDetailContract.Presenter> implements OrderDetailContract.View {

    //filed ->
    private ImageView mStateIm; //状态图标
    private TextView mSateTv1, mStateTv2, mStateTv3;//状态文字
    private ImageView mHouseIm; //房屋封面
    private TextView mTitleTv, mPriceTv, mSpecialTv; //房屋title、房屋价格、房屋类型
    private RecyclerView mSpecialRecy; //特殊房屋信息列表
    private OrderDetailSpecialAdp mSpecialAdp;//特殊房屋信息Adp
    private RecyclerView mBillRecy; //账单费用列表
    private OrderBillAdp mBillAdp; //账单费用Adp
    private RecyclerView mPriceRecy; //房屋相关费用列表
    private OrderPriceAdp mPriceAdp; //相关费用Adp
    private RecyclerView mTimeRecy; //时间相关列表
    /**
     * A separate instance of the same adapter class as the bill list, so the time rows and the
     * bill rows keep their own data.
     */
    private OrderBillAdp mTimeAdp; //时间Adp
    private View mBillView; //当前账单布局
    private RelativeLayout mBillRel; //当前账单布局
    private RecyclerView mRecordRecy; //订单记录
    private OrderRecordAdp mRecordAdp; //订单记录Adp
    private View mRecordView; //订单记录布局
    private TextView mCancleTv; //取消订单
    private TextView mOutTv; //申请出房
    private TextView mRentTv; //续租
    private TextView mViewContractTv; //查看合同
    private TextView mInvoiceTv; //查看发票
    private TextView mPhoneTv; //立即致电
    private TextView mSignContractTv; //签订合同
    private TextView mPayTv; //立即付款
    private TextView mRefundTv; //申请退租
    private TextView mBillTv; //查看账单
    //订单状态
    private int orderstate;

    /**
     * Stores the state under "ORDERSTATE", which setData reads back. A fragment built without this
     * method has no arguments, so setData never asks the presenter for anything.
     */
    public static OrderDetailFragment getInsenece(int oderstate) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ORDERSTATE",oderstate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the super call. The null check covers a presenter that was never created, and
        // detaching stops it from calling back into views that are being destroyed.
        if (mPresenter != null) {
            //解绑View
            mPresenter.onDetch();
        }
    }

    @Override
    protected OrderDetailContract.Presenter createPresenter() {
        // Passing this fragment as the view means every result the presenter produces comes back
        // through the View methods below.
        return new OrderDetailPresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflating with a null parent means layout parameters on the root of
        // order_detail_fragment are not applied at this point.
        return LayoutInflater.from(getHoldingActivity())
                .inflate(R.layout.order_detail_fragment, null);
    }

    @Override
    public void setView(View view) {
        //获取标题信息 相关view
        mStateIm = (ImageView) view.findViewById(R.id.order_detail_title_state_im);
        mSateTv1 = (TextView) view.findViewById(R.id.order_detail_title_tip1_tv);
        mStateTv2 = (TextView) view.findViewById(R.id.order_detail_title_tip2_tv);
        mStateTv3 = (TextView) view.findViewById(R.id.order_detail_title_tip3_tv);
        //房屋信息 相关view
        mHouseIm = (ImageView) view.findViewById(R.id.order_detail_im);
        mTitleTv = (TextView) view.findViewById(R.id.order_detail_title_tv);
        mPriceTv = (TextView) view.findViewById(R.id.order_detail_price_tv);
        mSpecialTv = (TextView) view.findViewById(R.id.order_detail_type_tv);
        //房屋特殊类型
        mSpecialAdp = new OrderDetailSpecialAdp(getHoldingActivity());
        mSpecialRecy = (RecyclerView) view.findViewById(R.id.order_detail_special_recy);
        // The special-tag list scrolls sideways in a single row, unlike the vertical price, time,
        // bill and record lists.
        LinearLayoutManager manager = new LinearLayoutManager(getHoldingActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSpecialRecy.setLayoutManager(manager); //设置管理者
        mSpecialRecy.setAdapter(mSpecialAdp);
        //房屋价格 相关view
        mPriceAdp = new OrderPriceAdp(getHoldingActivity());
        mPriceRecy = (RecyclerView) view.findViewById(R.id.order_detail_price_recy);
        // With nested scrolling off, this list does not scroll on its own inside a scrolling
        // parent and moves with the page instead. The time and bill lists below are set up the
        // same way.
        mPriceRecy.setNestedScrollingEnabled(false); //设置不可嵌套滑动
        mPriceRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mPriceRecy.setAdapter(mPriceAdp);
        //时间 相关view
        mTimeAdp = new OrderBillAdp(getHoldingActivity());
        mTimeRecy = (RecyclerView) view.findViewById(R.id.order_detail_time_recy);
        mTimeRecy.setNestedScrollingEnabled(false); //设置不可嵌套滑动
        mTimeRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mTimeRecy.setAdapter(mTimeAdp);
        //账单 相关view
        mBillAdp = new OrderBillAdp(getHoldingActivity());
        mBillRecy = (RecyclerView) view.findViewById(R.id.order_detail_bill_recy);
        mBillRecy.setNestedScrollingEnabled(false); //设置不可嵌套滑动
        mBillRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mBillRecy.setAdapter(mBillAdp);
        //总账单，账单记录view
        mBillView = view.findViewById(R.id.order_detail_bill_layout);
        // mBillView is the whole bill section that setBillVisibiliy shows or hides. mBillRel is
        // the row whose tap opens the total bill list.
        mBillRel = (RelativeLayout) view.findViewById(R.id.order_detail_bill_rel);
        //底部操作栏
        mCancleTv = (TextView) view.findViewById(R.id.order_detail_cancle_tv);
        mOutTv = (TextView) view.findViewById(R.id.order_detail_out_tv);
        mRentTv = (TextView) view.findViewById(R.id.order_detail_rent_tv);
        mViewContractTv = (TextView) view.findViewById(R.id.order_detail_viewcontract_tv);
        mInvoiceTv = (TextView) view.findViewById(R.id.order_detail_invoice_tv);
        mPhoneTv = (TextView) view.findViewById(R.id.order_detail_phone_tv);
        mSignContractTv = (TextView) view.findViewById(R.id.order_detail_sign_contract_tv);
        mPayTv = (TextView) view.findViewById(R.id.order_detail_immediately_pay_tv);
        mRefundTv = (TextView) view.findViewById(R.id.order_detail_refund_tv);
        mBillTv = (TextView) view.findViewById(R.id.order_detail_bill_tv);
        //订单记录
        mRecordView = view.findViewById(R.id.order_detail_record_view);
        // Unlike the price, time and bill lists, the record list keeps nested scrolling on.
        mRecordAdp = new OrderRecordAdp(getHoldingActivity());
        mRecordRecy = (RecyclerView) view.findViewById(R.id.order_detail_order_recy);
        mRecordRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecordRecy.setAdapter(mRecordAdp);
    }

    /**
     * 事件
     */
    @Override
    public void setEvent() {
        /**
         * 取消订单
         */
        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转取消订单
                Intent intent = new Intent(getHoldingActivity(), OrderCancleReasonActivity.class);
                // Forwards the state read in setData, or 0 if setData found no arguments. Request
                // code 129 is also used by the move-out screen.
                intent.putExtra("ORDERSTATE",orderstate);
                startActivityForResult(intent,129);
            }
        });
        /**
         * 拨打电话
         */
        mPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. It needs no call
                // permission, and the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:000-00000000"));
                startActivity(intent);
            }
        });

        /**
         * 签订合同
         */
        mSignContractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("签订合同");
            }
        });

        /**
         * 立即付款
         */
        mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayDialog();
            }
        });

        /**
         * 查看账单
         */
        mBillRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        /**
         * 申请出房
         */
        mOutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到申请出房界面
                Intent intent = new Intent(getHoldingActivity(), OrderOutHouseActivity.class);
                // Started for a result, but onActivityResult only hands the result to the
                // superclass, so nothing in this fragment reacts to it.
                startActivityForResult(intent,129);
            }
        });

        /**
         * 查看总账单
         */
        mBillRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到总账单列表展示
                Intent intent = new Intent(getHoldingActivity(), OrderReckonActivity.class);
                // A plain start: nothing comes back from the total bill list.
                startActivity(intent);
            }
        });

        /**
         * 申请续租
         */
        mRentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到申请续租界面
                Intent intent = new Intent(getHoldingActivity(), OrderRenewalRentActivity.class);
                // The renewal screen gets no order state and returns no result.
                startActivity(intent);
            }
        });

        /**
         * 申请退租
         */
        mRefundTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到订单信息提交界面
                Intent intent = new Intent(getHoldingActivity(), OrderBillCommonDetailActivity.class);
                // The refund screen gets the same order state as the cancel screen.
                intent.putExtra("ORDERSTATE",orderstate);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setData() {
        // 设置标题
        setTextTitle("订单详情");
        // Arguments are null when the fragment was not built by getInsenece. In that case
        // orderstate stays at the field default 0 and no data is loaded. A bundle that lacks the
        // key yields -1 instead.
        if (getArguments() != null){
            orderstate = getArguments().getInt("ORDERSTATE", -1);
            //获取数据
            mPresenter.getOrderDetailData(orderstate);
        }
    }

    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {

    }

    @Override
    public void setTitle(int stateResId, String textTime1, String textTip2, String textTip3, int visible1, int visible2) {
        //设置标题
        mStateIm.setImageResource(stateResId);
        mSateTv1.setText(textTime1);
        mStateTv2.setText(textTip2);
        mStateTv3.setText(textTip3);
        mStateTv2.setVisibility(visible1);
        mStateTv3.setVisibility(visible2);
    }

    /**
     * The long argument is not written to any view, and mStateTv2 keeps its current text.
     * getOrderCountDownResults then overwrites that text with each countdown string.
     */
    @Override
    public void setTitle(int stateResId, String textTime1, long textTip2, String textTip3, int visible1, int visible2) {
        //设置标题
        mStateIm.setImageResource(stateResId);
        mSateTv1.setText(textTime1);
        mStateTv2.setVisibility(visible1);
        mStateTv3.setVisibility(visible2);
    }

    @Override
    public void setHouseInfo(String houseurl, String houstname, String houseprice, String housetype, List<String> strings) {
        mTitleTv.setText(houstname);
        mPriceTv.setText(houseprice);
        mSpecialTv.setText(housetype);
        // The tag strings feed the horizontal list set up in setView.
        mSpecialAdp.setData(strings);
    }

    @Override
    public void setPriceInfo(List<OrderKeyValueEntity> orderKeyValueEntities) {
        mPriceAdp.setData(orderKeyValueEntities);
    }

    @Override
    public void setBillVisibiliy(int visibility) {
        mBillView.setVisibility(visibility);
    }

    @Override
    public void setBillInfo(List<OrderKeyValueEntity> orderKeyValueEntities) {
        mBillAdp.setData(orderKeyValueEntities);
    }

    @Override
    public void setTimeInfo(List<OrderKeyValueEntity> orderKeyValueEntities) {
        mTimeAdp.setData(orderKeyValueEntities);
    }

    @Override
    public void setRecordViewVisibiliy(int visibility) {
        mRecordView.setVisibility(visibility);
    }

    @Override
    public void setRecordData(List<OrderRecordEntity> orderRecordEntities) {
        mRecordAdp.setData(orderRecordEntities);
    }

    /**
     * Takes ten visibility values in the same order as the bottom bar fields. All ten are ints, so
     * two swapped arguments still compile but show the wrong buttons.
     */
    @Override
    public void setActionTvVisibily(int mCancleTv_visibility, int mOutTv_visibility, int mRentTv_visibility, int mViewContractTv_visibility, int mInvoiceTv_visibility, int mPhoneTv_visibility, int mSignContractTv_visibility, int mPayTv_visibility, int mRefundTv_visibility, int mBillTv_visibility) {
        mCancleTv.setVisibility(mCancleTv_visibility);
        mOutTv.setVisibility(mOutTv_visibility);
        mRentTv.setVisibility(mRentTv_visibility);
        mViewContractTv.setVisibility(mViewContractTv_visibility);
        mInvoiceTv.setVisibility(mInvoiceTv_visibility);
        mPhoneTv.setVisibility(mPhoneTv_visibility);
        mSignContractTv.setVisibility(mSignContractTv_visibility);
        mPayTv.setVisibility(mPayTv_visibility);
        mRefundTv.setVisibility(mRefundTv_visibility);
        mBillTv.setVisibility(mBillTv_visibility);
    }

    @Override
    public void getOrderCountDownResults(String cd) {
        // Each countdown tick replaces the text of the second tip line, the same TextView that the
        // String form of setTitle fills from textTip2.
        mStateTv2.setText(cd);
    }

    @Override
    public void getOrderCountDownEnd() {

    }

    /**
     * 展示选择支付的弹窗
     */
    private void showPayDialog(){
        // Each tap creates a new dialog. It is shown through the child fragment manager under the
        // tag "选择支付", which ties it to this fragment.
        PaySelectDialog paySelectDialog = PaySelectDialog.getNewInstence();
        paySelectDialog.show(getChildFragmentManager(),"选择支付");
    }
}
