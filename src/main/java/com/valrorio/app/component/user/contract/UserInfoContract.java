/*
 * Manages the profile page: loads the LoginEntity and changes one field as a key and value String
 * pair. Taking a photo needs a BaseActivity and a FragmentManager, and the View gets either the
 * image String or an error with no data.
 */
package com.valrorio.app.component.user.contract;

import android.support.v4.app.FragmentManager;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.entity.LoginEntity;
import com.valrorio.app.module.framework.BaseActivity;

/**
 * 基本信息页面
 */

public class UserInfoContract {
    public interface View extends BaseView<Presenter> {
        void setUserInfo(LoginEntity loginEntity);

        void setHeadImage(String image);

        /**
         * Pairs the state text with a boolean that picks its color.
         */
        void setVerifyState(String state,boolean stateColor);

        void takePhotoSuccess(String image);

        void takePhotoError();
    }

    public interface Presenter extends BasePresenter {
        void getUserInfo();

        void changedUserInfo(String key,String value);

        void takePhoto(BaseActivity activity, FragmentManager fragmentManager);
    }
}
