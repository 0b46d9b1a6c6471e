/*
 * Drives a change-phone-number screen. getImageCode fetches a captcha and keeps the returned
 * session string, and getSmsCode and subimt later send that session back to the model, so it stays
 * null until a captcha load succeeds. Text watchers on the input views enable the SMS button once
 * the old-phone and SMS-code fields both have text, and enable the submit button once the
 * new-phone field has text too. After an SMS send succeeds, a countdown from 60 runs once per
 * second, and its disposable is kept in timeDisposable so that detach can stop it.
 */
package com.valrorio.app.component.user.contract.impl;

import android.text.TextUtils;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.ModifyPhoneContract;
import com.valrorio.app.component.user.model.ModifyPhoneModel;
import com.valrorio.app.component.user.model.impl.ModifyPhoneModelImpl;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class ModifyPhonePresenter extends AbsPresenter<ModifyPhoneContract.View, ModifyPhoneModel>
        implements ModifyPhoneContract.Presenter {
    public ModifyPhonePresenter(ModifyPhoneContract.View view) {
        super(view);
    }

    @Override
    public void getImageCode() {
        getModel()
                .loadVerifyCode()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<Pair<String, byte[]>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(Pair<String, byte[]> stringPairResultHttpData) {
                        // The first element is the session string that later SMS and submit
                        // requests reuse, and the second is the byte array handed to the view's
                        // setImageCode.
                        session = stringPairResultHttpData.getFirst();
                        getView().setImageCode(stringPairResultHttpData.getSecond());
                    }
                });
    }

    @Override
    public void getSmsCode(String phone, String imageCode) {
        // Passes the session saved by the latest successful getImageCode, which is null if no
        // captcha has loaded yet.
        getModel()
                .sendSms(phone, imageCode, session)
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
                        // On a service error the captcha is fetched again, which also replaces
                        // session, so the next attempt pairs a new captcha with a new session.
                        getImageCode();
                    }
                });
    }

    @Override
    public void observationEnableClickSubmit(final TextView oldPhoneView, final TextView sMsCodeView, final TextView newPhoneView) {
        // Builds two separate subscription chains. Each chain calls afterTextChangeEvents on its
        // own, even on the views the two chains share.
        observationVCodeEnable(oldPhoneView, sMsCodeView);
        observationSubmitEnable(oldPhoneView, sMsCodeView, newPhoneView);
    }

    @Override
    public void subimt(String oldPhone, String sMSCode, String newPhone, String imgCode) {
        getModel()
                .submit(oldPhone, sMSCode, newPhone, session, imgCode)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String result) {
                        // The stored token and user info are removed before the view is told, so
                        // the login screen reached through onToLogin starts without the previous
                        // credentials.
                        UserInfoHelper.getInstance().removeToken();
                        UserInfoHelper.getInstance().removeUserInfo();
                        // Guards against the view being gone by the time the response arrives.
                        if (getView() != null) {
                            getView().setSubmitResult("更换手机号成功，请重新登录!");
                            getView().onToLogin();
                        }
                    }
                });
    }

    /**
     * 监听验证码获取按钮，控制是否能点击
     *
     * @param oldPhoneView 顾客原手机号码框
     * @param mSMSCodeView 短信验证码
     */
    private void observationVCodeEnable(TextView oldPhoneView, TextView mSMSCodeView) {
        // Each observable turns every text change into true for non-empty text and false for empty
        // text.
        Observable<Boolean> mOldPhoneInputString = isEditTextInputTextObservable(oldPhoneView);
        Observable<Boolean> mMSCodeInputString = isEditTextInputTextObservable(mSMSCodeView);
        // combineLatest emits only after both sources have emitted once. RxBinding's text-change
        // observables emit the current state on subscribe, so the button state is set right away
        // and not on the first keystroke.
        Observable
                .combineLatest(mOldPhoneInputString, mMSCodeInputString, new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean t1, Boolean t2) throws Exception {
                        // For example, an old phone entered (true) and an empty SMS-code field
                        // (false) give false, which disables the button and greys it.
                        return (t1 && t2);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // Skips the update if the view has already been detached.
                        if (getView() != null) {
                            if (value) {
                                //能点击
                                getView().setSmsCodeEnable(true, R.color.text_normal_black);
                            } else {
                                // The second argument is a color resource, so the disabled state
                                // changes both clickability and text color.
                                getView().setSmsCodeEnable(false, R.color.text_normal_gary);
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
     * 监听修改按钮是否能点击
     *
     * @param oldPhoneView 顾客原手机号码框
     * @param mSMSCodeView 短信验证码
     * @param newPhoneView 新手机号
     */
    private void observationSubmitEnable(TextView oldPhoneView, TextView mSMSCodeView, TextView newPhoneView) {
        Observable<Boolean> mOldPhoneInputString = isEditTextInputTextObservable(oldPhoneView);
        Observable<Boolean> mMSCodeInputString = isEditTextInputTextObservable(mSMSCodeView);
        Observable<Boolean> mNewPhoneInputString = isEditTextInputTextObservable(newPhoneView);
        Observable
                .combineLatest(mOldPhoneInputString, mMSCodeInputString, mNewPhoneInputString, new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean t1, Boolean t2, Boolean t3) throws Exception {
                        return (t1 && t2 && t3);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (getView() != null) {
                            if (value) {
                                //能点击
                                getView().setSubmitEnable(true, R.color.text_normal_red);
                            } else {
                                getView().setSubmitEnable(false, R.color.bg_ligth_red);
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
     * TextUtils.isEmpty treats both null and "" as empty, so only a field holding at least one
     * character maps to true.
     */
    private Observable<Boolean> isEditTextInputTextObservable(TextView textView) {
        return RxTextView
                .afterTextChangeEvents(textView)
                .map(new Function<TextViewAfterTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        return !TextUtils.isEmpty(textViewAfterTextChangeEvent.view().getText());
                    }
                });
    }

    @Override
    protected ModifyPhoneModel createModel() {
        return new ModifyPhoneModelImpl();
    }

    @Override
    public void detach() {
        super.detach();
        // Stops a running countdown so that it does not keep calling the view after detach.
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
    }


    /** 短信验证码发送后60s 后再次可以获取 */
    private void setVCodeEnable() {
        // interval emits 0, 1, 2 and so on, with the first value after one second. The map turns
        // these into time minus n, which is 60, 59, down to 0.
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
                        // Keeping the disposable lets both detach and the zero branch below stop
                        // the timer.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Every tick shows the remaining seconds and keeps the button disabled.
                        getView().remainTime(String.valueOf(aLong), false);

                        // At tick 60 the mapped value is 0. The label is reset and the button
                        // re-enabled, and the timer is disposed so that it does not go on to
                        // negative values.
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
     * Start value of the countdown in seconds. Each tick subtracts the tick index from it.
     */
    private long time = 60;
    private Disposable timeDisposable;
    /**
     * Session string from the last captcha response. It is sent with the SMS and submit requests.
     */
    private String session;
}
