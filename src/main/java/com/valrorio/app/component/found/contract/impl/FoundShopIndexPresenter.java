/*
 * Serves the shop-side home screen: it confirms an order from a scanned QR code and logs the shop
 * user out. confirmOrder wraps the code in a request dto, sends it through the model on the
 * main-thread scheduler and passes the server's string reply to the view.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.found.contract.FoundShopIndexContract;
import com.valrorio.app.component.found.model.FoundShopModel;
import com.valrorio.app.component.found.model.impl.FoundShopModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto;

public class FoundShopIndexPresenter extends AbsPresenter<FoundShopIndexContract.View , FoundShopModel> implements FoundShopIndexContract.Presenter{

    public FoundShopIndexPresenter(FoundShopIndexContract.View view) {
        super(view);
    }

    @Override
    public void confirmOrder(String qrCode) {
        MobileShopAppServiceReqConfirmOrderDto dto = new MobileShopAppServiceReqConfirmOrderDto();
        dto.setQrCode(qrCode);
        getModel().confirmOrder(dto).compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        getView().setConfirmOrder(s);
                    }
                });
    }

    @Override
    public void logout() {
        // Token, user info and login role are all removed before the view is told, so whatever it
        // opens next finds no stored session.
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
        StorageHelper.Companion.removeLoginRole();
        getView().logoutSuccess();
    }

    @Override
    protected FoundShopModel createModel() {
        return new FoundShopModelImpl();
    }
}
