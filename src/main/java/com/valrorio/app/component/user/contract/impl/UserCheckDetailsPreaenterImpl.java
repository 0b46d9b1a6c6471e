/*
 * Fetches the check details for one rental and shows them. loadCheckInfo asks
 * UserApplySurrenderTenancyModelImpl, the same model class the surrender presenter uses, for the
 * entity and passes it to the view's setChickInfo.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserCheckDetailsContract;
import com.valrorio.app.component.user.entity.UserCheckDetailsEntity;
import com.valrorio.app.component.user.model.UserApplySurrenderTenancyModel;
import com.valrorio.app.component.user.model.impl.UserApplySurrenderTenancyModelImpl;

public class UserCheckDetailsPreaenterImpl extends AbsPresenter<UserCheckDetailsContract.View , UserApplySurrenderTenancyModel> implements UserCheckDetailsContract.Presenter {


    public UserCheckDetailsPreaenterImpl(UserCheckDetailsContract.View view) {
        super(view);
    }

    @Override
    protected UserApplySurrenderTenancyModel createModel() {
        return new UserApplySurrenderTenancyModelImpl();
    }

    @Override
    public void loadCheckInfo(String rentalId) {
        // The emitted UserCheckDetailsEntity reaches the view unchanged. On error onNext never
        // runs, so setChickInfo is not called.
        getModel().getCheckInfo(rentalId)
                .compose(tranMain())
                .subscribe(new HttpObserver<UserCheckDetailsEntity>(getView() , getCompositeDisposable() , true) {
                    @Override
                    public void onNext(UserCheckDetailsEntity userCheckDetailsEntity) {
                        getView().setChickInfo(userCheckDetailsEntity);
                    }
                });
    }
}
