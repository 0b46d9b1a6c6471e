/*
 * Pairs the rent renewal view with its presenter: the presenter loads house details and grouped
 * key-value rows, separately supplies a list of time strings, and submits, with the view receiving
 * a callback for the submit result.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

public class OrderRenwalRentContract {
    public interface View extends BaseView<Presenter>{
        void setHouseInfo(String houseName, String houseArea, String houseLayout, String houseFloor, List<String> data);
        void setRenwalRentData(List<List<OrderKeyValueEntity>> data);
        void setTimeData(List<String> data);
        void setSubmitResults();
    }
    public interface Presenter extends BasePresenter {
        void getRenwalRentData();
        void getTimeData();
        void submit();
    }
}
