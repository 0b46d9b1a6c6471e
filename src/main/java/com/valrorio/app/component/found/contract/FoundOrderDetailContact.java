package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

/**
 * Order detail page. getOrderDetail fills the title, the order, service and shop info and the
 * section visibility; getQrCode fills setQrCode.
 */
public class FoundOrderDetailContact {

    public interface View extends BaseView<Presenter> {

        /**
         * 设置标题栏
         *
         * @param state 标题栏
         */
        void setTitles(String state);

        /**
         * 设置订单信息
         *
         * @param orderNum    订单号
         * @param orderTime   订单时间
         * @param orderState  订单状态
         * @param payWay      支付方式
         * @param orderRemark 备注
         */
        void setOrderInfo(String orderNum, String orderTime, String orderState, String payWay, String orderRemark);

        /**
         * 设置服务信息
         *
         * @param image  头像
         * @param name   名称
         * @param number 单数
         * @param time   时长
         */
        void setServiceInfo(String image, String name, String number, String time);

        /**
         * 价格栏目是否显示
         *
         * @param isVisible isVisible
         */
        void setPriceVisible(boolean isVisible);

        /**
         * 底部操作栏是否显示
         *
         * @param isVisible isVisible
         */
        void setBottomOptionsVisible(boolean isVisible);

        /**
         * 完成时间是否显示
         *
         * @param isVisible isVisible
         */
        void setCompleteTimeVisible(boolean isVisible);

        /**
         * 设置二维码显示
         *
         * @param dto dto
         */
        void setQrCode(MobileUserAppServiceResUpdateQRDto dto);

        /**
         * 设置剩余时间是否显示
         *
         * @param isShow isShow
         */
        void setRemainingTimeVisible(boolean isShow);

        /**
         * 设置剩余使用时间
         *
         * @param time time
         */
        void setRemainingTimeText(String time);

        /**
         * All shop fields are passed as display text; the view does no formatting of them.
         */
        void setShopInfo(String shopName,String shopAddress, String port,String shopDistance, String time);
    }


    /**
     * Both loads are keyed by the order id; no other input is taken.
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取订单详情
         */
        void getOrderDetail(String orderId);

        /**
         * 获取二维码
         *
         * @param orderId orderid
         */
        void getQrCode(String orderId);

    }
}
