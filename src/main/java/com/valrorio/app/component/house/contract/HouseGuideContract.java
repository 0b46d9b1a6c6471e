/*
 * Binds the View to this Presenter through BaseView<Presenter>. load takes no arguments and
 * returns nothing, so its entity list arrives through setLoad.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface HouseGuideContract {
    interface View extends BaseView<Presenter>{

        void setLoad(List<HosueGuideEntity> item);
    }

    interface Presenter extends  BasePresenter{
        void load();
    }
}
