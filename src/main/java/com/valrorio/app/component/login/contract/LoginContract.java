/*
 * MVP contract for account and password login, with a WeChat login path. The presenter logs in or
 * logs in by openId and nickname, and watches two fields to set the submit button state.
 */
package com.valrorio.app.component.login.contract;

import android.widget.TextView;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.entity.LoginEntity;

public class LoginContract {
    public interface View extends BaseView<Presenter>{
        /** 设置提交结果 */
        void setSubmitResults();

        /**
         * Color is a resource id that matches the enabled state.
         */
        void setEnableClickSubmit(boolean enable, int color);

        /**
         * Hands the view the login result together with the openId and nickname used.
         */
        void setwxLogin(LoginEntity item, String openId, String nickname);
    }

    public interface Presenter extends BasePresenter{
        /** 请求登录 */
        void login(String account, String passWord, String imageCode) throws Exception;

        void wxLogin(String openId, String nickname);

        void observationEnableClickSubmit(TextView account, TextView passWord);
    }
}
