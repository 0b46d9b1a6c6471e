/*
 * Connects the QR contract to FoundCardQrModelImpl. updateQrCode asks the model for a new QR code
 * and moves the result to the main thread with RxSchedulerHelper.transMain. It then passes the
 * response unchanged to the view's DTO overload of setQrCode.
 */
package com.valrorio.app.component.common.contract.impl;

import com.valrorio.app.component.common.contract.FoundCardQrContract;
import com.valrorio.app.component.common.model.FoundCardQrModel;
import com.valrorio.app.component.common.model.impl.FoundCardQrModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

public class FoundCardQrPresenter extends AbsPresenter<FoundCardQrContract.View, FoundCardQrModel> implements FoundCardQrContract.Presenter {

    public FoundCardQrPresenter(FoundCardQrContract.View view) {
        super(view);
    }

    /**
     * Binds this presenter to FoundCardQrModelImpl as its model.
     */
    @Override
    protected FoundCardQrModel createModel() {
        return new FoundCardQrModelImpl();
    }

    @Override
    public void queryOrderInfo(MobileUserAppServiceReqOrderStateDto mobileUserAppServiceReqOrderStateDto) {

    }

    @Override
    public void updateQrCode(MobileUserAppServiceReqUpdateQRDto mobileUserAppServiceReqUpdateQRDto) {
        getModel().getUpdateQr(mobileUserAppServiceReqUpdateQRDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileUserAppServiceResUpdateQRDto>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(MobileUserAppServiceResUpdateQRDto mobileUserAppServiceResUpdateQRDto) {
                        // FoundCardQrPresenter.this reaches the enclosing presenter from inside
                        // the anonymous observer.
                        FoundCardQrPresenter.this.getView().setQrCode(mobileUserAppServiceResUpdateQRDto);
                    }
                });
    }
}
