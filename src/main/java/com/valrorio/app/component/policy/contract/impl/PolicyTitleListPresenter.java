/*
 * Loads the policies for one cid through PolicyApiModelImpl and passes them to the view. The call
 * is composed with tranMain() and subscribed with an HttpObserver bound to the view and the
 * presenter's composite disposable. Only onNext is overridden, so errors do not call the view from
 * this class.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.policy.contract.PolicyTitleListContract;
import com.valrorio.app.component.policy.entity.Policy;
import com.valrorio.app.component.policy.model.impl.PolicyApiModelImpl;

import java.util.List;

public class PolicyTitleListPresenter extends AbsPresenter<PolicyTitleListContract.View, PolicyApiModelImpl> implements PolicyTitleListContract.Presenter {

    public PolicyTitleListPresenter(PolicyTitleListContract.View view) {
        super(view);
    }

    @Override
    protected PolicyApiModelImpl createModel() {
        return new PolicyApiModelImpl();
    }

    @Override
    public void getPolicyList(int cid) {
        getModel().getPolicyListByCid(cid).compose(tranMain())
                .subscribe(new HttpObserver<List<Policy>>(getView(), getCompositeDisposable(), true){
                    @Override
                    public void onNext(List<Policy> policies) {
                        // The model already delivers typed Policy objects, so no JSON parsing
                        // happens here, unlike the did path in the details presenter.
                        getView().setPolicyList(policies);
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
