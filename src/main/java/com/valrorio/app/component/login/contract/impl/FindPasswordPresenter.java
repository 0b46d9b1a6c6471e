/*
 * Drives the forgot-password screen: it loads an image captcha, requests an SMS code with it, and
 * submits the new password. Each image load stores a session string in codeSession. The SMS
 * request and the final submit both send that session back, so getImageCode must have succeeded
 * before the other two calls. A successful SMS request starts a per-second countdown held in
 * mDisposable, which detach disposes. Separate text-change streams over the input fields toggle
 * the enabled state and colour of the SMS and submit buttons.
 */
package com.valrorio.app.component.login.contract.impl;

import android.text.TextUtils;
import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.contract.FindPasswordContract;
import com.valrorio.app.component.login.model.FindPwdModel;
import com.valrorio.app.component.login.model.impl.FindPwdModelImpl;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 忘记密码
 */

public class FindPasswordPresenter extends AbsPresenter<FindPasswordContract.View, FindPwdModel>
        implements FindPasswordContract.Presenter {

    /**
     * 验证码会话session
     */
    private String codeSession = "";

    /**
     * 获取验证码返回的smsId
     */
    private String smsId = "";

    /**
     * 发送验证码倒计时秒
     */
    private long time = 60;

    public FindPasswordPresenter(FindPasswordContract.View view) {
        super(view);
    }

    /**
     * Starts both button listeners. The submit button needs all five fields filled, and the SMS
     * button needs only the phone field and textSmsCode.
     */
    @Override
    public void observationEnableClickSubmit(TextView textPhone, TextView textSmsCode, TextView textPwd, TextView
            textPwdConfirm, TextView textVCode) {
        observationSubmitEnable(textPhone, textSmsCode, textPwd, textPwdConfirm, textVCode);
        observationVCodeEnable(textPhone, textSmsCode);
    }

    @Override
    public void submit(String account, String mobile, String newPassword, String smsVcode, String confirmPassword) {

        // codeSession is whatever the last successful getImageCode stored, so it is an empty
        // string until a captcha has loaded.
        getModel().getFindPwd(account, confirmPassword, smsVcode, mobile, codeSession, newPassword)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {

                    // The server's result string is handed to the view unchanged.
                    @Override
                    public void onNext(String s) {
                        //提交成功
                        getView().setSubmitResluts(s);
                    }
                });

    }

    @Override
    public void getSmsVCode(String account, String imgCode) {

        // These checks stop the request locally and show a toast instead, so an empty phone or
        // image code never reaches the model.
        if (TextUtils.isEmpty(account)) {

            getView().showToast("请输入手机号！");
            return;
        }

        if (TextUtils.isEmpty(imgCode)) {

            getView().showToast("请输入图表验证码！");
            return;
        }

        // The fixed "retrievepwd" value is passed as the last argument, while LoginPhonePresenter
        // passes "login" in the same place.
        getModel().sendSms(account, imgCode, codeSession, "retrievepwd")
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String smsId) {

                        if (getView() == null) return;

                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly to keep the id.
                        FindPasswordPresenter.this.smsId = smsId;

                        getView().showToast("已向手机号发送短信，请注意查收！");

                        // The countdown starts only on success, so a failed request leaves the SMS
                        // button in its current state.
                        setVCodeEnable();
                    }

                    @Override
                    public void handleNormalServiceError(int code, @NotNull String msg) {
                        // On a service error the view gets the message and a new captcha is
                        // fetched, which also replaces codeSession, so the retry uses a new image
                        // code and a new session.
                        super.handleNormalServiceError(code, msg);

                        getView().setSmsFail(msg);

                        getImageCode();
                    }
                });
    }

    @Override
    public void getImageCode() {

        getModel().loadVerifyCode()
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<String, byte[]>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<String, byte[]> pair) {

                        if (getView() == null) return;

                        // The pair's first value is the session sent with later requests, and its
                        // second value is the raw image bytes for the view.
                        codeSession = pair.getFirst();
                        getView().setImageCode(pair.getSecond());
                    }
                });
    }

    /**
     * 验证码获取按钮可用性监听
     */
    private void observationVCodeEnable(TextView textPhone, TextView textSmsCode) {

        // combineLatest emits only once both fields have produced a value. afterTextChangeEvents
        // emits the current text on subscription, so the button state is set right away and then
        // again on every edit of either field.
        Observable.combineLatest(isEditTextInputTextObservable(textPhone),
                isEditTextInputTextObservable(textSmsCode),
                new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean phoneParams, @NonNull Boolean pwdParams) throws Exception {
                        return phoneParams && pwdParams;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean isEnable) {
                        //设置按钮可用性和可用颜色
                        if (getView() == null) return;
                        // Enabled uses the black text colour and disabled uses the gray one. The
                        // flag and the colour always change together.
                        if (isEnable) {

                            getView().setSmsVcodeEnable(isEnable, com.valrorio.app.component.common.R.color.text_normal_black);
                        } else {

                            getView().setSmsVcodeEnable(isEnable, com.valrorio.app.component.common.R.color.text_normal_gary);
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
     * 提交按钮可用性监听
     */
    private void observationSubmitEnable(TextView textPhone, TextView textSmsCode, TextView textPwd, TextView textPwdConfirm,
                                         TextView textVCode) {

        // Any single empty field makes the result false. For example, with four fields filled and
        // the password confirmation empty, false is emitted and the button is set to the light red
        // colour.
        Observable.combineLatest(isEditTextInputTextObservable(textPhone),
                isEditTextInputTextObservable(textSmsCode),
                isEditTextInputTextObservable(textPwd),
                isEditTextInputTextObservable(textPwdConfirm),
                isEditTextInputTextObservable(textVCode),
                new Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean phoneParams, @NonNull Boolean textSmsCode,
                                         @NonNull Boolean textPwd, @NonNull Boolean textPwdConfirm,
                                         @NonNull Boolean textVCode) throws Exception {
                        return phoneParams && textSmsCode && textPwd && textPwdConfirm && textVCode;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean isSmsCodeTr) {

                        if (getView() == null) return;
                        //设置按钮可用性和可用颜色
                        if (isSmsCodeTr) {

                            getView().setSubmitEnable(isSmsCodeTr, com.valrorio.app.component.login.R.color.text_normal_red);
                        } else {

                            getView().setSubmitEnable(isSmsCodeTr, com.valrorio.app.component.login.R.color.bg_ligth_red);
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
     * 将文本输入框的输入信息转换为Boolean值
     *
     * @param editText 需要监听的输入框
     */
    private Observable<Boolean> isEditTextInputTextObservable(TextView editText) {
        // The text counts as present whenever it has at least one character, because
        // TextUtils.isEmpty is true only for null or zero length. A field holding only spaces
        // therefore counts as filled.
        return RxTextView.afterTextChangeEvents(editText)
                .map(new Function<TextViewAfterTextChangeEvent, Boolean>() {

                    @Override
                    public Boolean apply(@NonNull TextViewAfterTextChangeEvent editable) throws Exception {

                        return !TextUtils.isEmpty(editable.view().getText());
                    }
                });
    }

    @Override
    protected FindPwdModel createModel() {
        return new FindPwdModelImpl();
    }

    /**
     * Holds the running countdown subscription. It is set in onSubscribe and cleared to null when
     * the countdown ends or the presenter detaches.
     */
    private Disposable mDisposable;

    @Override
    public void detach() {
        // Stopping the countdown here keeps interval ticks from reaching a view that is gone.
        super.detach();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void setVCodeEnable() {

        // interval emits 0, 1, 2 and so on, once a second, starting one second after subscription.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // With time at 60, tick 0 gives 60 and tick 60 gives 0, so 61 values are
                        // shown over 61 seconds.
                        return (time - aLong);
                    }
                })
                .compose(RxSchedulerHelper.<Long>transMain())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long remainTime) {

                        // Every tick is shown first, including 0, with the button disabled.
                        getView().remainTime(String.valueOf(remainTime), false);
                        // When the count reaches 0, the label is reset and the button enabled, and
                        // then the subscription is disposed so no negative numbers follow.
                        if (remainTime <= 0) {
                            getView().remainTime("发送验证码", true);
                            if (mDisposable != null) {
                                mDisposable.dispose();
                                mDisposable = null;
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
}
