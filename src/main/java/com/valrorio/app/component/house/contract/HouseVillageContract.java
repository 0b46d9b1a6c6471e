/*
 * Declares the contract for a community detail screen. The presenter fetches base info, house
 * types with paging, and nearby listings, all keyed by an org id except the nearby call. It also
 * sends a collect request and takes scroll offsets. The view is driven with a banner, a title and
 * address, coordinates, rent data, surroundings, a detail text, nearby listings and key/value
 * attributes. Scrolling is a round trip: sroll gets the current x and y offsets, and setScollView
 * gets them back with an extra maxTop bound for the animation.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class HouseVillageContract {
    public interface  View extends BaseView<Presener > {

        /**
         * 启动轮播
         * @param itemList 轮播数据
         * @param strings
         */
        void setBanner(List<BannerItem > itemList , List<BannerDesEntity > strings );


        /**
         * 设置标题
         * @param orgName
         * @param orgAddr
         */
        void setTitleName(String orgName, String orgAddr);


        /**
         * 设置经纬度
         * @param lat
         * @param lon
         */
        void setCoordinate(double lat,double lon);

        /**
         * 收藏接口结果
         * @param code
         * @param msg
         */
        void setCollectResults(int code,String msg);

        /**
         * 设置滚动处理
         */
        void  setScollView(int currentX  ,int  currentY ,int   maxTop);


        /**
          * 租金信息
          * @param entityList
          * @param rentMin
          */
        void setRentData(List<RecomoondEntity> entityList , String rentMin );


        /**
         * 周边数据设置
         * @param stringList
         * @param summary
         */
        void setPeripheryData( List<String>  stringList, String summary );


        /**
         * 详细介绍
         * @param content
         */
        void setDetailDes( String content);

        /**
         * 附近房源
         */
        void setNeayByData(List<RecomoondEntity> entityList);

        /**
         * Carries a flag for whether the full info is shown, plus an org id and an integer
         * position.
         */
        void setMoreVillageInfo(boolean isAll,String  orgId,int  position);


        /**
         * Receives the community attributes as a flat list of key/value entities.
         */
        void  setVillageData(List<BaseKeyValueEntity> list );

    }

    /**
     * Declares no result values: every method returns void, so loaded data can reach the screen
     * only through the View setters above.
     */
    public interface Presener extends BasePresenter {
        //社区基本信息
        void getVillageInfo(String orgId);
        //社区户型
        void getVillageHouseList(int page,int size,String orgId);
        //社区附近
        void getNearbyHouseList();

        /**
         * Takes a name string, while the other loaders here take an org id.
         */
        void clickMoreVillageInfo(String name);

        /**
         * Takes the org id and a type string; the View has setCollectResults, which carries an int
         * code and a message for a collect outcome.
         */
        void getCollectResults(String orgId, String type);
        //滑动 处理动画
        void  sroll(int currentX ,int currentY);
    }
}
