/*
 * Fetches requirements for one clf value through PolicyApiModelImpl and hands them to the view
 * unchanged. The model's observable is composed with tranMain() and subscribed with an
 * HttpObserver that holds the view and the presenter's composite disposable. Only onNext is
 * overridden, so failures never call the view from this class.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.policy.contract.PolicyRequirementContract;
import com.valrorio.app.component.policy.entity.Requirement;
import com.valrorio.app.component.policy.model.impl.PolicyApiModelImpl;

import java.util.List;

public class PolicyRequirementPresenter extends AbsPresenter<PolicyRequirementContract.View, PolicyApiModelImpl> implements PolicyRequirementContract.Presenter {

    public PolicyRequirementPresenter(PolicyRequirementContract.View view) {
        super(view);
    }

    @Override
    protected PolicyApiModelImpl createModel() {
        return new PolicyApiModelImpl();
    }

    @Override
    public void getJwtRequirementList(int clf) {
        getModel().getJwtRequirementByClf(clf).compose(tranMain())
                .subscribe(new HttpObserver<List<Requirement>>(getView(), getCompositeDisposable(), true){
                    @Override
                    public void onNext(List<Requirement> requirements) {
                        // The list is forwarded as received, empty or not, with no filtering by
                        // clf on this side.
                        getView().setJwtRequirementList(requirements);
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
