/*
 * Drives the phone-binding screen. On first entry it loads an image captcha and keeps its session
 * in codeSession. sendSms and bindingPhone send that session with their requests, so they depend
 * on a captcha load having finished. A successful binding stores the token, role flag and user
 * JSON before telling the view. observationEnableClickSubmit ties text changes to the submit and
 * send-code button states.
 */
package com.valrorio.app.component.login.contract.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.contract.BindingPhoneContract;
import com.valrorio.app.component.login.model.BindingPhoneModel;
import com.valrorio.app.component.login.model.impl.BindingPhoneModelImpl;
import com.valrorio.app.http.entity.LoginEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class BindingPhonePresenter extends AbsPresenter<BindingPhoneContract.View, BindingPhoneModel> implements BindingPhoneContract.Presenter {
    private  final long mCount = 60;
    /**
     * Null until the first captcha response arrives; it is replaced on each reload.
     */
    private String codeSession; // 图片验证码会话
    /**
     * Holds the id returned by the last successful SMS send.
     */
    private String smsId;
    public BindingPhonePresenter(BindingPhoneContract.View view) {
        super(view);
    }

    @Override
    protected BindingPhoneModel createModel() {
        return new BindingPhoneModelImpl();
    }

    @Override
    protected void onFirstIn() {
        super.onFirstIn();
        // Loading here means a captcha and session exist before the user can request an SMS.
        getVerifyCode();
    }

    /** 获取图片验证码 */
    @Override
    public void getVerifyCode() {
        getModel().loadVerifyCode().compose(tranMain())
                .subscribe(new HttpObserver<Pair<String, byte[]>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<String, byte[]> result) {
                        // The view may be gone by the time the response arrives.
                        if (getView()!=null){
                            codeSession = result.getFirst();
                            getView().setVerifyCode(result.getSecond());
                        }
                    }
                });
    }

    /** 发送短信 */
    @Override
    public void sendSms() {
        String mobile =getView().getPhone();
        String authImgCode = getView().getImgCode();
        // Only the phone number and the image code are required before sending.
        if (TextUtils.isEmpty(mobile)){
            getView().showToast("请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(authImgCode)){
            getView().showToast("请输入图表验证码！");
            return;
        }
        getModel().sendSms(mobile, authImgCode,codeSession, "thirdBind")
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        if (getView()!=null){
                            smsId=s;
                            getView().sendSmsSuccess();
                        }
                    }

                    // After a service error a new captcha is loaded, which also replaces
                    // codeSession.
                    @Override
                    public void handleNormalServiceError(int httpCode, @NotNull String msg) {
                        super.handleNormalServiceError(httpCode, msg);
                        getView().getSmsCodeError(msg);
                        getVerifyCode();
                    }
                });
    }

    @Override
    public void checkProtocal() {

    }

    /** 绑定手机号 */
    @Override
    public void bindingPhone() {
        String phone = getView().getPhone();
        String smsCode = getView().getSmsCode();
        String authImgCode = getView().getImgCode();
        String nickName = getView().getNickName();
        String unionId = getView().getUnionId();
        // Only the phone number is checked; empty codes are still sent to the model.
        if (TextUtils.isEmpty(phone)){
            getView().showToast("请输入手机号！");
            return;
        }

        getModel().loginWx(phone,  smsCode, authImgCode ,codeSession , nickName, unionId).compose(tranMain())
                .subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(@NotNull LoginEntity item) {
                        // The session is saved before the view is notified, so the next screen can
                        // read the stored token and user info.
                        StorageHelper.Companion.saveToekn(item.getLoginToken());
                        StorageHelper.Companion.saveLoginRole(true);
                        StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(item));
                        getView().setSubmitResluts();
                    }
                });
    }

    /** 观察发送验证码和提交是否可以点击 */
    @Override
    public void observationEnableClickSubmit(TextView account, TextView smsCode, TextView imgCode) {
        // Two independent subscriptions: the submit state over all three fields, and the send-code
        // state over the first two arguments.
        observationSubmitEnable(account, smsCode,imgCode);
        observationVCodeEnable(account, smsCode);
    }

    /**
     * The Disposable returned by subscribe is not stored, and the lint warning for that is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void observationSubmitEnable(TextView account, TextView smsCode,TextView imgCode) {
        // combineLatest waits until each field has emitted once, then recomputes on every change.
        Observable.combineLatest(isEditTextInputTextObservable(account), isEditTextInputTextObservable(smsCode),isEditTextInputTextObservable(imgCode), new Function3<Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3) throws Exception {
                // For example, phone and SMS code filled with the image code empty gives false,
                // and the button gets bg_ligth_red.
                return (aBoolean && aBoolean2&&aBoolean3);
            }
        }).compose(tranMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enable) throws Exception {
                        if (getView()!=null){
                            if(enable){
                                getView().setSubmitEnable(enable, com.valrorio.app.component.login.R.color.text_normal_red);
                            }else{
                                getView().setSubmitEnable(enable, com.valrorio.app.component.login.R.color.bg_ligth_red);
                            }
                        }
                    }
                });
    }
    private void observationVCodeEnable(TextView account, TextView imgCode) {
        Observable.combineLatest(isEditTextInputTextObservable(account), isEditTextInputTextObservable(imgCode), new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
                // Both inputs must be non-empty for the send-code button to be enabled.
                return (aBoolean && aBoolean2 );
            }
        }).compose(tranMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enable) throws Exception {
                        if (getView()!=null){
                            if(enable){
                                getView().setSmsVcodeEnable(enable, com.valrorio.app.component.common.R.color.text_normal_black);
                            }else{
                                getView().setSmsVcodeEnable(enable, com.valrorio.app.component.common.R.color.text_normal_gary);
                            }
                        }
                    }
                });
    }
    private Observable<Boolean> isEditTextInputTextObservable(TextView text) {
        return RxTextView.afterTextChangeEvents(text).map(new Function<TextViewAfterTextChangeEvent, Boolean>() {
            @Override
            public Boolean apply(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                // Only length is checked, so text made only of spaces counts as filled.
                return !TextUtils.isEmpty(textViewAfterTextChangeEvent.view().getText());
            }
        });
    }
}
