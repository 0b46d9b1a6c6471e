/*
 * Binds the View to this Presenter through BaseView<Presenter>. loadTable takes a page number, a
 * page size, a keyword and a type, and the resulting entity list can only return through setList,
 * the View's only method.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface HouseSubsidiesPublicContract {
    interface View extends BaseView<Presenter>{
        void setList(List<HousePublicTableEntity> item);
    }
    interface Presenter extends BasePresenter{
        void loadTable(int pageNmber, int pageSize,String keyword,String type);
    }
}
