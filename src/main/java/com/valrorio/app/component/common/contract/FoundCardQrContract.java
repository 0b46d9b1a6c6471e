/*
 * Declares the pair of interfaces that a QR code screen and its presenter share. The view asks for
 * order-state queries and QR refreshes through Presenter, and the presenter hands each response
 * back through the matching View setter.
 */
package com.valrorio.app.component.common.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto;
import com.valrorio.app.http.res.MobileUserAppServiceResOrderStateDto;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

public class FoundCardQrContract {

    public interface Presenter extends BasePresenter {

        void queryOrderInfo(MobileUserAppServiceReqOrderStateDto mobileUserAppServiceReqOrderStateDto);

        void updateQrCode(MobileUserAppServiceReqUpdateQRDto mobileUserAppServiceReqUpdateQRDto);

    }

    /**
     * The loading, toast, login and setPresenter callbacks that QRCodeDialog overrides come from
     * BaseView, which is parameterized on this Presenter.
     */
    public interface View extends BaseView<Presenter> {

        void setQueryOrderInfo(MobileUserAppServiceResOrderStateDto mobileUserAppServiceResOrderStateDto);

        void setQrCode(MobileUserAppServiceResUpdateQRDto mobileUserAppServiceResUpdateQRDto);

    }

}
