/*
 * Pairs the house search view with its presenter. The presenter opens filter popups by an int code
 * and loads area, tag, recommended and filtered house lists. The view receives converted house
 * lists and is told when a popup closes, with that code and a result type.
 */
package com.valrorio.app.component.search.contract;

import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.search.entity.SearchHouseEntity;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;

import java.util.List;

public class SearchHouseContract {

    public interface View extends BaseView<Presenter>{

        void setRecommondData(List<SearchHouseEntity> list);

        void setSearchHouseData(List<SearchHouseEntity> houseDatas);

        void dimissPopManager(int code, int type);
    }

    public interface Presenter extends BasePresenter{

        void showPopManager(int code, SelectTypeView selectTypeView);

        void getAreaHouse();

        void getTagList();

        void getRecommondHouseList();

        void getHouseList(MobileHouseReqHouseListDto request);
    }
}
