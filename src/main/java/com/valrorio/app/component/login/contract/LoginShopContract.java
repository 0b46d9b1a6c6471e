/*
 * MVP contract for merchant account login by account and password, with an image code field also
 * watched for enabling the button.
 */
package com.valrorio.app.component.login.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

/**
 * 商家登录
 */

public class LoginShopContract {
    public interface View extends BaseView<Presenter> {
        /**
         * 获取账号输入框账号
         */
        String getAccount();

        /**
         * 获取账号输入框密码
         */
        String getPassword();
        /**
         * Enabled flag plus a color resource id for the button state.
         */
        void setSmsVcodeEnable(boolean enable, int color);
        void loginSuccess();
    }

    /**
     * login reads the account and password through the view's getters rather than taking
     * arguments.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 获取图片验证码
         */
        void getVerifyCode();

        /**
         * 商家账号登录
         */
        void login();

        /**
         * 观察账号密码是否可以点击
         */
        void observationEnableClickSubmit(TextView account, TextView password, TextView imgcode);
    }
}
