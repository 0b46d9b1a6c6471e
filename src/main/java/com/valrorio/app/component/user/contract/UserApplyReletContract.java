/*
 * Loads renewal data by a String applyId, and the View takes the result as one
 * MobileHouseApplyResPreviewDto.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;

public interface UserApplyReletContract {
    interface View extends BaseView<Presenter>{
        void setRelet(MobileHouseApplyResPreviewDto mobileHouseApplyResRetrialPreviewDto);
    }

    interface Presenter extends BasePresenter {
        void loadRelet(String applyId);

    }
}
