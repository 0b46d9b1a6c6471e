/*
 * Pairs the bill detail view with its presenter: one entry point, called with an order-state code,
 * pushes titles, key-value lists, image paths and visibility flags into the view.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

public class OrderBillCommonDetailContract {
    public interface View extends BaseView<Presenter>{
        void setPicData(List<String> picss);
        void setTimeInfo(String s);
        void setTopTitle(String title);
        void setTitleInfo(String title,String price);
        void setDeductionInfoData(List<OrderKeyValueEntity> data);
        void setHousInfoData(List<OrderKeyValueEntity> data);
        void setHasPaidInfoData(List<OrderKeyValueEntity> data);

        void setTimeVisibily(int gone);
        /**
         * Takes two Android visibility constants; the presenter passes VISIBLE then GONE for the
         * catch-up state and the reverse for the refund state.
         */
        void setBottomActionVisibily(int gone, int visably);
    }
    public interface Presenter extends BasePresenter {
        void getBillCommonDetailData(int type);

    }
}
