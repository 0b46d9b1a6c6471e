/*
 * Pairs the order bill view with its presenter: one request fills the title, pending bills, paid
 * bill groups and bottom total, and onDetch is called when the page is destroyed.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderBillWaitPayEntity;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;

import java.util.List;

public class OrderDetailBillContract {
    public interface View extends BaseView<Presenter> {
        void setLeftTime(String s);
        void setBottomPrice(String s);//结算信息
        void setWaitPaidData(List<OrderBillWaitPayEntity> data);
        /**
         * Each inner list is one paid bill, rendered as rows of key-value entities.
         */
        void setPaidData(List<List<OrderKeyValueEntity>> data);
        void setTitleInfo(String title,String sub);
    }
    public interface Presenter extends BasePresenter {
        void getOrderBillData();//获取账单数据
        void onDetch();//页面销毁
    }
}
