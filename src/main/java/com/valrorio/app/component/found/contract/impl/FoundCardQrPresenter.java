/*
 * Drives a card's QR screen with two timed polls against the model, both keyed by the order id
 * given at construction. queryOrderState asks for the order's state every five seconds and tells
 * the view once the order has left the APPLY state. updateQrCode fetches a fresh QR code at once
 * and then every forty seconds and hands it to the view. Both streams are moved to the main thread
 * by tranMain and subscribed with an observer that is given the presenter's composite disposable.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.found.contract.FoundCardQrContract;
import com.valrorio.app.component.found.model.FoundCardQrModel;
import com.valrorio.app.component.found.model.impl.FoundCardQrModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class FoundCardQrPresenter extends AbsPresenter<FoundCardQrContract.View, FoundCardQrModel> implements FoundCardQrContract.Presenter {

    /**
     * Fixed for the presenter's life; every state request and every QR request sends this id.
     */
    private String orderId;

    public FoundCardQrPresenter(FoundCardQrContract.View view, String orderId) {
        super(view);
        this.orderId = orderId;
    }

    @Override
    protected FoundCardQrModel createModel() {
        return new FoundCardQrModelImpl();
    }

    @Override
    public void queryOrderState() {
        // With one time argument, interval uses it as both the initial delay and the period, so
        // the first state request goes out five seconds after the call, not at once. flatMap does
        // not wait for a slow reply, so requests can overlap.
        Observable.interval(5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Long aLong) throws Exception {
                        return getModel().queryOrderState(orderId);
                    }
                }).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                // Only APPLY is dropped. Every other state counts as completion, and orderComplete
                // fires once, after which polling stops.
                return !"APPLY".equals(s);
            }
        }).take(1)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(String s) {
                        //使用完成
                        if (getView() != null) {
                            getView().orderComplete();
                        }
                    }
                });


    }

    @Override
    public void updateQrCode() {
        // Initial delay 0 and period 40 give a request right away and then at 40 s, 80 s and so
        // on. With no take or filter, the stream keeps emitting until it is disposed.
        Observable.interval(0, 40, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Long aLong) throws Exception {
                        return getModel().updateQr(orderId);
                    }
                }).compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(String qrCode) {
                        getView().setQrCode(qrCode);
                    }
                });
    }
}
