/*
 * Binds the View to this Presenter through BaseView<Presenter>. getChildrenCount looks up a matter
 * code for one id card and returns nothing, so the MatterConfigResDictInfoDto can only arrive
 * through setChildrenCount.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MatterConfigResDictInfoDto;

public interface HouseApplySubsidiesContract {
    interface View extends BaseView<Presenter>{

        void setChildrenCount(MatterConfigResDictInfoDto childrenCount);
    }

    interface Presenter extends BasePresenter{

        void getChildrenCount(String matterCode,String idCard);
    }
}
