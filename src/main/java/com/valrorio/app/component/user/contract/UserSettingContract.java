/*
 * Clears the cache and logs out; neither call takes arguments, and only logout has a View
 * callback.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public class UserSettingContract {
    public interface View extends BaseView<Presenter>{
        void logoutSuccess();
    }

    public interface Presenter extends BasePresenter {
        void clearCache();

        void logout();
    }
}
