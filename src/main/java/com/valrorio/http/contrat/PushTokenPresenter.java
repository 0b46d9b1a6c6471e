/*
 * Presenter that sends the push token through the PushToken model, subscribing with a loading flag
 * and discarding the server's reply.
 */
package com.valrorio.http.contrat;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.http.model.PushToken;
import com.valrorio.http.model.PushTokenImpl;

public class PushTokenPresenter extends AbsPresenter<PushTokenContrat.View, PushToken> implements PushTokenContrat.Presenter {

    public PushTokenPresenter(PushTokenContrat.View view) {
        super(view);
    }

    @Override
    protected PushToken createModel() {
        return new PushTokenImpl();
    }

    @Override
    public void pushToken() {
        // The model's stream is composed with tranMain before the subscription.
        getModel().pushToken()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String data) {
                    }

                });
    }

}
