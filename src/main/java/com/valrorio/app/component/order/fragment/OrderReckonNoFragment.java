/*
 * Shows the unbilled ("未出账") tab. setView puts a vertical list backed by OrderBillHasPaidAdp in
 * place. setData asks the presenter for bill data, and the View callback setReckonData hands the
 * nested lists to that adapter. The pay button opens a payment-choice dialog. setDateInfo,
 * setTimeInfo and setPresenter do nothing; the presenter is built in createPresenter.
 */
package com.valrorio.app.component.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.PaySelectDialog;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.adpter.OrderBillHasPaidAdp;
import com.valrorio.app.component.order.contract.OrderReckonNoContract;
import com.valrorio.app.component.order.contract.impl.OrderReckonNoPresenter;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 账单--未出账
 */
public class OrderReckonNoFragment extends ContetnWithoutFragment<OrderReckonNoContract.Presenter> implements OrderReckonNoContract.View {
    private TextView mDateTv;
    private TextView mTimeTv;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mReckonNoRecy;
    /**
     * Created in setView; setReckonData writes into it, so setView must run before any data
     * arrives.
     */
    private OrderBillHasPaidAdp mBillHasPaidAdp;
    private TextView mPayTv;
    public static OrderReckonNoFragment getInstence(){
        return new OrderReckonNoFragment();
    }
    @Override
    protected OrderReckonNoContract.Presenter createPresenter() {
        // The presenter gets this fragment as its View and reports results through the callbacks
        // below.
        return new OrderReckonNoPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_reckoning_no_fragment, null);
    }

    @Override
    public void setView(View view) {
        mDateTv = (TextView) view.findViewById(R.id.order_reckon_no_date_tv);
        mTimeTv = (TextView) view.findViewById(R.id.order_reckon_no_time_tv);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_layout);
        // The adapter exists before it is attached, so the list is bound to it from the start.
        mBillHasPaidAdp = new OrderBillHasPaidAdp(getHoldingActivity());
        mReckonNoRecy = (RecyclerView) view.findViewById(R.id.order_reckon_no_recy);
        mReckonNoRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mReckonNoRecy.setAdapter(mBillHasPaidAdp);
        mPayTv = (TextView) view.findViewById(R.id.order_reckon_no_pay_tv);
    }

    @Override
    public void setEvent() {
        mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and shown in the child fragment manager under
                // the tag "选择支付".
                PaySelectDialog.getNewInstence().show(getChildFragmentManager(), "选择支付");
            }
        });
    }

    @Override
    public void setData() {
        // mPresenter comes from createPresenter. Rows appear only once setReckonData is called
        // back.
        mPresenter.getReckonData();
    }

    @Override
    public void setReckonData(List<List<OrderKeyValueEntity>> data) {
        // The outer list goes to the adapter as a whole.
        mBillHasPaidAdp.setData(data);
    }

    @Override
    public void setDateInfo(String date) {

    }

    @Override
    public void setTimeInfo(String time) {

    }

    @Override
    public void setPresenter(OrderReckonNoContract.Presenter presenter) {

    }
}
