/*
 * MVP contract for resetting a password by SMS. The view shows captcha, countdown and results. The
 * presenter fetches an image code, requests an SMS code with phone and image code, and submits the
 * sign id, SMS code, phone and both password entries.
 */
package com.valrorio.app.component.login.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class FindPasswordContract {
    public interface View extends BaseView<FindPasswordContract.Presenter>{
        /** 设置发送验证码状态 */
        void setSmsVcodeEnable(boolean enable, int color);
        /** 设置提交状态 */
        void setSubmitEnable(boolean enable, int color);
        /** 设置提交结果 */
        void setSubmitResluts(String msg);
        /** 设置图片验证码 */
        void setImageCode(byte[] image);

        /**
         * Receives a time text along with an enabled flag for the send-code control.
         */
        void remainTime(String time,boolean enable);

        /**
         * The sign id received here is the kind of value that submit takes as its first argument.
         */
        void setSmsSuccess(String smsSignId);

        void setSmsFail(String msg);
    }
    public interface Presenter extends BasePresenter{
        /** 获取图片验证码 */
        void getImageCode();
        /** 获取短信验证码 */
        void getSmsVCode(String inputPhoneNumber,String inputImageCode);
        /** 提交 */
        void submit(String signId,String smsCode, String phone, String password, String confirmPassword);
        /** 观察发送验证码和提交是否可以点击 */
        void observationEnableClickSubmit(TextView account, TextView imgCode, TextView smsCode, TextView newPassword, TextView confirmPassword);
    }
}
