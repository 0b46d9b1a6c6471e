/*
 * Changes the phone number. The image code arrives as raw bytes and the SMS code as a String. A
 * countdown text comes with an enable flag, and the submit and SMS buttons each get a boolean with
 * an int color.
 */
package com.valrorio.app.component.user.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

/**
 * 修改手机号合约类
 */

public class ModifyPhoneContract {
    public interface View extends BaseView<Presenter> {
        void setImageCode(byte[] result);//图片验证码

        void setSmsCode(String sms);//短信验证码

        void remainTime(String time, boolean isEnable);

        void setSubmitEnable(boolean isEnable, int color);

        void setSmsCodeEnable(boolean isEnable, int color);

        //提交返回结果
        void setSubmitResult(String result);
    }

    /**
     * observationEnableClickSubmit takes three Android TextViews rather than their text, so the
     * Presenter can read those widgets directly. subimt takes a phone number with its SMS code and
     * a second number with a second code.
     */
    public interface Presenter extends BasePresenter {
        //获取图片验证码
        void getImageCode();

        //获取验证码
        void getSmsCode(String phone, String type);

        //提交修改手机号
        void subimt(String phoneNumber, String phoneSmsCode, String popupNumber, String smsCode);

        //点击事件判断
        void observationEnableClickSubmit(TextView phone, TextView code, TextView input);
    }
}
