/*
 * Drives a change-password screen with a captcha, SMS and submit sequence. setImageCode stores the
 * session from the captcha response in codeSession, setSmsCode sends it along with the phone and
 * captcha text, and modifyPwd reads every field from the view and submits them together with
 * codeSession. A successful SMS send starts a 60-second countdown that re-enables the send button
 * at zero, and detach disposes of that countdown if it is still running.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.ModifyPwdContract;
import com.valrorio.app.component.user.model.ModifyPwdModel;
import com.valrorio.app.component.user.model.impl.ModifyPwdModelImpl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class ModifyPwdPresenter extends AbsPresenter<ModifyPwdContract.View, ModifyPwdModel>
        implements ModifyPwdContract.Presenter {
    public ModifyPwdPresenter(ModifyPwdContract.View view) {
        super(view);
    }

    @Override
    protected ModifyPwdModel createModel() {
        return new ModifyPwdModelImpl();
    }

    @Override
    public void detach() {
        super.detach();
        // Stops the countdown so that it does not touch the view after detach.
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
    }

    @Override
    public void setImageCode() {
        getModel().loadVerifyCode()
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<String, byte[]>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(Pair<String, byte[]> stringPairBaseHttpData) {
                        // Keeps the session paired with this captcha. Requests that follow must
                        // send it back with the captcha text.
                        codeSession = stringPairBaseHttpData.getFirst();
                        getView().setImageCode(stringPairBaseHttpData.getSecond());
                    }
                });
    }

    @Override
    public void setSmsCode(String phone, String imageCode) {
        // codeSession is null here if no captcha has been loaded yet.
        getModel()
                .sendSms(phone, imageCode, codeSession)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String s) {
                        //保存短信验证码
                        getView().setSmsCode(s);
                        //开启获取验证码的按钮
                        setVCodeEnable();
                    }

                    @Override
                    public void handleNormalServiceError(int code, @NotNull String message) {
                        super.handleNormalServiceError(code, message);
                        getView().showToast(message);
                        // A service error reloads the captcha, which also replaces codeSession for
                        // the next attempt.
                        setImageCode();
                    }
                });
    }

    @Override
    public void modifyPwd() {
        // Values are passed in this exact order: phone, confirm password, new password, old
        // password, captcha text, session, SMS code. Reordering the view getters would send the
        // wrong field in each slot.
        getModel()
                .submit(getView().getPhone(),
                        getView().getConfirmPwd(),
                        getView().getNewPwd(),
                        getView().getOldPwd(),
                        getView().getImageCode(),
                        codeSession,
                        getView().getSmsCode())
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String result) {
                        // The server's result string goes straight to the view. Unlike the phone
                        // change, no stored token or user info is cleared here.
                        getView().setSubmitResult(result);
                    }
                });
    }

    /** 短信验证码发送后60s 后再次可以获取 */
    private void setVCodeEnable() {
        // Emits 0, 1, 2 and so on, once a second from one second after subscribe, which maps to 60
        // down to 0.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // count : 60
                        return time - aLong;
                    }
                })
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored so that detach or the zero check can stop the
                        // interval.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getView().remainTime(String.valueOf(aLong), false);

                        // When the mapped value reaches 0, at the 61st tick, the label resets, the
                        // button is enabled and the timer is disposed.
                        if (aLong <= 0) {
                            getView().remainTime("发送验证码", true);
                            if (timeDisposable != null) {
                                timeDisposable.dispose();
                                timeDisposable = null;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * session code
     */
    private String codeSession = null;

    /**
     * Countdown start in seconds.
     */
    private long time = 60;
    private Disposable timeDisposable;
}
