/*
 * Pairs the check-out view with its presenter: the presenter loads a list of reasons, reusing the
 * cancel-reason entity type, and submits the chosen one, and the view has a callback for the
 * submit result.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderCancleReasonEntity;

import java.util.List;

public class OrderOutHouseContract {
    public interface View extends BaseView<Presenter>{
        void setReasonData(List<OrderCancleReasonEntity> reasons);
        void setSubmitResluts();
    }
    public interface Presenter extends BasePresenter {
        void getReasonData();
        void submit(OrderCancleReasonEntity entity);
    }
}
