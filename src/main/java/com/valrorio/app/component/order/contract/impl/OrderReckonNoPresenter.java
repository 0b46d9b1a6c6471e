/*
 * Feeds its view two identical groups of three key/value rows, all black, taken from parallel
 * arrays. getReckonData is the only entry point, and the view receives the list only when it is
 * not null.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.order.contract.OrderReckonNoContract;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderReckonNoPresenter implements OrderReckonNoContract.Presenter {
    private OrderReckonNoContract.View mContractView;
    /**
     * keys, values, extras and colors are read by the same index j, so all four must keep the
     * length of keys.
     */
    private String[] keys = {"时间段", "租金", "服务费"};
    private String[] values = {"2018.09.09-2018.09.30", "1230元/月", "0元"};
    private String[] extras = {"", "", ""};
    private int[] colors = {R.color.text_normal_black,R.color.text_normal_black,R.color.text_normal_black};
    public OrderReckonNoPresenter(OrderReckonNoContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void getReckonData() {
        setHasPaidData();
    }

    private void setHasPaidData() {
        List<List<OrderKeyValueEntity>> mHadReckonData=new ArrayList<>();
        // Two groups, each a fresh list with new row objects built from the same arrays.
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

    /**
     * Empty, since this presenter holds no subscription or other running work to release.
     */
    @Override
    public void onDetch() {

    }
}
