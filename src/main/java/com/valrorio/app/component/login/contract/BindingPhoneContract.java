/*
 * MVP contract for binding a phone number to a third-party account. The view supplies phone, SMS
 * code, image code, nickname and union id and shows button states and results. The presenter loads
 * the image captcha, sends the SMS, submits the binding and watches the inputs to enable buttons.
 */
package com.valrorio.app.component.login.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;

public interface BindingPhoneContract{
    /**
     * The int argument of the two enable setters is a color resource id chosen by the presenter.
     */
    interface View extends BaseView<BindingPhoneContract.Presenter>{
        /** 设置发送验证码状态 */
        void setSmsVcodeEnable(boolean enable, int color);
        /** 设置提交绑定状态 */
        void setSubmitEnable(boolean enable, int color);
        /** 设置验证码 */
        void setVerifyCode(byte[] buff);
        /** 设置提交结果 */
        void setSubmitResluts();
        /** 获取手机号 */
        String getPhone();
        /** 获取短信验证码 */
        String getSmsCode();
        /** 获取图片验证码 */
        String getImgCode();
        /** 发送短信成功 */
        void sendSmsSuccess();
        /** 发送短信失败 */
        void getSmsCodeError(String msg);
        /** 获取昵称 */
        String getNickName();
        /** 获取UnionID */
        String getUnionId();
        /** 设置用户协议的文章内容 */
        void setProtocal(MobileCmsArticleResInfoDto articleResInfoDto);
    }
    /**
     * observationEnableClickSubmit must be called once with the view's input fields for the button
     * states to follow their contents.
     */
    interface Presenter extends BasePresenter{
        /** 获取图片验证码 */
        void getVerifyCode();
        /** 获取短信 */
        void sendSms();
        /** 绑定手机 */
        void bindingPhone();
        /** 观察发送验证码和提交是否可以点击 */
        void observationEnableClickSubmit(TextView account, TextView smsCode, TextView imgCode);
        /** 获取用户协议文章内容 */
        void checkProtocal();
    }
}
