/*
 * Shows the list of completed orders and turns taps on a row or its buttons into navigation.
 * setView attaches the list adapter to a vertical RecyclerView, and setEvent registers one
 * listener for every row action. setData asks the presenter for the orders, which arrive through
 * setOrderList. Most actions start an activity. Pay opens a payment-choice dialog, phone opens the
 * dialer, and sign-contract shows a toast. Viewing a contract or an invoice does nothing.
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
        // The adapter is created before setEvent runs, which needs it in order to register the row
        // listener.
        mOrderAdp = new OrderListAdp(getHoldingActivity());
        mOrderRecy = view.findViewById(R.id.order_complete_recy);
        mOrderRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mOrderRecy.setAdapter(mOrderAdp);
    }

    @Override
    public void setEvent() {
        // Item clicks open the order detail with the item's state under "ORDERSTATE"; the row's
        // buttons do what the detail's buttons of the same name do.
        mOrderAdp.setOrderListLisenter(new OrderListAdp.OrderListLisenter() {
            @Override
            public void onItemClick(int state) {
                Intent mIntent = new Intent(getHoldingActivity(), OrderDetailActivity.class);
                // Uses the same "ORDERSTATE" key these fragments use for their own arguments.
                mIntent.putExtra("ORDERSTATE", state);
                startActivity(mIntent);
            }

            @Override
            public void onClickPay() {
                // Shown through the child fragment manager with the tag 选择支付, the same tag the
                // bill screen uses for this dialog.
                PaySelectDialog.getNewInstence().show(getChildFragmentManager(), "选择支付");
            }

            @Override
            public void onClickRent() {
                // Rent and bill actions start their screens with no extras, so those screens get
                // no order data from this row.
                startActivity(new Intent(getHoldingActivity(), OrderRenewalRentActivity.class));
            }

            @Override
            public void onClickVieContract() {

            }

            @Override
            public void onClickRefund(int state) {
                // as the order detail's 申请退租: the refund detail of the row's state
                Intent intent = new Intent(getHoldingActivity(), OrderBillCommonDetailActivity.class);
                intent.putExtra("ORDERSTATE", state);
                startActivity(intent);
            }

            @Override
            public void onClickPhone() {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
            }

            @Override
            public void onClickBill() {
                startActivity(new Intent(getHoldingActivity(), OrderReckonActivity.class));
            }

            @Override
            public void onClickInvoice() {

            }

            @Override
            public void onClickSignContract() {
                showToast("签订合同");
            }
        });
    }

    @Override
    public void setData() {
        // The list fills only when the presenter calls setOrderList back.
        mPresenter.getOrderCompleteList();
    }

    @Override
    public void setOrderList(List<OrderListEntity> mData) {
        // The whole list goes to the adapter at once, with no paging or appending here.
        mOrderAdp.setData(mData);
    }

    @Override
    public void setPresenter(OrderCompleteContract.Presenter presenter) {

    }
}
