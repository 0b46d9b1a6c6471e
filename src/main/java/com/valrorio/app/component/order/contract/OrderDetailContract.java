/*
 * Pairs the order detail view with its presenter: the presenter receives an order-state code,
 * decides which sections, action buttons and title form to show, and pushes price, bill, time,
 * record and house data into the view; onDetch is called on destruction.
 */
package com.valrorio.app.component.order.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.order.entitiy.OrderKeyValueEntity;
import com.valrorio.app.component.order.entitiy.OrderRecordEntity;

import java.util.List;

public class OrderDetailContract {
    public interface View extends BaseView<OrderDetailContract.Presenter> {

        void setRecordViewVisibiliy(int visibility);
        void setBillVisibiliy(int visibility);
        void setPriceInfo(List<OrderKeyValueEntity> orderKeyValueEntities);
        void setBillInfo(List<OrderKeyValueEntity> billInfo);
        void setTimeInfo(List<OrderKeyValueEntity> orderTimeInfoEntities);
        void setRecordData(List<OrderRecordEntity> recordData);
        /**
         * Countdown callbacks: one signals that the countdown finished, the other receives its
         * current text.
         */
        void getOrderCountDownEnd();
        void getOrderCountDownResults(String orderCountDownEntity);
        /**
         * Ten visibility values, one per action button slot, are set in a single call so all
         * button states change together.
         */
        void setActionTvVisibily(int v0, int v1, int v2, int v3, int v4, int v5, int v6, int v7, int v8, int v9);
        void setHouseInfo(String houseInfoEntity, String houseArea, String houseLayout, String houseFloor,List<String> data);

        //同时设置标题和原价
        void setTitle(int state, String textDescri, String price, String time, int payStrike, int colorText);

        //同时设置标题和倒计时时间
        void setTitle(int state, String textDescri, long distime, String time, int payStrike, int colorText);
    }

    public interface Presenter extends BasePresenter {
        void getOrderDetailData(int orderState);
        void onDetch();//销毁
    }
}
