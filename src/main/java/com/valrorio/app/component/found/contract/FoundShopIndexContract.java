/*
 * Pairs the shop home screen with its presenter, which logs out and confirms an order by id; the
 * view gets a logout callback and the confirmed order id.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class FoundShopIndexContract {

    public interface View extends BaseView<Presenter> {

        /**
         * 退出成功
         */
        void logoutSuccess();

        void setConfirmOrder(String orderId);
    }


    public interface Presenter extends BasePresenter {
        /**
         * 退出登录
         */
        void logout();
        void confirmOrder(String orderId);
    }
}
