/*
 * Lists the bills that have already been paid. setView sets up the refresh layout and a vertical
 * list backed by OrderBillHasPaidAdp. setData asks OrderReckonHadPresenter for the data, and the
 * presenter returns it through setReckonData, which hands it to the adapter. setView has to run
 * first, because setReckonData writes into the adapter that setView creates.
 */
package com.valrorio.app.component.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.adpter.OrderBillHasPaidAdp;
import com.valrorio.app.component.order.contract.OrderReckonHadContract;
import com.valrorio.app.component.order.contract.impl.OrderReckonHadPresenter;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 已支付账单 Fragment
 */
public class OrderReckonHadFragment extends ContetnWithoutFragment<OrderReckonHadContract.Presenter> implements OrderReckonHadContract.View{

    private RecyclerView mPaidRecy; //已完成账单列表
    private OrderBillHasPaidAdp mBillHasPaidAdp;
    private SmartRefreshLayout mRefreshLayout;

    public static OrderReckonHadFragment getInstence(){
        return new OrderReckonHadFragment();
    }

    @Override
    protected OrderReckonHadContract.Presenter createPresenter() {
        // This fragment is passed in as the View, so the loaded data comes back through
        // setReckonData.
        return new OrderReckonHadPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_reckoning_had_fragment,null);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setView(View view) {
        // This class finds the refresh layout but attaches no refresh listener to it.
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_layout);
        mBillHasPaidAdp = new OrderBillHasPaidAdp(getHoldingActivity());
        //已支付账单
        mPaidRecy= (RecyclerView) view.findViewById(R.id.order_reckon_had_recy);
        mPaidRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mPaidRecy.setAdapter(mBillHasPaidAdp);
    }

    /**
     * Loading starts as soon as the data step runs. The presenter's reply lands in setReckonData.
     */
    @Override
    public void setData() {
        //获取已支付账单数据
        mPresenter.getReckonData();
    }

    @Override
    public void setPresenter(OrderReckonHadContract.Presenter presenter) {

    }

    @Override
    public void setReckonData(List<List<OrderKeyValueEntity>> reckonDatas) {
        // The nested list goes to the adapter whole; each inner list holds OrderKeyValueEntity
        // rows.
        mBillHasPaidAdp.setData(reckonDatas);
    }
}
