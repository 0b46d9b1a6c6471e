/*
 * Submits a surrender-of-tenancy request. surrenderTenancy hands the rental id, file ids, memo and
 * surrender time to UserApplySurrenderTenancyModelImpl. It runs the call through tranMain() and an
 * HttpObserver tied to the view and the composite disposable, and it tells the view of success
 * when the request emits.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserApplySurrenderTenancyContact;
import com.valrorio.app.component.user.model.UserApplySurrenderTenancyModel;
import com.valrorio.app.component.user.model.impl.UserApplySurrenderTenancyModelImpl;

import java.util.List;

public class UserApplySurrenderTenancyPresenterImpl extends AbsPresenter<UserApplySurrenderTenancyContact.View , UserApplySurrenderTenancyModel> implements UserApplySurrenderTenancyContact.Presenter {

    public UserApplySurrenderTenancyPresenterImpl(UserApplySurrenderTenancyContact.View view) {
        super(view);
    }

    @Override
    protected UserApplySurrenderTenancyModel createModel() {
        return new UserApplySurrenderTenancyModelImpl();
    }

    @Override
    public void surrenderTenancy(String rentalId, List<String> fileIdList , String memo , String surrenderTime) {
        // All four arguments go to the model as received. The emitted string is ignored, and only
        // surrenderTenancySuccess is signalled.
        getModel().surrenderTenancy(rentalId , fileIdList , memo , surrenderTime)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(
                        getView(),
                        getCompositeDisposable(),
                        true
                ) {
                    @Override
                    public void onNext(String s) {
                        getView().surrenderTenancySuccess();
                    }
                });
    }
}
