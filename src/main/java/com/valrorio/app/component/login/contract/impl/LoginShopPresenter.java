/*
 * Runs the shop-clerk login screen. A text-change stream over the account and password fields
 * enables the button only when both hold text. login reads the account and password from the view,
 * calls the model, and on success stores the token, a login-role flag of false and the clerk info.
 * The member login presenters store true for the same flag.
 */
package com.valrorio.app.component.login.contract.impl;

import android.text.TextUtils;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.contract.LoginShopContract;
import com.valrorio.app.component.login.model.LoginShopModel;
import com.valrorio.app.component.login.model.impl.LoginShopImpl;
import com.valrorio.app.http.entity.SalesmanLoginEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 店员登陆
 */
public class LoginShopPresenter extends AbsPresenter<LoginShopContract.View, LoginShopModel>
        implements LoginShopContract.Presenter {

    public LoginShopPresenter(LoginShopContract.View view) {
        super(view);
    }

    @Override
    protected LoginShopModel createModel() {
        return new LoginShopImpl();
    }

    @Override
    public void getVerifyCode() {

    }

    @Override
    public void observationEnableClickSubmit(TextView textAccount, TextView textLoginPwd, TextView textVCode) {
        // Only the account and password streams are combined here. The result is true only when
        // both are non-empty.
        Observable.combineLatest(isEditTextInputTextObservable(textAccount),
                isEditTextInputTextObservable(textLoginPwd),
                new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean phoneParams, @NonNull Boolean pwdParams) throws Exception {
                        return phoneParams && pwdParams;
                    }
                })
                .compose(tranMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean isEnable) throws Exception {

                        // The view may already be detached when the value arrives, so it is
                        // checked before use. Enabled uses the red colour, and disabled uses the
                        // light red one.
                        if (getView() == null) return;
                        //设置按钮可用性和可用颜色
                        if (isEnable) {

                            getView().setSmsVcodeEnable(isEnable, com.valrorio.app.component.login.R.color.text_normal_red);
                        } else {

                            getView().setSmsVcodeEnable(isEnable, com.valrorio.app.component.login.R.color.bg_ligth_red);
                        }
                    }
                });
    }

    @Override
    public void login() {
        // The account and password are read from the view at call time and sent without a local
        // empty check, together with two fixed literal arguments.
        getModel().login(getView().getAccount(), getView().getPassword(), "string", "string").compose(tranMain())
                .subscribe(new HttpObserver<SalesmanLoginEntity>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(SalesmanLoginEntity dto) {
                        // The token comes from getToken on this entity, not getLoginToken as in
                        // the member logins. The role flag is saved as false, and the entity
                        // object is passed whole to the storage helper.
                        StorageHelper.Companion.saveToekn(dto.getToken());
                        StorageHelper.Companion.saveLoginRole(false);
                        StorageHelper.Companion.saveSalesmanInfoJson(dto);
                        // The stored values are kept even if the view is gone, and only the
                        // success callback is skipped.
                        if (getView() != null) {
                            getView().loginSuccess();
                        }
                    }
                });
    }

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
