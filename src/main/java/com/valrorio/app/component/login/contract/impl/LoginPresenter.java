/*
 * Handles the account-and-password login screen and a WeChat login path. A text-change stream over
 * the account and password fields enables the submit button only when both hold text. login checks
 * its arguments, calls the model, and on success stores the token, member id, a login-role flag of
 * true and the user JSON before telling the view. wxLogin stores the same kinds of data except the
 * member id.
 */
package com.valrorio.app.component.login.contract.impl;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.contract.LoginContract;
import com.valrorio.app.component.login.model.LoginPwdModel;
import com.valrorio.app.component.login.model.impl.LoginPwdModelImpl;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.http.res.MobileMemberResInfoDto;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 登陆页面的Presenter
 */
public class LoginPresenter extends AbsPresenter<LoginContract.View, LoginPwdModel>
        implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    protected LoginPwdModel createModel() {
        return new LoginPwdModelImpl();
    }

    @Override
    public void observationEnableClickSubmit(TextView textAccount, TextView textLoginPwd) {

        // combineLatest waits for both fields to emit, and afterTextChangeEvents emits once on
        // subscription, so the button state reflects the current text right away.
        Observable.combineLatest(isEditTextInputTextObservable(textAccount),
                isEditTextInputTextObservable(textLoginPwd),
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

                        if (getView() == null) return;
                        //设置按钮可用性和可用颜色
                        if (isEnable) {

                            getView().setEnableClickSubmit(isEnable, com.valrorio.app.component.login.R.color.text_normal_red);
                        } else {

                            getView().setEnableClickSubmit(isEnable, com.valrorio.app.component.login.R.color.bg_ligth_red);
                        }
                    }
                });
    }

    /**
     * Empty input is reported by throwing an Exception whose message is the prompt text, so the
     * caller must catch it and show the message. vCode is not checked and goes to the model as
     * given.
     */
    @Override
    public void login(String account, String loginPwd, String vCode) throws Exception {

        if (TextUtils.isEmpty(account)) {
            throw new Exception("请输入账号");
        }

        if (TextUtils.isEmpty(loginPwd)) {
            throw new Exception("请输入密码");
        }

        getModel().login(account, loginPwd, vCode).compose(tranMain())
                .subscribe(new HttpObserver<MobileMemberResInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMemberResInfoDto dto) {
                        // Four values are persisted in order: token, member id, role flag true,
                        // and the full response as JSON. After that the view is told the login
                        // succeeded.
                        StorageHelper.Companion.saveToekn(dto.getLoginToken());
                        StorageHelper.Companion.saveUserID(dto.getMemberId());
                        StorageHelper.Companion.saveLoginRole(true);
                        StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(dto));
                        getView().setSubmitResults();
                    }
                });
    }

    @Override
    public void wxLogin(String nickName, String unionId) {
        // nickName and unionId are passed to the model as given, with no empty check, and are
        // handed back to the view on success.
        getModel().wxLogin(nickName,unionId).compose(tranMain())
                .subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(LoginEntity entity) {
                        // Stores the token, role flag true and entity JSON. Unlike the password
                        // login, no member id is saved here.
                        StorageHelper.Companion.saveToekn(entity.getLoginToken());
                        StorageHelper.Companion.saveLoginRole(true);
                        StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(entity));
                        if (getView() != null) {
                            getView().setwxLogin(entity,nickName,unionId);
                        }
                    }

                });

    }

    /**
     * Maps each after-text event to whether the field has at least one character. Whitespace-only
     * text counts as filled.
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
