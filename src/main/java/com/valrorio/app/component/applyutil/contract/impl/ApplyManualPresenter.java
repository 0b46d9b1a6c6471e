/*
 * Requests the apply manual dictionary list for an apply type and skip flag through ApplyModel,
 * then passes the result to the view. The previewAppley argument is not part of the request. It is
 * held in the observer's closure and handed back to setApplyManual with the response, so the view
 * gets the manual and its matching preview together.
 */
package com.valrorio.app.component.applyutil.contract.impl;

import com.valrorio.app.component.applyutil.contract.ApplyManualContact;
import com.valrorio.app.component.applyutil.model.ApplyModel;
import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

public class ApplyManualPresenter  extends AbsPresenter<ApplyManualContact.View,ApplyModel> implements ApplyManualContact.Presenter{
    public ApplyManualPresenter(ApplyManualContact.View view) {
        super(view);
    }

    @Override
    public void getApplyManual(String applyType,String isSkip,Object previewAppley) {

        getModel().getApplyManual(applyType,isSkip).compose(tranMain())
                .subscribe(new HttpObserver<CommonConfigResDictListDto>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(CommonConfigResDictListDto main) {
                        // Runs only when the request emits a value, so the view setter is never
                        // called with a missing manual.
                        getView().setApplyManual(main,previewAppley);
                    }
                });
    }



    @Override
    protected ApplyModel createModel() {
        return new ApplyModelImpl();
    }

}
