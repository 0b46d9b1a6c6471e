/*
 * Declared as a class that holds public nested interfaces for a main page. The Presenter has four
 * void fetches, for the top banner, the menu, the recommended list and the hot houses. Each has a
 * matching View setter, and those setters are the only way the loaded lists reach the screen.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HotHouseEntity;
import com.valrorio.app.component.house.entity.MenuEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileAdResPageDto;

import java.util.List;

public class HouseMainPageContract {

    public interface View extends BaseView<Presenter>{
        void setTopBanner(List<MobileAdResPageDto> data);


        void setMenuData(List<MenuEntity> data);

        void setRecommondListData(List<RecomoondEntity> data);

        void setHotListData(List<HotHouseEntity> data);

    }

    public interface Presenter extends BasePresenter{

        /**
         * 顶部广告位
         */
        void getTopBanner();

        /**
         * 租房主菜单
         */
        void getMenu();

        void getRecommond();

        /**
         * The only paged fetch here; pageNo and pageSize choose which slice of hot houses is
         * requested.
         */
        void getHotHouse(int pageNo,int pageSize);

    }

}
