/*
 * Declared as a class that holds public nested interfaces for a house detail screen. The
 * Presenter's void calls cover scrolling, loading detail by family id, nearby houses, collecting,
 * applying and a limit query. The View has many setters, one for each block of that detail:
 * banner, title, description, surroundings, village, base info and facilities, nearby houses,
 * phone and preview data. Neither interface returns a value, so everything loaded reaches the
 * screen through these setters.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.house.entity.BaseInfoImEntity;
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;
import com.valrorio.app.component.house.entity.ConsolidationEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailContract {

    public interface HouseDetailView extends BaseView<HouseDetailPresenter>{

        /**
         * Takes the same two scroll deltas as the Presenter's sroll plus a total height.
         */
        void setScollView(int dx, int dy, int totalHeight);

        /**
         * Both arguments are ArrayList rather than List, so implementations and callers must use
         * that concrete type.
         */
        void setBanner(ArrayList<BannerItem> imgList, ArrayList<BannerDesEntity> houseDescription);

        void setConsolidation(List<ConsolidationEntity> info);//设置不规则的图标

        void setTitleName(String name, String village);//设置顶部

        void setDetailDes(String desc);//详细区域

        void setPeripheryData(List<String> dic, String desc);//周边设施

        void setVillageData(List<BaseKeyValueEntity> village);//小区信息


        /**
         * The collect state arrives here as an int, while getCollect takes it as a String.
         */
        void setIsCollect(int isCollect,String houseId);//设置是否收藏


        void setNeayByData(List<RecomoondEntity> list);//周边房源


        void setCustomPhone(String customPhone);//客服电话


        void setHouseInfo(MobileHouseResHouseInfoDto info);//房源下一步申请数据

        void callServicePhone();//打电话


        /**
         * The houseId travels with the preview DTO, so the View gets both in one call.
         */
        void setPreviewData(MobileHouseApplyResPreviewDto mobileHouseApplyResPreviewDto,String houseId);

        void setBaseInfo(List<String> dic, List<BaseKeyValueEntity> info, String houseId);//基础信息
        /**
         * The flag string is passed with two facility lists, one for private and one for public
         * facilities.
         */
        void setBaseImgInfo(String flag, List<BaseInfoImEntity> privateFacilities, List<BaseInfoImEntity> publicFacilities);
        void showOnlineOrder();

        void showApply();

    }

    /**
     * Every method returns void; getCollect and queryLimit take the same family id that
     * getHouseDetailInfo uses.
     */
    public interface HouseDetailPresenter extends BasePresenter{
        void sroll(int dx, int dy);

        void getHouseDetailInfo(String familyId);

        void getNearByHouse();
        void getCollect(String familyId,String isCollect);//设置收藏
        /**
         * Takes both a house id and an apply id, and the preview comes back with the house id
         * through setPreviewData.
         */
        void applyHouse(String houseId,String applyId);//预览

        void queryLimit(String familyId);
    }

}
