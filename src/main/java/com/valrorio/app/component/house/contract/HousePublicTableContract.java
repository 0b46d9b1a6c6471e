/*
 * Binds the View to this Presenter through BaseView<Presenter>. loadPublicTableList filters by
 * district id, district name and keyword, and its entity list can only return through
 * setPublicTbaleList, the View's only method.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface HousePublicTableContract {
    interface View extends  BaseView<Presenter>{
        void setPublicTbaleList(List<HousePublicTableEntity> item);
    }

    interface Presenter extends  BasePresenter{
        void loadPublicTableList(String districtId,String districtName,String keyword);
    }
}
