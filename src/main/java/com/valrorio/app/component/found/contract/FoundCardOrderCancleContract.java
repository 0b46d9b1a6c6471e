/*
 * Pairs the order cancel screen with its presenter. The presenter loads the list of cancel reasons
 * and submits an order id with a chosen reason. The view receives the reason list and a
 * setSubmitResults callback.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.found.entity.FoundOrderCancelEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class FoundCardOrderCancleContract {
    public interface View extends BaseView<Presenter> {


        void setSubmitResults();

        /**
         * 取消原因
         */
        void setCancelOrderData(List<FoundOrderCancelEntity> data);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 取消原因
         */
        void getCancelOrderData();

        /**
         * 提交
         */
        void submit(String orderid, String reason);
    }
}
