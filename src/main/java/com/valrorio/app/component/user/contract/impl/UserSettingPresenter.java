/*
 * Handles settings actions locally, without any request: logout and cache clearing. The model is
 * created by createModel, but neither method here uses it.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.common.utils.GlideCatchUtil;
import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.user.contract.UserSettingContract;
import com.valrorio.app.component.user.model.UserSettingModel;
import com.valrorio.app.component.user.model.impl.UserSettingModelImpl;

public class UserSettingPresenter extends AbsPresenter<UserSettingContract.View, UserSettingModel>
        implements UserSettingContract.Presenter {

    public UserSettingPresenter(UserSettingContract.View view) {
        super(view);
    }

    @Override
    protected UserSettingModel createModel() {
        return new UserSettingModelImpl();
    }

    @Override
    public void logout() {
        // The token, role and user info are all removed before logoutSuccess, so whatever the view
        // does next already sees the logged-out state.
        UserInfoHelper.getInstance().removeToken();
        UserInfoHelper.getInstance().removeRole();
        UserInfoHelper.getInstance().removeUserInfo();
        getView().logoutSuccess();
    }

    @Override
    public void clearCache() {
        // Runs the three GlideCatchUtil clear calls one after another. The view gets no callback
        // when they finish.
        GlideCatchUtil.getInstance().cleanCatchDisk();
        GlideCatchUtil.getInstance().clearCacheDiskSelf();
        GlideCatchUtil.getInstance().clearCacheMemory();
    }
}
