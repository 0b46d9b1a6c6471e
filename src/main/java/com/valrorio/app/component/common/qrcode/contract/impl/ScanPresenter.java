/*
 * Submits a scanned code for order confirmation and passes the server's reply string to the view.
 * confirmOrder puts the code into a confirm-order DTO and calls the model from createModel. In
 * onNext it forwards the result to setConfirmOrder.
 */
package com.valrorio.app.component.common.qrcode.contract.impl;

import com.valrorio.app.component.common.qrcode.contract.ScanContract;
import com.valrorio.app.component.common.qrcode.model.ScanModel;
import com.valrorio.app.component.common.qrcode.model.impl.ScanModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto;

public class ScanPresenter extends AbsPresenter<ScanContract.View, ScanModel>
        implements ScanContract.Presenter {
    public ScanPresenter(ScanContract.View view) {
        super(view);
    }

    @Override
    protected ScanModel createModel() {
        return new ScanModelImpl();
    }

    @Override
    public void confirmOrder(String code) {
        MobileShopAppServiceReqConfirmOrderDto dto = new MobileShopAppServiceReqConfirmOrderDto();
        // The code is sent exactly as the caller gives it, with no trimming or checking here. Each
        // call starts its own request, so repeated calls send repeated confirmations.
        dto.setQrCode(code);
        getModel().confirmOrder(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        getView().setConfirmOrder(s);
                    }
                });
    }
}
