/*
 * Declares the version-check MVP pair: the presenter's checkVersion fetches version info, and the
 * view receives it through setCheckResult, with an optional loading display.
 */
package com.valrorio.app.update.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.update.AppVersionInfo;

//版本检查主界面
public interface AppVersionCheckContract {

    interface View extends BaseView<Presenter> {
        void setCheckResult(AppVersionInfo checkResult);
    }

    interface Presenter extends BasePresenter {
        void checkVersion(boolean needShowLoading);   //检查更新
    }

}
