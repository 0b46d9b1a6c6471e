/*
 * Pairs the order list view with a presenter whose single request method pushes a list of order
 * entities into the view for display.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderListEntity;

import java.util.List;

public class OrderListContract {
    public interface View extends BaseView<Presenter> {
        void setOrderList(List<OrderListEntity> data);
    }

    public interface Presenter extends BasePresenter {
        void getOrderList();
    }
}
