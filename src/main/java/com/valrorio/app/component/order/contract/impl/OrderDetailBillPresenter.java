/*
 * Fills the order bill screen with fixed sample data. getOrderBillData calls four helpers in
 * order: title, pending bills, paid bills, bottom total; each pushes one section. Pending and paid
 * lists are built even with no view and are only delivered when the view is non-null. The title
 * and total helpers skip all work without a view.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.order.contract.OrderDetailBillContract;
import com.valrorio.app.component.order.entitiy.OrderBillWaitPayEntity;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBillPresenter implements OrderDetailBillContract.Presenter {

    private OrderDetailBillContract.View mContractView ;
    String [] times = {"2018.03.01-2018.03.31","2018.04.01-2018.04.30","2018.05.01-2018.05.31"};
    /**
     * prices has four entries, but the pending loop is bounded by times, which has three, so only
     * the first three prices are read; times must never be longer than prices.
     */
    String [] prices = {"¥1230","¥1230","¥1230","¥1230"};
    private String[] keys = {"时间段","房租","服务费","押金","合计","付款时间"};
    private String [] values = {"2018.09.09-2018.09.30","1230元/月","1100元/年","1230/元","17090元","2018.06.06 13:40:56"};
    /**
     * extras holds per-row suffixes such as a quantity marker, empty for the period, total and
     * pay-time rows; it is read by the same index as keys, values and colors.
     */
    private String [] extras = {"","x1","x1","x1","",""};
    private int[] colors = {R.color.text_normal_black,R.color.text_normal_black, R.color.text_normal_black, R.color.text_normal_black,R.color.text_normal_red,R.color.text_normal_gary};

    public OrderDetailBillPresenter(OrderDetailBillContract.View view){
        mContractView = view;
    }

    @Override
    public void getOrderBillData() {
        setTitleInfo();
        setWaitPaidData();
        setHasPaidData();
        setBottomPrice();
    }

    private void setBottomPrice(){
        if(mContractView!=null){
            mContractView.setBottomPrice("合计：3420");
        }
    }

    private void setTitleInfo(){
        if(mContractView!=null){
            mContractView.setTitleInfo("¥1230","已交房租：¥12300");
        }
    }

    private void setWaitPaidData(){
        List<OrderBillWaitPayEntity> data = new ArrayList<>();
        for(int i=0;i< times.length;i++){
            OrderBillWaitPayEntity entity = new OrderBillWaitPayEntity();
            entity.setPrice(prices[i]);
            entity.setTime(times[i]);
            // Each pending entity's type is its index, 0 to 2.
            entity.setType(i);
            data.add(entity);
        }
        if(mContractView != null){
            mContractView.setWaitPaidData(data);
        }
    }

    private void setHasPaidData(){
        List<List<OrderKeyValueEntity>> data = new ArrayList<>();
        // Builds two paid bill groups with identical rows, each a fresh list of six entities from
        // the four parallel arrays.
        for(int i=0;i<2;i++) {
            List<OrderKeyValueEntity> data1 = new ArrayList<>();
            for (int j = 0; j < keys.length; j++) {
                OrderKeyValueEntity entity = new OrderKeyValueEntity();
                entity.setColor(colors[j]);
                entity.setValue(values[j]);
                entity.setKey(keys[j]);
                entity.setExtra(extras[j]);
                data1.add(entity);
            }
            data.add(data1);
        }
        if(mContractView != null){
            mContractView.setPaidData(data);
        }
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDetch() {

    }
}
