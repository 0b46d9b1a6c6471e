/*
 * A Presenter requests an SMS code from a name and a phone, or an image code with no arguments,
 * and the View takes each result as a String.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class BankPhoneContract {
    public interface View extends BaseView<Presenter> {
        void setSmsCode(String result);//短信验证码

        void setVerifyImageCode(String result);//图片验证码

    }

    public interface Presenter extends BasePresenter {
        void getSmsCode(String name, String phone);//获取短信验证码

        void getVerifyImgCode();//获取图片验证码

    }

}
