/*
 * Binds the View to this Presenter through BaseView<Presenter>. The paged loadTable request
 * returns void, so its rows can only arrive through setList, the View's only method.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface HouseAllowancePublicContract {
    interface View extends BaseView<Presenter>{
        void setList(List<HousePublicTableEntity> item);
    }
   interface Presenter extends BasePresenter{
        /**
         * pageNo and pageSize select the page, and name and flag are passed along as filters.
         */
        void loadTable(int pageNo, int pageSize, String name, String flag);
   }
}
