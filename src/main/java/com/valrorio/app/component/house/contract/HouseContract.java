/*
 * Declared as a class that holds public nested interfaces. The Presenter's void fetches cover a
 * filtered house list, a recommended list, tags and houses by area. The View has a setter for each
 * of these, plus select-type callbacks. showPopManager hands the Presenter a SelectTypeView
 * together with a position, and the View's dimissPopManager takes a position and a type back.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto;
import com.valrorio.app.http.res.MobileHouseResTagListDto;

import java.util.List;

public class HouseContract {

    public interface View extends BaseView<Presenter>{
        void setSelectType(String flag);
        /**
         * Receives a district name and id as a pair, so the two must come from the same district.
         */
        void setMuiltSelectType(String districtName,String districtId);

        void setHouseListData(List<RecomoondEntity> data);

        void setRecommondHouseListData(List<RecomoondEntity> data);

        void setTagList(List<MobileHouseResTagListDto> data);

        void setAreaHouse(List<MobileHouseResHouseAreaListDto> data);

        void dimissPopManager(int position, int type);
    }

    public interface Presenter extends BasePresenter{
        /**
         * The only fetch that takes arguments; all its filters travel in one
         * MobileHouseReqHouseListDto.
         */
        void getHouseList(MobileHouseReqHouseListDto dto);

        void getRecommondHouseList();

        void getTagList();

        void getAreaHouse();

        /**
         * @param position 0代表区域 1代表户型 2代表租金
         */
        void showPopManager(int position, SelectTypeView list);
    }

}
