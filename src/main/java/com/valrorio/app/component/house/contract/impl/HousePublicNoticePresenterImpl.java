/*
 * Loads the public notice text for a publicId and hands it to the view. The model call is composed
 * with tranMain() and observed by an HttpObserver whose onNext passes the string to
 * setPublicBotice. createModel supplies HousePublicNoticeModelImpl as the model behind getModel().
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HousePublicNoticeContract;
import com.valrorio.app.component.house.model.HousePublicNoticeModel;
import com.valrorio.app.component.house.model.impl.HousePublicNoticeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

public class HousePublicNoticePresenterImpl extends AbsPresenter<HousePublicNoticeContract.View,HousePublicNoticeModel>
        implements HousePublicNoticeContract.Presenter {
    public HousePublicNoticePresenterImpl(HousePublicNoticeContract.View v) {
        super(v);
    }

    @Override
    public void loadPublicBotice(String publicId) {
        getModel()
                .loadPublicNotice(publicId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String s) {
                        // The response string is passed on unchanged; no parsing or checking
                        // happens here.
                        getView().setPublicBotice(s);
                    }
                });
    }

    @Override
    protected HousePublicNoticeModel createModel() {
        return new HousePublicNoticeModelImpl();
    }
}
