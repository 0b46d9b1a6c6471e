/*
 * Pairs a paged table loader with its view. The presenter takes a page number, a page size and a
 * name filter, and the view receives the resulting list of HousePublicTableEntity rows through
 * setList.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface  HouseTalentPublicContract {
    interface  View extends  BaseView<Presenter> {

        void setList( List<HousePublicTableEntity> list);
    }

    interface  Presenter extends  BasePresenter{
      void  loadTable(int page , int limit , String  name );
    }
}
