/*
 * Supplies the order list screen with one fixed entry per status code, built fresh on each
 * getOrderList call and handed to the view when it is not null.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.order.contract.OrderListContract;
import com.valrorio.app.component.order.entitiy.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter implements OrderListContract.Presenter {
    private OrderListContract.View mContractView;
    /**
     * Parallel arrays read by the same index in getData; statestrs must be at least as long as
     * states, and each code is paired with the label at its position.
     */
    private int[] states = {112, 113, 114, 115, 116, 117, 118, 119, 120};
    private String[] statestrs = {"等待确认","待签合同","等待支付","等待入住","正在入住","正在入住","等待退房","等待退款","等待补交"};

    public OrderListPresenter(OrderListContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void getOrderList() {
        if (null != mContractView) {
            mContractView.setOrderList(getData());
        }
    }

    private List<OrderListEntity> getData() {
        List<OrderListEntity> data = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            OrderListEntity oe = new OrderListEntity();
            oe.setNumber("28176627");
            oe.setTime("2018.09.01-2019.09.01");
            oe.setPrice("1230/月");
            oe.setTitle("独栋 糖果和公寓 闸弄口精品公寓 3室2厅");
            oe.setmStateStr(statestrs[i]);
            oe.setState(states[i]);
            // The order id is the list index, 0 to 8 for the nine states.
            oe.setOrderId(i);
            data.add(oe);
        }
        return data;
    }

    @Override
    public void detach() {
    }
}
