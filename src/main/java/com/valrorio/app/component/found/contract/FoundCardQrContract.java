/*
 * Pairs the QR code screen with its presenter. The presenter refreshes the code and queries the
 * order state, and the view shows a code image from a URL and reacts to orderComplete.
 */
package com.valrorio.app.component.found.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class FoundCardQrContract {

    public interface View extends BaseView<Presenter> {

        /**
         * 设置二维码图片
         *
         * @param url url
         */
        void setQrCode(String url);

        void orderComplete();
    }

    public interface Presenter extends BasePresenter {

        /**
         * 更新二维码
         */
        void updateQrCode();

        /**
         * 查询订单状态
         */
        void queryOrderState();
    }
}
