/*
 * Loads one page of future-house listings through ApplyModel and passes the list to the view
 * unchanged. Paging state stays with the caller: currentPage, pageSize and isClose are forwarded
 * as given, and no pages are merged here.
 */
package com.valrorio.app.component.applyutil.contract.impl;

import com.valrorio.app.component.applyutil.contract.FutureHouseContact;
import com.valrorio.app.component.applyutil.model.ApplyModel;
import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import java.util.List;

public class FutureHousePresenter extends AbsPresenter<FutureHouseContact.View,ApplyModel> implements FutureHouseContact.Presenter{
    public FutureHousePresenter(FutureHouseContact.View view) {
        super(view);
    }

    @Override
    public void futureHouseList(int currentPage, int pageSize, String isClose) {
        getModel().futureHouseList(currentPage,pageSize, isClose).compose(tranMain()).subscribe(new HttpObserver<List<MobileHouseFutureHouseResListDto>>(getView(),getCompositeDisposable(),true) {
            @Override
            public void onNext(List<MobileHouseFutureHouseResListDto> main) {
                // The list reaches the view as received, so an empty page arrives as an empty list
                // and is not filtered here.
                getView().setFutureHouseList(main);
            }
        });
    }

    @Override
    protected ApplyModel createModel() {
        return new ApplyModelImpl();
    }
}
