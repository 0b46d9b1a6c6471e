/*
 * Feeds its view two identical groups of four key/value rows built from parallel arrays.
 * getReckonData is the only entry point, and the result is sent to the view only when it is not
 * null.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.order.contract.OrderReckonHadContract;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderReckonHadPresenter implements OrderReckonHadContract.Presenter {
    private OrderReckonHadContract.View mContractView;
    /**
     * keys, values, extras and colors are read by the same index j, so all four must keep the same
     * length; the fourth row has an empty key and takes the gray color.
     */
    private String[] keys = {"时间段", "房租", "合计",""};
    private String[] values = {"2018.09.09-2018.09.30", "1230/元", "1230/元","2018.06.06 13:40:56"};
    private String[] extras = {"", "", "",""};
    private int[] colors = {R.color.text_normal_black,R.color.text_normal_black,R.color.text_normal_black,R.color.text_normal_gary};
    public OrderReckonHadPresenter(OrderReckonHadContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void getReckonData() {
        setHasPaidData();
    }

    private void setHasPaidData() {
        List<List<OrderKeyValueEntity>> mHadReckonData=new ArrayList<>();
        // Two groups, each a fresh list with new row objects, so the groups share no entries.
        for(int i = 0;i<2;i++){
            List<OrderKeyValueEntity> mKeyValueData = new ArrayList<>();
            for(int j = 0;j<keys.length;j++){
                OrderKeyValueEntity oe = new OrderKeyValueEntity();
                oe.setColor(colors[j]);
                oe.setValue(values[j]);
                oe.setKey(keys[j]);
                oe.setExtra(extras[j]);
                mKeyValueData.add(oe);
            }
            mHadReckonData.add(mKeyValueData);
        }

        if(null!=mContractView){
            mContractView.setReckonData(mHadReckonData);
        }
    }

    @Override
    public void detach() {
    }
}
