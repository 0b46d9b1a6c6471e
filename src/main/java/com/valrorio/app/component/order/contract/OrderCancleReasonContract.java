/*
 * Pairs the cancel-reason view with its presenter: the presenter supplies the reason list, handles
 * a chosen reason on submit, and maps an order-state code to confirmation dialog text.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.List;

public class OrderCancleReasonContract {
    public interface View extends BaseView<Presenter> {
        void setReasonData(List<OrderCancleReasonEntity> reasons);
        void setSubmitResluts();
        void setDialogContent(String s);
    }
    public interface Presenter extends BasePresenter {
        void getReasonData();
        void submit(OrderCancleReasonEntity entity);
        void showDialog(int type);
    }
}
