/*
 * Presenter for the future-house list that lists, deletes and previews application entries through
 * HouseFutureHouseModel and passes each result to the view. Manual lookups are delegated to an
 * ApplyManualPresenter built on the same view in the constructor. previewApply is the one two-step
 * flow: the eligibility check must emit before the preview request starts.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.applyutil.contract.ApplyManualContact;
import com.valrorio.app.component.applyutil.contract.impl.ApplyManualPresenter;
import com.valrorio.app.component.house.contract.HouseFutureHouseContract;
import com.valrorio.app.component.house.model.HouseFutureHouseModel;
import com.valrorio.app.component.house.model.impl.HouseFutureHouseModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class HouseFutureHousePresentImpl extends AbsPresenter<HouseFutureHouseContract.View, HouseFutureHouseModel> implements HouseFutureHouseContract.Presenter
{
    private ApplyManualContact.Presenter applyManualContactPresenter;

    public HouseFutureHousePresentImpl(HouseFutureHouseContract.View view)
    {
        super(view);
        // The delegate shares this presenter's view, so getApplyManual results reach the same
        // screen; it is created once per presenter.
        applyManualContactPresenter = new ApplyManualPresenter(view);
    }

    @Override
    protected HouseFutureHouseModel createModel()
    {
        return new HouseFutureHouseModelImpl();
    }

    @Override
    public void getFutureList(int page, int rows, String status)
    {
        // page, rows and status pass straight to the model, and the reply is cast to a list of
        // MobileHouseFutureHouseResListDto and shown as is; no paging state is kept here.
        getModel().futureHouseList(page, rows, status)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        List<MobileHouseFutureHouseResListDto> list = (List<MobileHouseFutureHouseResListDto>) value;
                        getView().setFutureList(list);
                    }
                });
    }

    @Override
    public void deleteFuture(String houseId)
    {
        getModel().futureHouseDelete(houseId)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object file)
                    {

                        // The response body is ignored; only a successful reply triggers
                        // deleteSuccess.
                        getView().deleteSuccess();
                    }
                });
    }

    @Override
    public void previewApply(final String isSkip)
    {
        // flatMap starts previewApply once checkCanApply emits and discards the flag string. An
        // error from the check reaches the observer instead, so no preview is requested, and
        // isSkip is only echoed back to setPreviewData.
        getModel().checkCanApply()
                .flatMap(new Function<String, ObservableSource<MobileHouseApplyResPreviewDto>>()
                {
                    @Override
                    public ObservableSource<MobileHouseApplyResPreviewDto> apply(String flag) throws Exception
                    {
                        return getModel().previewApply();
                    }
                }).compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object test)
                    {
                        getView().setPreviewData((MobileHouseApplyResPreviewDto) test, isSkip);
                    }
                });
    }


    @Override
    public void getApplyManual(String name, String Id, Object view)
    {
        applyManualContactPresenter.getApplyManual(name, Id, view);
    }
}
