/*
 * Loads welfare categories for one cid through PolicyApiModelImpl and forwards them to the view.
 * The request is composed with tranMain() and observed by an HttpObserver holding the view and the
 * presenter's composite disposable. Only onNext is overridden, so a failed request never reaches
 * setWelfareList.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.policy.contract.PolicyWelfareListContract;
import com.valrorio.app.component.policy.entity.WelfareCag;
import com.valrorio.app.component.policy.model.impl.PolicyApiModelImpl;

import java.util.List;

public class PolicyWelfareListPresenter extends AbsPresenter<PolicyWelfareListContract.View, PolicyApiModelImpl> implements PolicyWelfareListContract.Presenter {

    public PolicyWelfareListPresenter(PolicyWelfareListContract.View view) {
        super(view);
    }

    @Override
    protected PolicyApiModelImpl createModel() {
        return new PolicyApiModelImpl();
    }

    @Override
    public void getWelfareList(int cid) {
        // Each call starts a new request. Two quick calls with different cids can both deliver, in
        // whatever order their responses finish.
        getModel().getWelfareByCid(cid).compose(tranMain())
                .subscribe(new HttpObserver<List<WelfareCag>>(getView(), getCompositeDisposable(), true){
                    @Override
                    public void onNext(List<WelfareCag> welfareCags) {
                        getView().setWelfareList(welfareCags);
                    }
                });
    }

    /**
     * Delegates to the base detach, which disposes this presenter's subscriptions.
     */
    @Override
    public void detach() {
        super.detach();
    }
}
