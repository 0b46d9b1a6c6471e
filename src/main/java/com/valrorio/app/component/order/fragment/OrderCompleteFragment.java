package com.valrorio.app.component.order.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.activity.OrderDetailActivity;
import com.valrorio.app.component.order.adpter.OrderListAdp;
import com.valrorio.app.component.order.contract.OrderCompleteContract;
import com.valrorio.app.component.order.contract.impl.OrderCompletePresenter;
import com.valrorio.app.component.order.entitiy.OrderListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 订单已完成列表
 */
public class OrderCompleteFragment extends ContetnWithoutFragment<OrderCompleteContract.Presenter> implements OrderCompleteContract.View {
    private RecyclerView mOrderRecy;
    private OrderListAdp mOrderAdp;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Created without arguments, because this list needs no order state to load.
     */
    public static OrderCompleteFragment getInstence() {
        return new OrderCompleteFragment();
    }

    @Override
    protected OrderCompleteContract.Presenter createPresenter() {
        return new OrderCompletePresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_complete_fragment, null);
    }

    @Override
    public void setView(View view) {
        mRefreshLayout = view.findViewById(R.id.order_complete_refresh);
        mOrderAdp = new OrderListAdp(getHoldingActivity());
        mOrderRecy = view.findViewById(R.id.order_complete_recy);
        mOrderRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mOrderRecy.setAdapter(mOrderAdp);
    }

    @Override
    public void setEvent() {
        // On this list only item clicks act: they open the order detail with the item's state
        // under "ORDERSTATE". Every other callback is left empty, so those actions do nothing for
        // completed orders.
        mOrderAdp.setOrderListLisenter(new OrderListAdp.OrderListLisenter() {
            @Override
            public void onItemClick(int state) {
                Intent mIntent = new Intent(getHoldingActivity(), OrderDetailActivity.class);
                mIntent.putExtra("ORDERSTATE", state);
                startActivity(mIntent);
            }

            @Override
            public void onClickPay() {

            }

            @Override
            public void onClickRent() {

            }

            @Override
            public void onClickVieContract() {

            }

            @Override
            public void onClickRefund() {

            }

            @Override
            public void onClickPhone() {

            }

            @Override
            public void onClickBill() {

            }

            @Override
            public void onClickInvoice() {

            }

            @Override
            public void onClickSignContract() {

            }
        });
    }

    @Override
    public void setData() {
        // The presenter fills the adapter through setOrderList, and each call replaces the shown
        // rows via setData.
        mPresenter.getOrderCompleteList();
    }

    @Override
    public void setOrderList(List<OrderListEntity> mData) {
        mOrderAdp.setData(mData);
    }

    /**
     * The presenter is created by createPresenter, and this argument is ignored.
     */
    @Override
    public void setPresenter(OrderCompleteContract.Presenter presenter) {

    }
}
