/*
 * Fills the view with fixed data: getRenwalRentData sends four identical fee groups and then the
 * house details, getTimeData sends twelve month labels, and submit reports back to the view at
 * once. Each call checks the view for null first, so a null view makes them all no-ops.
 */
package com.valrorio.app.component.order.contract.impl;

import com.valrorio.app.component.order.contract.OrderRenwalRentContract;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderRenwalRentPresenter implements OrderRenwalRentContract.Presenter {
    private OrderRenwalRentContract.View mConatractView;
    /**
     * keys and values are read by the same index in getData, so values must be at least as long as
     * keys.
     */
    private String[] keys = {"年付", "服务费", "押金", "已交"};
    private String[] values = {"1230元/月", "1100元/年", "1230/元", "1230/元"};

    public OrderRenwalRentPresenter(OrderRenwalRentContract.View mConatractView) {
        this.mConatractView = mConatractView;
    }

    @Override
    public void getRenwalRentData() {
        setRenwalRentData();
        setHousInfo();
    }

    @Override
    public void getTimeData() {
        List<String> mTimeData = new ArrayList<>();
        // i runs from 1 to 12 because the bound is exclusive, giving labels from "1月" to "12月".
        for (int i = 1; i < 13; i++) {
            mTimeData.add(String.valueOf(i) + "月");
        }

        if (null != mConatractView) {
            mConatractView.setTimeData(mTimeData);
        }
    }

    @Override
    public void submit() {
        if (null != mConatractView) {
            // No data is sent; the view is told the submit finished straight away.
            mConatractView.setSubmitResults();
        }
    }

    private void setRenwalRentData() {
        if (null != mConatractView) {
            mConatractView.setRenwalRentData(getData());
        }
    }

    private List<List<OrderKeyValueEntity>> getData() {
        List<List<OrderKeyValueEntity>> mrenwalData = new ArrayList<>();
        // Four groups, each with fresh row objects; no color or extra is set on these rows.
        for (int i = 0; i < 4; i++) {
            List<OrderKeyValueEntity> mkv = new ArrayList<>();
            for (int j = 0; j < keys.length; j++) {
                OrderKeyValueEntity okv = new OrderKeyValueEntity();
                okv.setKey(keys[j]);
                okv.setValue(values[j]);
                mkv.add(okv);
            }
            mrenwalData.add(mkv);
        }

        return mrenwalData;
    }


    private void setHousInfo() {
        if (null != mConatractView) {
            mConatractView.setHouseInfo("", "独栋 糖果和公寓 闸弄口精品公寓 3室2厅", "1900/月", "合租/1室1厅/15楼/朝南/25㎡", getSpecials());
        }

    }
    private List<String> getSpecials() {
        List<String> mData = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Odd indices get the second label, so the three entries are first, second, first.
            if (i % 2 != 0) {
                mData.add("公寓");
            } else {
                mData.add("押一付二");
            }
        }
        return mData;
    }
    @Override
    public void detach() {
    }
}
