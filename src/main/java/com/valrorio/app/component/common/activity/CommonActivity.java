/*
 * Base activity that hides empty toasts, answers login and real-name questions through a new
 * LoginUtil on each call, and finishes itself when a BackHomeEvent is posted on RxBus2. The bus
 * subscription is made in onCreate and disposed in onDestroy, so an instance reacts to the event
 * only between those two calls.
 */
package com.valrorio.app.component.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valrorio.app.component.common.event.BackHomeEvent;
import com.valrorio.app.component.common.utils.LoginUtil;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.lib.core.framework.AppActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

public abstract class CommonActivity extends AppActivity {

    @Override
    public void onToLogin() {
        new LoginUtil().toLogin(this);
    }

    public boolean isVerifityPass(){
       return new LoginUtil().isRealNamePassed();
    }

    public String getIdCard(){
        return new LoginUtil().getIdCardNo();
    }

    @Override
    public void showToast(String string) {
        // A null or empty message is dropped here and never reaches the parent toast.
        if (!TextUtils.isEmpty(string)) super.showToast(string);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every open subclass instance holds its own subscription, so one posted BackHomeEvent
        // finishes all of them together.
        backHomeDisposable = RxBus2.getInstance().toObservable(BackHomeEvent.class).subscribe(new Consumer<BackHomeEvent>() {
            @Override
            public void accept(BackHomeEvent eventBean) throws Exception {
                finish();
            }
        });
    }

    private Disposable backHomeDisposable;

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops the consumer from calling finish on an activity
        // that is already being destroyed.
        if (backHomeDisposable != null && !backHomeDisposable.isDisposed()) {
            backHomeDisposable.dispose();
        }
        super.onDestroy();
    }
}
