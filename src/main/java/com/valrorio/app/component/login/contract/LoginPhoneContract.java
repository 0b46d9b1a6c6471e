/*
 * MVP contract for logging in by phone with SMS and image captcha codes. The view supplies the
 * inputs and shows button states, the captcha bytes and the outcome. The presenter loads the
 * captcha, sends the SMS, logs in and watches three fields.
 */
package com.valrorio.app.component.login.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class LoginPhoneContract {
    /**
     * clearImgCode lets the presenter empty the image-code field.
     */
    public interface View extends BaseView<Presenter>{
        /** 设置发送验证码状态 */
        void setSmsVcodeEnable(boolean enable, int color);
        /** 设置提交状态 */
        void setSubmitEnable(boolean enable, int color);
        /** 设置验证码 */
        void setVerifyCode(byte[] buff);
        /** 设置提交结果 */
        void setSubmitResults();
        /** 获取手机号 */
        String getPhone();
        /** 发送短信成功 */
        void sendSmsSuccess();
        /** 获取短信验证码 */
        String getSmsCode();
        /** 获取图片验证码 */
        String getImgCode();
        /** 登录成功 */
        void setLoginSuccess();
        /** 清除图片验证码 */
        void clearImgCode();
    }

    /**
     * login takes no arguments; the presenter reads the inputs through the view's getters.
     */
    public interface Presenter extends BasePresenter{
        /** 获取图片验证码 */
        void getVerifyCode();
        /** 获取短信 */
        void sendSms();
        /** 登录 */
        void login();
        /** 观察发送验证码和提交是否可以点击 */
        void observationEnableClickSubmit(TextView account, TextView smsCode, TextView imgCode);
    }
}
