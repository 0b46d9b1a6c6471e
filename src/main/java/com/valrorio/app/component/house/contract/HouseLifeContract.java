/*
 * Declared as a class that holds public nested interfaces. loadData fills the list through
 * setLifeList, and loadMoreData appends through setLoadMoreLifeList; setLoadMoreEnable switches
 * further loading on or off.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.LifeEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class HouseLifeContract {

    public interface View extends BaseView<Presenter>{

        void setLifeList(List<LifeEntity> Data);

        void setLoadMoreLifeList(List<LifeEntity> Data);

        void setLoadMoreEnable(boolean flag);

        /**
         * The only View method that returns a value, so the Presenter can ask how many items are
         * already shown before loading more.
         */
        int getItemCount();//获取获取的数量

    }

    public interface Presenter extends BasePresenter{

        void loadData();

        void loadMoreData();

    }

}
