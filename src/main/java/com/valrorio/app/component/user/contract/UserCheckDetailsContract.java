/*
 * Loads one check record by a String id, and the View receives a single UserCheckDetailsEntity
 * through setChickInfo.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserCheckDetailsEntity;

public interface UserCheckDetailsContract {
    interface View extends BaseView<Presenter>{
        void setChickInfo(UserCheckDetailsEntity userCheckDetailsEntity);
    }

    interface Presenter extends BasePresenter {
        void loadCheckInfo(String checkId);
    }
}
