/*
 * Loads the data for a home page screen and pushes each result to the view. Each public request
 * method builds any request values it needs and calls one method of the model that createModel
 * supplies. It composes the stream with a main-thread transformer and subscribes an HttpObserver,
 * which is given the view and the presenter's composite disposable. That observer forwards the
 * payload to a matching view setter in onNext. The presenter keeps no fields of its own, so the
 * request methods can be called in any order and repeatedly, and each call starts its own
 * subscription.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.MainPageContract;
import com.valrorio.app.component.house.entity.BaseLifeEntity;
import com.valrorio.app.component.house.model.MainPageModel;
import com.valrorio.app.component.house.model.conversion.HouseConversion;
import com.valrorio.app.component.house.model.conversion.MainPageConversion;
import com.valrorio.app.component.house.model.impl.MainPageModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileAdReqPageDto;
import com.valrorio.app.http.res.CmsResArticleListDto;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileAdResPageDto;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;
import com.valrorio.app.http.res.MobileHouseResHouseListDto;

import java.util.ArrayList;
import java.util.List;

public class MainPagePresenter extends AbsPresenter<MainPageContract.View, MainPageModel> implements MainPageContract.Presenter {


    public MainPagePresenter(MainPageContract.View view) {
        super(view);
    }

    /**
     * Overrides AbsPresenter's model factory; the request methods below reach the model only
     * through getModel(), so the data source is chosen here.
     */
    @Override
    protected MainPageModel createModel() {
        return new MainPageModelImpl();
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void getMessageNum() {

    }

    /**
     * Requests the first page of ads for the "homePage" position, with start 0 and size 5 sent as
     * the strings "0" and "5". A null list is dropped, so setTopBanner only receives a real list.
     */
    @Override
    public void getTopBanner() {
        MobileAdReqPageDto mobileAdReqPageDto = new MobileAdReqPageDto();
        mobileAdReqPageDto.setSize(String.valueOf(5));
        mobileAdReqPageDto.setStart(String.valueOf(0));
        mobileAdReqPageDto.setPosition("homePage");
        getModel().getAdsData(mobileAdReqPageDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileAdResPageDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileAdResPageDto> mobileAdResPageDtos) {
                        if (mobileAdResPageDtos != null) {
                            getView().setTopBanner(mobileAdResPageDtos);
                        }
                    }
                });
    }

    /**
     * Same request shape as getTopBanner, but for the "homeVideo" position with size 10 ("10").
     * Here the guard is on the view rather than the list, so a null list still reaches
     * setTopBanner1 whenever getView() is non-null.
     */
    @Override
    public void getTopBanner1() {
        MobileAdReqPageDto mobileAdReqPageDto = new MobileAdReqPageDto();
        mobileAdReqPageDto.setSize(String.valueOf(10));
        mobileAdReqPageDto.setStart(String.valueOf(0));
        mobileAdReqPageDto.setPosition("homeVideo");
        getModel().getAdsData(mobileAdReqPageDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileAdResPageDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileAdResPageDto> mobileAdResPageDtos) {
                        if (getView() != null) {
                            getView().setTopBanner1(mobileAdResPageDtos);
                        }
                    }
                });
    }

    /**
     * Passes an empty string, 0, 6, "updateTime" and "DESC" to the article-list call. The result
     * is mapped through MainPageConversion.getList, so the view gets converted items rather than
     * the raw DTOs.
     */
    @Override
    public void getLastedArticles() {
        getModel().getCmsArticleList("", 0, 6, "updateTime", "DESC")
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<CmsResArticleListDto>>(getView(), getCompositeDisposable(), true) {

                    @Override
                    public void onNext(List<CmsResArticleListDto> cmsResArticleListDtos) {
                        getView().setArticlesList(MainPageConversion.getList(cmsResArticleListDtos));
                    }
                });
    }

    /**
     * currPage and pageSize are not forwarded: getRecommondData takes no arguments, so every call
     * fetches the same set. A fresh HouseConversion maps it before setRecommondHouse.
     */
    @Override
    public void getRecommondHouse(int currPage, int pageSize) {
        getModel().getRecommondData()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseListDto> mobileHouseResHouseListDtos) {
                        getView().setRecommondHouse(new HouseConversion().getList(mobileHouseResHouseListDtos));
                    }
                });
    }

    /**
     * Calls setJobFair once for every dictionary entry whose value equals "mobileBaseUrl", so with
     * two matches the view is updated twice and the later one wins. A null or empty list leaves
     * the view untouched.
     */
    @Override
    public void jobFair() {
        getModel().jobFair()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<ConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<ConfigResDictListDto> configResDictListDtos) {
                        if (configResDictListDtos != null && configResDictListDtos.size() > 0) {
                            for (ConfigResDictListDto configResDictListDto : configResDictListDtos) {
                                if ("mobileBaseUrl".equals(configResDictListDto.getValue())) {
                                    getView().setJobFair(configResDictListDto);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same dictionary request as jobFair but hands over only the label of the first entry
     * valued "mobileBaseUrl", and the return stops the scan there. An empty list shows the failure
     * toast; a non-empty list with no match ends without any view call.
     */
    @Override
    public void getJobFairUrl() {
        getModel().jobFair()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<ConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<ConfigResDictListDto> configResDictListDtos) {
                        if (!configResDictListDtos.isEmpty()) {
                            for (ConfigResDictListDto configResDictListDto : configResDictListDtos) {
                                if ("mobileBaseUrl".equals(configResDictListDto.getValue())) {
                                    getView().setJobFairUrl(configResDictListDto.getLabel());
                                    return;
                                }
                            }
                        } else {
                            getView().showToast("获取招聘会地址失败！");
                        }
                    }
                });
    }

    /**
     * Reports an operation name and its count to the server. onNext is empty, so the returned
     * string is discarded and the screen does not change.
     */
    @Override
    public void addUserOperation(String operation, int count) {
        getModel().addUserOperation(operation, count)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    /**
     * getApplyManual receives type and parentCode exactly as given, and the whole response object
     * goes to setConfiguration unconverted.
     */
    @Override
    public void getConfiguration(String type, String parentCode) {
        getModel().getApplyManual(type, parentCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<CommonConfigResDictListDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(CommonConfigResDictListDto commonConfigResDictListDto) {
                        getView().setConfiguration(commonConfigResDictListDto);
                    }
                });
    }

    /**
     * cityId and areaId go straight to the model, and the returned list reaches setHomeList as it
     * is, with no null check or conversion.
     */
    @Override
    public void getHomeList(String cityId, String areaId) {
        getModel().getHomeList(cityId, areaId)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileAppHomepageResListDto>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<MobileAppHomepageResListDto> mobileAppHomepageResListDtoList) {
                        getView().setHomeList(mobileAppHomepageResListDtoList);
                    }
                });
    }

    private List<BaseLifeEntity> getLifeEntity() {
        List<BaseLifeEntity> lists = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            BaseLifeEntity entity = new BaseLifeEntity();
            entity.setTitle("生活手册：：" + String.valueOf(i));
            lists.add(entity);
        }
        return lists;
    }
}
