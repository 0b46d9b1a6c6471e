/*
 * Declares the home page contract. The presenter has one loader per home section: two banner sets,
 * the homepage config list, the latest articles, the message count, recommended houses, job-fair
 * data and its url, and a configuration table. The view has a matching setter for each result. All
 * presenter methods return void, so results reach the screen through those view setters.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.common.entitiy.CmsArticleListEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileAdResPageDto;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;

import java.util.List;

/**
 * 首页
 *
 */
public class MainPageContract {

    public interface  View extends BaseView<Presenter> {


        /**
         * 首页轮播图1
         * @param data
         */
        void setTopBanner(List<MobileAdResPageDto> data);
        /**
         * 首页轮播图2
         * @param data
         */
        void setTopBanner1(List<MobileAdResPageDto> data);
//        首页配置信息
        void setHomeList(List<MobileAppHomepageResListDto> data);

        /**
         * Receives the latest CMS articles loaded by getLastedArticles.
         */
        void setArticlesList(List<CmsArticleListEntity> data);

        /**
         * The message count arrives as a String, not a number.
         */
        void setMessageNum(String num);

        /**
         * Receives one page of recommended houses as RecomoondEntity items.
         */
        void setRecommondHouse(List<RecomoondEntity> data);
        //设置推荐人才招聘
        void setJobFair(ConfigResDictListDto data);
        //设置推荐招聘URl
        void setJobFairUrl(String data);
        //设置配置表
        void setConfiguration(CommonConfigResDictListDto data);
    }

    public  interface  Presenter  extends  BasePresenter{


        /**
         * 首页轮播图
         */
        void getTopBanner();
        /**
         * A second banner loader, separate from getTopBanner; the view keeps the two sets apart
         * with setTopBanner and setTopBanner1.
         */
        void getTopBanner1();
        /**
         * Filters the homepage config by a type string and a position string.
         */
        void getHomeList(String type, String position);
        /**
         * Records a user action with a url and an integer entrance type; no view setter in this
         * contract matches it.
         */
        void addUserOperation(String url,int entranceType);
        void getLastedArticles();
        void getMessageNum();

        /**
         * Requests a page of recommended houses, with p as the page and limit as the page size.
         */
        void getRecommondHouse(int p,int limit);
        //求职hotUrl
        void getJobFairUrl();

        /**
         * Loads the job-fair data that the view receives as a ConfigResDictListDto through
         * setJobFair.
         */
        void jobFair();
        /**
         * Both the type and the isDict flag are passed as strings.
         */
        void getConfiguration(String type, String isDict);

    }
}
