/*
 * MVP contract for phone registration. The view supplies phone, codes and both password entries
 * and shows captcha, button states, SMS errors and the protocol article. The presenter loads the
 * captcha, sends the SMS, registers, fetches the protocol and watches five fields.
 */
package com.valrorio.app.component.login.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;

public class RegisterContract {
    /**
     * Both passwords come from separate getters, so a match check can happen in the presenter.
     */
    public interface View extends BaseView<RegisterContract.Presenter>{
        /** 设置发送验证码状态 */
        void setSmsVcodeEnable(boolean enable, int color);
        /** 设置提交状态 */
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
        /** 设置用户协议的文章内容 */
        void setProtocal(MobileCmsArticleResInfoDto articleResInfoDto);
        /** 获取输入的密码 */
        String getPassword();
        /** 获取确认密码 */
        String getConfirmPassword();
    }
    /**
     * register and sendSms take no arguments; inputs are pulled from the view.
     */
    public interface Presenter extends BasePresenter{
        /** 获取图片验证码 */
        void getVerifyCode();
        /** 获取短信 */
        void sendSms();
        /** 注册 */
        void register();
        /** 观察注册动作是否可以被触发 */
        void observationEnableClickSubmit(TextView account, TextView imgCode, TextView smsCode, TextView newPassword, TextView confirmPassword);
        /** 获取用户协议文章内容 */
        void checkProtocal();
    }
}
