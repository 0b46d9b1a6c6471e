/*
 * Shows the list of started rentals. setView attaches an OrderListAdp. setData asks the presenter
 * for orders, and the View callback setOrderList hands them to the adapter. setEvent installs one
 * listener that turns row actions into navigation: order detail, refund detail, the payment
 * dialog, renewal, the bill screen or the phone dialer. Viewing a contract and invoices do
 * nothing, and signing a contract only shows a toast.
 */
package com.valrorio.app.component.order.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.dialog.PaySelectDialog;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.order.R;
import com.valrorio.app.component.order.activity.OrderBillCommonDetailActivity;
import com.valrorio.app.component.order.activity.OrderDetailActivity;
import com.valrorio.app.component.order.activity.OrderReckonActivity;
import com.valrorio.app.component.order.activity.OrderRenewalRentActivity;
import com.valrorio.app.component.order.adpter.OrderListAdp;
import com.valrorio.app.component.order.contract.OrderListContract;
import com.valrorio.app.component.order.contract.impl.OrderListPresenter;
import com.valrorio.app.component.order.entitiy.OrderListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 订单——开始租赁
 */
public class OrderStartFragment extends ContetnWithoutFragment<OrderListContract.Presenter> implements OrderListContract.View {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mOrderStartRecy;
    private OrderListAdp mOrderListAdp;
    public static OrderStartFragment getInstence(){
        return new OrderStartFragment();
    }
    @Override
    protected OrderListContract.Presenter createPresenter() {
        // The presenter gets this fragment as its View, so results come back through setOrderList.
        return new OrderListPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_start_fragment, null);
    }

    @Override
    public void setView(View view) {
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.order_start_refresh);
        mOrderListAdp = new OrderListAdp(getHoldingActivity());
        mOrderStartRecy = (RecyclerView) view.findViewById(R.id.order_start_recy);
        mOrderStartRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        // The adapter is attached in setView, so setEvent can register its listener before any
        // data arrives.
        mOrderStartRecy.setAdapter(mOrderListAdp);
    }

    @Override
    public void setEvent() {
        mOrderListAdp.setOrderListLisenter(new OrderListAdp.OrderListLisenter() {
            @Override
            public void onItemClick(int id) {
                Intent intent = new Intent(getHoldingActivity(), OrderDetailActivity.class);
                // The row's id travels under "ORDERSTATE", the same key the refund action uses for
                // the row's state.
                intent.putExtra("ORDERSTATE",id);
                startActivity(intent);
            }

            @Override
            public void onClickRefund(int state) {
                // as the order detail's 申请退租: the refund detail of the row's state
                Intent intent = new Intent(getHoldingActivity(), OrderBillCommonDetailActivity.class);
                intent.putExtra("ORDERSTATE", state);
                startActivity(intent);
            }

            @Override
            public void onClickPay() {
                // A new payment-choice dialog is built for each tap, in the child fragment
                // manager.
                PaySelectDialog.getNewInstence().show(getChildFragmentManager(), "选择支付");
            }

            @Override
            public void onClickVieContract() {

            }

            @Override
            public void onClickSignContract() {
                showToast("签订合同");
            }

            @Override
            public void onClickRent() {
                // Opens the renewal screen with no extras, so it does not know which order the tap
                // came from.
                startActivity(new Intent(getHoldingActivity(), OrderRenewalRentActivity.class));
            }

            @Override
            public void onClickInvoice() {

            }

            @Override
            public void onClickBill() {
                // Opens the bill screen with no extras, the same for every row.
                startActivity(new Intent(getHoldingActivity(), OrderReckonActivity.class));
            }

            @Override
            public void onClickPhone() {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
            }
        });
    }

    @Override
    public void setData() {
        mPresenter.getOrderList();
    }

    @Override
    public void setPresenter(OrderListContract.Presenter presenter) {

    }

    @Override
    public void setOrderList(List<OrderListEntity> data) {
        // The list goes to the adapter created in setView through addData.
        mOrderListAdp.addData(data);
    }
}
