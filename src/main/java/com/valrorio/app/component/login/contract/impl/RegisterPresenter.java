/*
 * Drives the phone-registration screen: it loads an image captcha, requests an SMS code, submits
 * the registration and stores the resulting login. It also watches the form's text fields to
 * enable its buttons. The captcha call yields a session string kept in codeSession, which sendSms
 * and register both pass back to the model, so a captcha load has to succeed first; onFirstIn
 * starts one on entry. Each model call goes through compose and an HttpObserver built with the
 * view and the presenter's composite disposable, and results return to the screen through
 * RegisterContract.View methods.
 */
package com.valrorio.app.component.login.contract.impl;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.login.contract.RegisterContract;
import com.valrorio.app.component.login.model.RegisterModel;
import com.valrorio.app.component.login.model.impl.RegisterModelImpl;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class RegisterPresenter extends AbsPresenter<RegisterContract.View, RegisterModel> implements RegisterContract.Presenter {

    private final long mCount = 60;

    /**
     * Session id handed back by the model when sendSms succeeds.
     */
    private String smsId;

    /**
     * Captcha session taken from the first element of the getVerifyCode result and replaced on
     * every new image load; it is sent with the typed image code in sendSms and register, and
     * stays null until a captcha load has succeeded.
     */
    private String codeSession;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    protected RegisterModel createModel() {
        return new RegisterModelImpl();
    }

    @Override
    public void getVerifyCode() {
        // The model yields a pair of the captcha session and the raw image bytes; the session is
        // stored and the bytes are handed to the view only while the view is still attached.
        getModel().loadVerifyCode()
                .compose(tranMain())
                .subscribe(new HttpObserver<Pair<String, byte[]>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Pair<String, byte[]> result) {
                        if (getView() != null) {
                            codeSession = result.getFirst();
                            getView().setVerifyCode(result.getSecond());
                        }
                    }
                });
    }

    @Override
    public void sendSms() {
        // Phone and image code are only checked for being empty, not for format; an empty phone
        // returns before the image code is checked, so at most one toast is shown.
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

        getModel().sendSms(phone, imgCode, codeSession, "register")
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String sessionId) {
                        if (getView() != null) {
                            smsId = sessionId;
                            getView().sendSmsSuccess();
                        }
                    }

                    @Override
                    public void handleNormalServiceError(int errCode, @NotNull String msg) {
                        // On a service error the message is shown and a fresh captcha is loaded,
                        // which also replaces codeSession, so the next attempt uses a new image
                        // instead of the one just submitted.
                        super.handleNormalServiceError(errCode, msg);
                        getView().getSmsCodeError(msg);
                        getVerifyCode();
                    }
                });
    }

    @Override
    public void register() {
        // Only the phone is checked here; the SMS code, both passwords and the image code go to
        // the model as typed, and the submit button is enabled only once all five fields are
        // non-empty (see observationSubmitEnable).
        String phone = getView().getPhone();
        String smsCode = getView().getSmsCode();
        String password = getView().getPassword();
        String passwordConf = getView().getConfirmPassword();
        String imgCode = getView().getImgCode();

        if (TextUtils.isEmpty(phone)) {
            getView().showToast("请输入手机号！");
            return;
        }

        getModel().register(phone, smsCode, password, passwordConf, imgCode, codeSession)
                .compose(tranMain())
                .subscribe(new HttpObserver<LoginEntity>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(LoginEntity object) {
                        //保存统一登录token
                        StorageHelper.Companion.saveToekn(object.getLoginToken());
                        //保存用户登录成功标志位
                        StorageHelper.Companion.saveLoginRole(true);
                        //保存登录用户信息
                        StorageHelper.Companion.saveUserInfoJson(JSON.toJSONString(object));
                        getView().setSubmitResluts();
                    }

                });
    }

    @Override
    public void observationEnableClickSubmit(TextView usernameTv, TextView vcodeImTv, TextView vcodeTvTv, TextView pwdTv, TextView rePwdTv) {
        //用户信息输入后可操作提交按钮
        observationSubmitEnable(usernameTv, vcodeImTv, vcodeTvTv, pwdTv, rePwdTv);
        //手机号、图形验证输入后可操作短信验证码按钮
        observationVCodeEnable(usernameTv, vcodeImTv);
    }

    @Override
    public void checkProtocal() {
        // Requests the CMS article with parent code "serviceAgreement" and hands the response to
        // the view; this call uses RxSchedulerHelper.transMain() directly rather than tranMain().
        MobileCmsArticleReqInfoDto param = new MobileCmsArticleReqInfoDto();
        param.setParentCode("serviceAgreement");
        getModel().checkProtocal(param)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileCmsArticleResInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileCmsArticleResInfoDto s) {
                        getView().setProtocal(s);
                    }
                });
    }

    /**
     * 手机号、图形验证码输入框输入后可操作短信验证码按钮
     *
     * @param usernameTv 用户名输入框
     * @param vcodeImTv 图形验证码输入框
     */
    private void observationVCodeEnable(TextView usernameTv, TextView vcodeImTv) {
        // combineLatest emits only after both fields have emitted; RxBinding's
        // afterTextChangeEvents emits the current text on subscription, so the button state is set
        // at once and then recomputed on every edit.
        Observable
                .combineLatest(isEditTextInputTextObservable(usernameTv),
                        isEditTextInputTextObservable(vcodeImTv),
                        new BiFunction<Boolean, Boolean, Boolean>() {
                            @Override
                            public Boolean apply(Boolean usernameFlag,
                                    Boolean vcodeImFlag)
                                    throws Exception {
                                return usernameFlag && vcodeImFlag;
                            }
                        })
                .compose(tranMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Enabled uses the black text colour and disabled the grey one, both from
                        // the common module's resources; the null check skips updates once the
                        // view has been detached.
                        if (getView() != null) {
                            if (aBoolean) {
                                //已输入手机号、图形验证码
                                getView().setSmsVcodeEnable(aBoolean,
                                        com.valrorio.app.component.common.R.color.text_normal_black);
                            } else {
                                getView().setSmsVcodeEnable(aBoolean,
                                        com.valrorio.app.component.common.R.color.text_normal_gary);
                            }
                        }

                    }
                });
    }

    /**
     * 用户名、图形验证码、短信验证码、密码、重复密码输入后可点击提交
     *
     * @param usernameTv 用户名
     * @param vcodeImTv 图形验证码
     * @param vcodeTvTv 短信验证码
     * @param pwdTv 密码
     * @param rePwdTv 重复密码
     */
    private void observationSubmitEnable(TextView usernameTv, TextView vcodeImTv, TextView vcodeTvTv, TextView pwdTv, TextView rePwdTv) {
        // Only non-emptiness is tested and the two passwords are not compared. Example: with
        // phone, image code, SMS code and password filled but the repeat field empty, the result
        // is false and submit is disabled on the light-red background; typing one character into
        // the repeat field makes it true and switches to the red colour.
        Observable
                .combineLatest(isEditTextInputTextObservable(usernameTv),
                        isEditTextInputTextObservable(vcodeImTv),
                        isEditTextInputTextObservable(vcodeTvTv),
                        isEditTextInputTextObservable(pwdTv),
                        isEditTextInputTextObservable(rePwdTv),
                        new Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                            @Override
                            public Boolean apply(Boolean flag1,
                                    Boolean flag2, Boolean flag3,
                                    Boolean flag4, Boolean flag5)
                                    throws Exception {
                                return flag1 && flag2 && flag3 && flag4
                                        && flag5;
                            }
                        })
                .compose(tranMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (getView() != null) {
                            if (aBoolean) {
                                getView().setSubmitEnable(aBoolean,
                                        com.valrorio.app.component.login.R.color.text_normal_red);
                            } else {
                                getView().setSubmitEnable(aBoolean,
                                        com.valrorio.app.component.login.R.color.bg_ligth_red);
                            }
                        }
                    }
                });
    }

    /**
     * Maps each after-text-change event of the field to whether its text is non-empty;
     * TextUtils.isEmpty only checks null or zero length, so a single space already counts as input
     * and yields true.
     */
    private Observable<Boolean> isEditTextInputTextObservable(TextView textView){
        return RxTextView
                .afterTextChangeEvents(textView)
                .map(new Function<TextViewAfterTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean apply(
                            TextViewAfterTextChangeEvent textViewAfterTextChangeEvent)
                            throws Exception {

                        return !TextUtils.isEmpty(textViewAfterTextChangeEvent
                                .view()
                                .getText());
                    }
                });
    }

    @Override
    protected void onFirstIn() {
        super.onFirstIn();
        // On the presenter's first entry a captcha is requested without user action, which fills
        // in both the image and codeSession.
        getVerifyCode();
    }
}
