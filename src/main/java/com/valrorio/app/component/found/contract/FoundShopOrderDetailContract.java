package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.found.entity.FoundOrderDetailItemEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

/**
 * Detail of a scanned order: service, recycle items, user and the remaining service time.
 */
public class FoundShopOrderDetailContract {

    public interface View extends BaseView<Presenter> {

        /**
         * 获取服务信息
         *
         * @param title    标题
         * @param discount 积分
         * @param time     使用期限
         * @param url      图标
         */
        void setServiceInfo(String title, String discount, String time, String url);

        /**
         * 获取回收信息
         *
         * @param recyInfo 回收单
         */
        void setRecyInfo(List<FoundOrderDetailItemEntity> recyInfo);

        /**
         * 设置用户信息
         *
         * @param name name
         * @param num  num
         */
        void setUserInfo(String name, String num);

        /**
         * 服务期限
         *
         * @param serviceTime serviceTime
         */
        void setRemainingTimeText(String serviceTime);
    }


    /**
     * One load by order id feeds every setter of the view.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取扫码订单详情
         */
        void getScanOrderDetail(String orderId);
    }
}
