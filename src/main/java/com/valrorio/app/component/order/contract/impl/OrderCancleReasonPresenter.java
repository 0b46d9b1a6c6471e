/*
 * Supplies the cancel-reason screen: getReasonData turns a fixed array of reason texts into
 * entities for the view, and showDialog maps an order-state code to the confirmation text the view
 * shows. Each view call is skipped when the view is null.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.order.contract.OrderCancleReasonContract;
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.ArrayList;
import java.util.List;

import static com.valrorio.app.component.order.constonts.Constonts.ORDER_WAIT_CONFIRM;
import static com.valrorio.app.component.order.constonts.Constonts.ORDER_WAIT_PAY;
import static com.valrorio.app.component.order.constonts.Constonts.ORDER_WAIT_SIGN_CONTRACT;

public class OrderCancleReasonPresenter implements OrderCancleReasonContract.Presenter {

    private OrderCancleReasonContract.View mContractView;

    private String[] reasons = {"房源已被出租","房东不同意出租","从其它渠道租房","不想租了","其它原因"};

    public OrderCancleReasonPresenter(OrderCancleReasonContract.View view) {
        mContractView = view;
    }

    @Override
    public void getReasonData() {
        if (mContractView != null){
            mContractView.setReasonData(getData());
        }
    }

    @Override
    public void submit(OrderCancleReasonEntity entity) {

    }

    @Override
    public void showDialog(int type) {
        // The default text for any unlisted code is the same warning used for the pay and
        // sign-contract states; only ORDER_WAIT_CONFIRM gets the different text without the
        // blacklist warning.
        String content = "确定要取消该订单？取消后您将被加入黑名单。";
        switch (type){
            case ORDER_WAIT_CONFIRM:
                content = "确定要取消该订单？取消后不可恢复。";
                break;
            case ORDER_WAIT_PAY:
                content = "确定要取消该订单？取消后您将被加入黑名单。";
                break;
            case ORDER_WAIT_SIGN_CONTRACT:
                content = "确定要取消该订单？取消后您将被加入黑名单。";
                break;
        }

        if (mContractView != null){
            mContractView.setDialogContent(content);
        }
    }


    @Override
    public void detach() {

    }

    private List<OrderCancleReasonEntity> getData(){
        List<OrderCancleReasonEntity> data = new ArrayList<>();
        for(int i=0;i<reasons.length;i++){
            OrderCancleReasonEntity entity = new OrderCancleReasonEntity();
            entity.setReason(reasons[i]);
            // The type is the array index, 0 to 4, so a reason's type tracks its position in the
            // reasons array and shifts if the array is reordered.
            entity.setType(i);
            data.add(entity);
        }
        return data;
    }
}
