/*
 * Changes the login password. modifyPwd takes no arguments; the View's getters supply the phone,
 * image code, SMS code and the old, new and confirm passwords.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

/**
 * 修改登录密码
 */

public class ModifyPwdContract {
    public interface View extends BaseView<Presenter> {
        void setImageCode(byte[] result);

        //短信验证码
        void setSmsCode(String sms);

        void remainTime(String time, boolean isEnable);

        /**
         * Each enable setter pairs a boolean state with an int color for the same control.
         */
        void setSubmitEnable(boolean isEnable, int color);

        void setSmsCodeEnable(boolean isEnable, int color);

        String getPhone();

        String getImageCode();

        String getSmsCode();

        String getOldPwd();

        String getNewPwd();

        String getConfirmPwd();
        //提交返回结果
        void setSubmitResult(String result);
    }

    public interface Presenter extends BasePresenter {

        //获取图片验证码
        void setImageCode();

        //获取验证码
        void setSmsCode(String phone, String type);

        //修改密码
        void modifyPwd();
    }
}
