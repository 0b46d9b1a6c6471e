/*
 * Implements the classification presenter on top of PolicyApiModelImpl. Each method asks the model
 * for an observable, composes it with tranMain(), and subscribes an HttpObserver that forwards the
 * result straight to the view. Both requests give their observer the view and the same composite
 * disposable from getCompositeDisposable(). The two methods do not depend on each other and may be
 * called in either order. Only onNext is overridden, so a failure never reaches the view through
 * this class.
 */
package com.valrorio.app.component.policy.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.policy.contract.PolicyClassificationContract;
import com.valrorio.app.component.policy.entity.ClassificationBasis;
import com.valrorio.app.component.policy.model.impl.PolicyApiModelImpl;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

import java.util.List;

public class PolicyClassificationPresenter extends AbsPresenter<PolicyClassificationContract.View, PolicyApiModelImpl> implements PolicyClassificationContract.Presenter {

    public PolicyClassificationPresenter(PolicyClassificationContract.View view) {
        super(view);
    }

    @Override
    protected PolicyApiModelImpl createModel() {
        return new PolicyApiModelImpl();
    }

    @Override
    public void load() {
        getModel().getPolicyClassifications()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<ClassificationBasis>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<ClassificationBasis> policies) {
                        // The list is passed on as received, including an empty one, with no
                        // filtering or sorting here.
                        getView().setLoad(policies);
                    }
                });
    }

    @Override
    public void getConfiguration(String firstKey, String secondKey) {
        // firstKey and secondKey go to getApplyManual unchanged and in this order; the reply is
        // one dictionary DTO, not a list.
        getModel().getApplyManual(firstKey, secondKey).compose(tranMain())
                .subscribe(new HttpObserver<CommonConfigResDictListDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(CommonConfigResDictListDto commonConfigResDictListDtoList) {
                        getView().setConfiguration(commonConfigResDictListDtoList);
                    }
                });
    }
}
