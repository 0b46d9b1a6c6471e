/*
 * Feeds the completed-orders list with sample entries: getData builds one order entity per state
 * code, pairing each code with the label at the same index, and getOrderCompleteList pushes that
 * list to the view when one is attached.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.order.contract.OrderCompleteContract;
import com.valrorio.app.component.order.entitiy.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

import static com.valrorio.app.component.order.constonts.Constonts.ORDER_FAIL;
import static com.valrorio.app.component.order.constonts.Constonts.ORDER_SUCCESS;

public class OrderCompletePresenter implements OrderCompleteContract.Presenter {

    private OrderCompleteContract.View mContractView;
    /**
     * states and statestrs are parallel; the loop reads both by index, so they must stay the same
     * length and order.
     */
    private int[] states = {ORDER_SUCCESS,ORDER_FAIL};
    private String[] statestrs = {"交易成功","交易失败"};

    public OrderCompletePresenter(OrderCompleteContract.View view){
        mContractView = view;
    }

    @Override
    public void getOrderCompleteList() {
        if(mContractView != null){
            mContractView.setOrderList(getData());
        }
    }

    private List<OrderListEntity> getData(){
        List<OrderListEntity> data = new ArrayList<>();
        for(int i=0;i<states.length;i++){
            OrderListEntity entity = new OrderListEntity();
            entity.setNumber("28176627");
            entity.setTime("2018.09.01-2019.09.01");
            entity.setPrice("1230/月");
            entity.setTitle("独栋 糖果和公寓 闸弄口精品公寓 3室2厅");
            entity.setmStateStr(statestrs[i]);
            entity.setState(states[i]);
            // Order ids are the loop index, so the two entries get ids 0 and 1, while number,
            // time, price and title are the same for both.
            entity.setOrderId(i);
            data.add(entity);
        }
        return data;
    }
    @Override
    public void detach() {

    }
}
