/*
 * Requests that a report, or its attachment, be sent for the given id, reportType and code, and
 * tells the view through setSendMail when the response arrives. Both calls use the four-argument
 * HttpObserver constructor with an extra true flag, which the other presenters here do not pass.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseSendMailContract;
import com.valrorio.app.component.house.model.HouseSendMailModel;
import com.valrorio.app.component.house.model.impl.HouseSendMailModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

public class HouseSendMailPresenterImpl extends AbsPresenter<HouseSendMailContract.View, HouseSendMailModel> implements HouseSendMailContract.Presenter {

    public HouseSendMailPresenterImpl(HouseSendMailContract.View v) {
        super(v);
    }

    @Override
    public void sendMail(String id, String reportType, String code) {
        getModel()
                .sendMail(id, reportType, code)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true, true) {
                    @Override
                    public void onNext(String response) {
                        getView().setSendMail();
                    }
                });
    }

    @Override
    public void sendAttach(String id, String reportType, String code) {
        getModel()
                .sendAttach(id, reportType, code)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true, true) {
                    @Override
                    public void onNext(String response) {
                        getView().setSendMail();
                    }
                });
    }

    @Override
    protected HouseSendMailModel createModel() {
        return new HouseSendMailModelImpl();
    }
}
