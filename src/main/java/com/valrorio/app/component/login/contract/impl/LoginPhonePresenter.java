/*
 * Runs the phone-number login screen, which is gated by both an image captcha and an SMS code. On
 * first entry it loads a captcha whose session string goes into codeSession. sendSms sends that
 * session with the phone and image code, then keeps the returned smsId. login reads the current
 * field values from the view and sends them with smsId and codeSession, saving the token and user
 * JSON on success. Text-change streams enable or disable the SMS and submit buttons.
 */
package com.valrorio.app.component.login.contract.impl;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.contract.LoginPhoneContract;
import com.valrorio.app.component.login.model.LoginPhoneModel;
import com.valrorio.app.component.login.model.impl.LoginPhoneModelImpl;
import com.valrorio.app.http.entity.LoginEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 手机登陆的Presenter
 */

public class LoginPhonePresenter extends AbsPresenter<LoginPhoneContract.View, LoginPhoneModel>
        implements LoginPhoneContract.Presenter {
    /**
     * 发送短信验证码倒计时秒
     */
    private final long mCount = 60;

    /**
     * The id returned by the last successful sendSms. It is sent with login and stays an empty
     * string if no SMS was requested.
     */
    private String smsId = "";

    /**
     * Set from each loaded captcha and sent with both sendSms and login.
     */
    private String codeSession = "";

    public LoginPhonePresenter(LoginPhoneContract.View view) {
        super(view);
    }

    @Override
    protected LoginPhoneModel createModel() {
        return new LoginPhoneModelImpl();
    }

    @Override
    public void observationEnableClickSubmit(TextView textPhone, TextView textSmsCode, TextView textVCode) {

        // The SMS button depends on the phone field and textSmsCode, and the submit button depends
        // on all three fields.
        observationVCodeEnable(textPhone, textSmsCode);
        observationSubmitEnable(textPhone, textSmsCode, textVCode);
    }

    @Override
    public void login() {
        // All inputs are read from the view when login is called, not cached. The login request
        // itself runs without a local empty-field check.
        getModel().login(getView().getPhone(), getView().getSmsCode(), smsId, getView().getImgCode(), codeSession)
                .compose(tranMain())
                .subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(LoginEntity dto) {
                        // The token is stored first, then the whole response is serialized to JSON
                        // for later use as the user info.
                        StorageHelper.Companion.saveToekn(dto.getLoginToken());
                        StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(dto));
                        getView().setSubmitResults();
                    }
                });
    }

    @Override
    protected void onFirstIn() {
        // A captcha is requested on first entry, so codeSession is normally set before the user
        // can request an SMS.
        super.onFirstIn();
        getVerifyCode();
    }

    @Override
    public void getVerifyCode() {
        getModel().loadVerifyCode()
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<String, byte[]>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<String, byte[]> pair) {

                        if (getView() == null) return;

                        codeSession = pair.getFirst();
                        getView().setVerifyCode(pair.getSecond());
                    }
                });
    }

    @Override
    public void sendSms() {
        // Both values are read from the view at call time. Either one being empty shows a toast
        // and skips the request.
        String phone = getView().getPhone();
        String imgCode = getView().getImgCode();

        if (TextUtils.isEmpty(phone)) {

            getView().showToast("请输入手机号！");
            return;
        }

        if (TextUtils.isEmpty(imgCode)) {

            getView().showToast("请输入图表验证码！");
            return;
        }

        // Passes the fixed "login" value in the position where the password-recovery screen passes
        // "retrievepwd".
        getModel().sendSms(phone, imgCode, codeSession, "login")
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String smsId) {

                        // The id is stored before the view check, so a later login can still use
                        // it even if the view was gone when the reply arrived.
                        LoginPhonePresenter.this.smsId = smsId;
                        if (getView() == null) return;

                        getView().sendSmsSuccess();
                    }

                    @Override
                    public void handleNormalServiceError(int code, @NotNull String msg) {
                        // After the base error handling, a new captcha and codeSession are loaded
                        // so the user can retry.
                        super.handleNormalServiceError(code, msg);
                        getVerifyCode();
                    }
                });
    }

    /**
     * 验证码获取按钮可用性监听
     */
    private void observationVCodeEnable(TextView textPhone, TextView textSmsCode) {

        // True only when both fields are non-empty. It then picks the black colour, and the gray
        // one otherwise.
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
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isEnable) throws Exception {

                        //设置按钮可用性和可用颜色
                        if (getView() == null) return;
                        if (isEnable) {

                            getView().setSmsVcodeEnable(isEnable, com.valrorio.app.component.common.R.color.text_normal_black);
                        } else {

                            getView().setSmsVcodeEnable(isEnable, com.valrorio.app.component.common.R.color.text_normal_gary);
                        }
                    }
                });
    }

    /**
     * 提交按钮可用性监听
     */
    private void observationSubmitEnable(TextView textPhone, TextView textSmsCode, TextView textPwd) {

        // The submit button turns red only when all three fields hold text, and light red
        // otherwise.
        Observable.combineLatest(isEditTextInputTextObservable(textPhone),
                isEditTextInputTextObservable(textSmsCode),
                isEditTextInputTextObservable(textPwd),
                new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean phoneParams,
                                         @NonNull Boolean textSmsCode,
                                         @NonNull Boolean textVCode) throws Exception {
                        return phoneParams && textSmsCode && textVCode;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean enable) throws Exception {

                        if (getView() == null) return;
                        //设置按钮可用性和可用颜色
                        if (enable) {

                            getView().setSubmitEnable(enable, com.valrorio.app.component.login.R.color.text_normal_red);
                        } else {

                            getView().setSubmitEnable(enable, com.valrorio.app.component.login.R.color.bg_ligth_red);
                        }
                    }
                });

    }

    /**
     * Emits the current state on subscription and after every edit. The value is true for any text
     * of at least one character, spaces included.
     */
    private Observable<Boolean> isEditTextInputTextObservable(TextView editText) {

        return RxTextView.afterTextChangeEvents(editText)
                .map(new Function<TextViewAfterTextChangeEvent, Boolean>() {

                    @Override
                    public Boolean apply(@NonNull TextViewAfterTextChangeEvent editable) throws Exception {

                        return !TextUtils.isEmpty(editable.view().getText());
                    }
                });
    }
}
