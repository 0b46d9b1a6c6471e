/*
 * Backs the order cancel screen. It loads the cancel reasons for the view to show, then submits
 * the chosen reason id together with the service id and signals the view once the server accepts
 * it. Both requests register with the presenter's composite disposable.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.found.contract.FoundCardOrderCancleContract;
import com.valrorio.app.component.found.entity.FoundOrderCancelEntity;
import com.valrorio.app.component.found.model.impl.FoundCardOrderCancelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class FoundCardOrderCancelPresenter extends AbsPresenter<FoundCardOrderCancleContract.View, FoundCardOrderCancelImpl> implements FoundCardOrderCancleContract.Presenter {

    public FoundCardOrderCancelPresenter(FoundCardOrderCancleContract.View view) {
        super(view);
    }

    @Override
    protected FoundCardOrderCancelImpl createModel() {
        return new FoundCardOrderCancelImpl();
    }

    /**
     * The reason list goes to the view unchanged, with no conversion step.
     */
    @Override
    public void getCancelOrderData() {
        getModel().getCancelReason().compose(tranMain()).subscribe(new HttpObserver<List<FoundOrderCancelEntity>>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(List<FoundOrderCancelEntity> list) {
                getView().setCancelOrderData(list);
            }
        });
    }

    /**
     * Only success matters here: the returned string is ignored and setSubmitResults is called
     * with no arguments.
     */
    @Override
    public void submit(String reasonId, String serviceId) {
        getModel().cancelOrder(reasonId, serviceId).compose(tranMain()).subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(String s) {
                getView().setSubmitResults();
            }
        });
    }
}
