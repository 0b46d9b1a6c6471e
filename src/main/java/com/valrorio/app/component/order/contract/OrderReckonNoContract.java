/*
 * Pairs a second reckoning view with its presenter: besides the same grouped key-value rows, the
 * view takes date and time strings, and the presenter has an onDetch hook for page teardown.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

public class OrderReckonNoContract {
    public interface View extends BaseView<Presenter>{
        void setDateInfo(String s);
        void setTimeInfo(String s);
        void setReckonData(List<List<OrderKeyValueEntity>> data);
    }
    public interface Presenter extends BasePresenter {
        void getReckonData();
        void onDetch();
    }
}
