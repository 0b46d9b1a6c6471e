/*
 * Shows an order's bill. At the top are the amount due and the amount paid, then lists of unpaid
 * and paid periods, then a total with links to recent payments and to payment. setData sets the
 * title and asks the presenter for the bill, and the presenter fills the screen through
 * setTitleInfo, setWaitPaidData, setPaidData and setBottomPrice. It also calls onDetch on the
 * presenter in onDestroy, after the superclass has finished.
 */
package com.valrorio.app.component.order.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.PaySelectDialog;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.activity.OrderLatelyActivity;
import com.valrorio.app.component.order.adpter.OrderBillHasPaidAdp;
import com.valrorio.app.component.order.adpter.OrderBillWaitPayAdp;
import com.valrorio.app.component.order.contract.OrderDetailBillContract;
import com.valrorio.app.component.order.contract.impl.OrderDetailBillPresenter;
import com.valrorio.app.component.order.entitiy.OrderBillWaitPayEntity;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

/**
 * 账单
 */
public class OrderDetailBillFragment extends TitleContentFragment<OrderDetailBillContract.Presenter>
        implements OrderDetailBillContract.View {
    private TextView mWaitPayTv;
    private TextView mPaidTv;
    private RecyclerView mWaitPaidRecy;
    private OrderBillWaitPayAdp mWaitPaidAdp;
    private RecyclerView mPaidRecy;
    private OrderBillHasPaidAdp mBillHasPaidAdp;
    private TextView mTotalMoneyTV;
    private TextView mLatelyPayTv;
    private TextView mPayTv;
    private TextView mNextTimeTv;

    public static OrderDetailBillFragment getInstence() {
        return new OrderDetailBillFragment();
    }

    @Override
    protected OrderDetailBillContract.Presenter createPresenter() {
        return new OrderDetailBillPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_bill_fragment, null);
    }

    @Override
    public void setView(View view) {
        /**
         * 头部信息
         * mWaitPayTv 待支付
         * mPaidTv   已支付
         * mNextTimeTv 下次支付
         */
        mWaitPayTv = view.findViewById(R.id.order_bill_price_tv);
        mPaidTv = view.findViewById(R.id.order_bill_haspaid_tv);
        mNextTimeTv = view.findViewById(R.id.order_bill_next_pay_time_tv);

        /**
         * mWaitPaidRecy 待支付周期
         * mWaitPaidAdp  待支付周期Adp
         */
        mWaitPaidAdp = new OrderBillWaitPayAdp(getHoldingActivity());
        mWaitPaidRecy = view.findViewById(R.id.order_bill_wait_pay_recy);
        // Both period lists turn off nested scrolling, so they do not take nested scroll events
        // and scrolling is left to the enclosing layout.
        mWaitPaidRecy.setNestedScrollingEnabled(false);
        mWaitPaidRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mWaitPaidRecy.setAdapter(mWaitPaidAdp);

        /**
         *mPaidRecy 已支付周期
         * mBillHasPaidAdp 已支付周期Adp
         */

        mBillHasPaidAdp = new OrderBillHasPaidAdp(getHoldingActivity());
        mPaidRecy = view.findViewById(R.id.order_bill_paid_recy);
        mPaidRecy.setNestedScrollingEnabled(false);
        mPaidRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mPaidRecy.setAdapter(mBillHasPaidAdp);

        /**
         * 底部信息
         * mTotalMoneyTV  总金额
         * mLatelyPayTv  最近支付记录
         * mPayTv 立即支付
         */
        mTotalMoneyTV = view.findViewById(R.id.order_bill_total_tv);
        // The recent-payment and pay views act as buttons, wired in setEvent.
        mLatelyPayTv = view.findViewById(R.id.order_bill_lately_tv);
        mPayTv = view.findViewById(R.id.order_bill_pay_tv);


    }

    @Override
    public void setEvent() {
        mLatelyPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts recent payments with no extras, so that screen gets no order identifier
                // from here.
                Intent mIntent = new Intent(getHoldingActivity(), OrderLatelyActivity.class);
                startActivity(mIntent);
            }
        });

        mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay opens the payment-choice dialog directly, without asking the presenter
                // first.
                showPayDialog();
            }
        });

    }

    @Override
    public void setData() {
        setTextTitle("账单");
        // Nothing is drawn until the presenter calls the setter methods back.
        mPresenter.getOrderBillData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDetch is called only after super.onDestroy, at the end of the fragment's life, so no
        // callback from this point on should touch the views.
        mPresenter.onDetch();
    }

    @Override
    public void setTitleInfo(String price, String haspaid) {
        mWaitPayTv.setText(price);
        mPaidTv.setText(haspaid);
    }

    @Override
    public void setWaitPaidData(List<OrderBillWaitPayEntity> mData) {
        mWaitPaidAdp.setData(mData);
    }

    @Override
    public void setPaidData(List<List<OrderKeyValueEntity>> mPaid) {
        mBillHasPaidAdp.setData(mPaid);
    }

    @Override
    public void setBottomPrice(String totalPirce) {
        mTotalMoneyTV.setText(totalPirce);
    }

    @Override
    public void setLeftTime(String time) {

    }

    @Override
    public void setPresenter(OrderDetailBillContract.Presenter presenter) {

    }

    private void showPayDialog() {
        // A new dialog instance is made on every click and shown through the child fragment
        // manager under the tag 选择支付.
        PaySelectDialog mDialog = PaySelectDialog.getNewInstence();
        mDialog.show(getChildFragmentManager(), "选择支付");
    }
}
