/*
 * Pairs a reckoning view with a presenter that supplies grouped data: an outer list of sections,
 * each a list of key-value rows.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

public class OrderReckonHadContract {
    public interface View extends BaseView<Presenter>{
        void setReckonData(List<List<OrderKeyValueEntity>> data);
    }
    public interface Presenter extends BasePresenter {
        void getReckonData();
    }
}
