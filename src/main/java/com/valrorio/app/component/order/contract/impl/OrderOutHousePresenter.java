/*
 * Provides the view with a fixed list of reasons, each tagged with its position as its type, built
 * fresh on each getReasonData call and sent only when the view is not null.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.order.contract.OrderOutHouseContract;
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderOutHousePresenter implements OrderOutHouseContract.Presenter {
    private OrderOutHouseContract.View mContractView;
    private String[] reasons = {"房源已被出租", "房东不同意出租", "从其它渠道租房", "不想租了", "其它原因"};

    public OrderOutHousePresenter(OrderOutHouseContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void submit(OrderCancleReasonEntity oe) {

    }

    @Override
    public void getReasonData() {
        if (null != mContractView) {
            mContractView.setReasonData(getData());
        }
    }

    private List<OrderCancleReasonEntity> getData() {
        List<OrderCancleReasonEntity> mData = new ArrayList<>();
        for (int i = 0; i < reasons.length; i++) {
            OrderCancleReasonEntity oe = new OrderCancleReasonEntity();
            oe.setReason(reasons[i]);
            // The type is the array index, so the five reasons get types 0 to 4, and reordering
            // reasons changes the type each one carries.
            oe.setType(i);
            mData.add(oe);

        }
        return mData;
    }

    @Override
    public void detach() {
    }
}
