/*
 * Drives the card list screen with three filter pop-ups for area, service type and sort order, all
 * feeding one shared request object. getCardType loads the type list first, stores it for the
 * service pop-up, sets the default type id and an app id of "0", and fetches the first 20 cards.
 * Each pop-up is built lazily on first show. On a pick, it writes one field of the request and
 * refetches, so earlier choices such as radius or sort stay in force. setForm must be called
 * before any pop-up is shown, because building one reads the fragment's context.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.common.adpter.HomeAreaTypeAdp;
import com.valrorio.app.component.common.entitiy.AddressEntity;
import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.popwindow.PopSelectManager;
import com.valrorio.app.component.found.adpter.FoundSortAdpter;
import com.valrorio.app.component.found.contract.FoundCardContract;
import com.valrorio.app.component.found.entity.FoundCardSimpleEntity;
import com.valrorio.app.component.found.model.FoundCardModel;
import com.valrorio.app.component.found.model.conversion.FoundCardConversion;
import com.valrorio.app.component.found.model.impl.FoundCardImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileUserAppServiceReqListServiceDto;
import com.valrorio.app.http.res.MobileAppTypeResListDto;
import com.valrorio.app.http.res.MobileUserAppServiceResListServiceDto;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FoundCardPresenter extends AbsPresenter<FoundCardContract.View, FoundCardModel> implements FoundCardContract.Presenter {

    private BaseFragment mForm;
    /**
     * Shared request state. Every fetch sends its current start, size, type id, app id, radius and
     * sort field together.
     */
    private MobileUserAppServiceReqListServiceDto reqParams = new MobileUserAppServiceReqListServiceDto();
    /**
     * Starts as "-1" and is replaced by the type id taken from the getCardType response.
     */
    private String typeid = "-1";

    private HomeAreaTypeAdp mAraeTypeAdp;
    private PopSelectManager mAreaManager;//区域弹窗Pop
    private List<AddressEntity> addressEntities = new ArrayList<>();
    private FoundSortAdpter mServiceAdp;
    private PopSelectManager mServiceManager;//服务类型Pop
    /**
     * Fallback service entries. Each label's array index becomes its type id, from "0" to "2".
     */
    private String[] services = {"全部", "机场贵宾", "绿色通道"};
    private List<FoundCardSimpleEntity> mServiceList = new ArrayList<>();
    private FoundSortAdpter mSortAdp;
    private PopSelectManager mSortManager;//排序Pop
    /**
     * Parallel to types: index i pairs a sort label with the sort code sent to the server, so
     * types needs an entry for every label, in the same order.
     */
    private String[] mSorts = {"综合排序", "最新发布", "价格（从低到高）", "价格（从高到低）", "结束时间（从远到近）", "结束时间（从近到远）"};
    private String[] types = {"COMPREHENSIVE", "NEWSERVICE", "PRICEASC", "PRICEDESC", "ENDTIMEDESC", "ENDTIMEASC"};
    /**
     * The last code passed to showPopManager, echoed back to the view whenever any pop-up closes.
     */
    private int currentType;

    public FoundCardPresenter(FoundCardContract.View view) {
        super(view);
    }

    public void setForm(BaseFragment form) {
        this.mForm = form;
    }

    @Override
    protected FoundCardModel createModel() {
        return new FoundCardImpl();
    }

    /**
     * Codes 65, 64 and 57 select the area, service and sort pop-ups, and each pop-up is created
     * once and then reused. Any other code shows nothing but still overwrites currentType.
     */
    @Override
    public void showPopManager(int type, SelectTypeView view) {
        this.currentType = type;
        switch (type) {
            case 65:
                if (mAreaManager == null)
                    initAreaManager();
                mAreaManager.showPopWindow(view);
                break;
            case 64:
                if (mServiceManager == null)
                    initServiceManager();
                mServiceManager.showPopWindow(view);
                break;
            case 57:
                if (mSortManager == null)
                    initSortManager();
                mSortManager.showPopWindow(view);
                break;
        }
    }

    /**
     * Changes only the paging. The type id, radius and sort already in reqParams are reused.
     */
    @Override
    public void getCardDataList(int size, int start) {
        reqParams.setStart(String.valueOf(start));
        reqParams.setSize(String.valueOf(size));
        getCardList();
    }

    @Override
    public void setAppId(String appId) {
        reqParams.setAppId(appId);
    }

    /**
     * Works like the two-argument form but also replaces the type id before fetching.
     */
    @Override
    public void getCardDataList(int size, int start, String type) {
        reqParams.setStart(String.valueOf(start));
        reqParams.setSize(String.valueOf(size));
        reqParams.setTypeId(type);
        getCardList();
    }

    /**
     * Sends reqParams as it stands at call time and hands the converted cards to the view. An
     * error goes to the base observer first and is then printed.
     */
    private void getCardList() {
        getModel().getCardListData(reqParams)
                .compose(RxSchedulerHelper.<List<MobileUserAppServiceResListServiceDto>>transMain())
                .subscribe(new HttpObserver<List<MobileUserAppServiceResListServiceDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileUserAppServiceResListServiceDto> list) {
                        getView().setDataCardList(new FoundCardConversion().getCardListData(list));
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }


    @Override
    public void getCardType() {
        getModel().getFoundIndexTypeData().compose(RxSchedulerHelper.<MobileAppTypeResListDto>transMain())
                .subscribe(
                        new HttpObserver<MobileAppTypeResListDto>(getView(), getCompositeDisposable(), true) {
                            @Override
                            public void onNext(MobileAppTypeResListDto mobileAppTypeResListDto) {
                                // The list is cleared and refilled in place rather than replaced,
                                // so it holds only the latest response.
                                mServiceList.clear();
                                mServiceList.addAll(new FoundCardConversion().getCardTypeList(mobileAppTypeResListDto));
                                typeid = new FoundCardConversion().getCardTypeId(mobileAppTypeResListDto);
                                //赋值给默认的typeid
                                reqParams.setTypeId(typeid);
                                reqParams.setAppId("0");
                                // Starts from offset 0 with a page of 20, using the default type
                                // id set just above.
                                getCardDataList(20, 0);
                            }
                        });
    }


    private void initAreaManager() {
        // The same column count of 9 and check style of 16 are used for all three pop-ups.
        mAreaManager = new PopSelectManager(mForm.getContext());
        mAreaManager.setColumn(9);
        mAreaManager.setCheckStyle(16);


        mAreaManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener() {
            @Override
            public void onDismiss() {
                // 3: closed by picking an item, 4: closed without a pick
                if (mAreaManager.getIsClickItem()) {
                    mAreaManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                } else {
                    getView().dimissPopManager(currentType, 4);
                }
            }
        });

        // The area adapter gets a single fixed entry appended to addressEntities. showPopManager
        // builds this pop-up only once, so the entry is added once.
        AddressEntity entity = new AddressEntity();
        entity.setName("萧山");
        entity.setType(1);
        addressEntities.add(entity);
        mAraeTypeAdp = new HomeAreaTypeAdp(mForm.getContext());
        mAraeTypeAdp.setType2(addressEntities);
        mAraeTypeAdp.setHomeAreaTypeAdpListener(new HomeAreaTypeAdp.HomeAreaTypeAdpListener() {
            @Override
            public void onHomeAreaClickConfirm(String city_id, AddressEntity entity) {

                    mAreaManager.dismiss(true);
                    // The radius is the first of "1000", "2000" or "3000" found in the picked
                    // name, checked in that order. A name containing none of them sends an empty
                    // radius. Example: a name containing "2000" but not "1000" sends radius
                    // "2000".
                    String name = "";
                    if (entity.getName().contains("1000")) {
                        name = "1000";
                    } else if (entity.getName().contains("2000")) {
                        name = "2000";
                    } else if (entity.getName().contains("3000")) {
                        name = "3000";
                    }
                    reqParams.setRadius(name);
                    getCardList();
            }
        });
        mAreaManager.setCommonAdp(mAraeTypeAdp);

    }

    //服务类型
    private void initServiceManager() {
        mServiceManager = new PopSelectManager(mForm.getContext());
        mServiceManager.setColumn(9);
        mServiceManager.setCheckStyle(16);
        mServiceManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener() {
            @Override
            public void onDismiss() {
                if (mServiceManager.getIsClickItem()) {
                    mServiceManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                } else {
                    getView().dimissPopManager(currentType, 4);
                }
            }
        });
        List<FoundCardSimpleEntity> list = new ArrayList<>();
        // Builds fallback entries from services. They are used only if getCardType has not yet
        // filled mServiceList when this pop-up is first built.
        for (int i = 0; i < services.length; i++) {
            FoundCardSimpleEntity entity = new FoundCardSimpleEntity();
            entity.setType(String.valueOf(i));
            entity.setName(services[i]);
            list.add(entity);
        }
        mServiceAdp = new FoundSortAdpter(mForm.getActivity());
        mServiceAdp.setSimpleAdpterListener(new FoundSortAdpter.SimpleAdpterListener() {
            @Override
            public void onItemClick(FoundCardSimpleEntity entity) {
                mServiceManager.dismiss(true);
                // The entry's type becomes the request type id, replacing the default set by
                // getCardType.
                reqParams.setTypeId(entity.getType());
                getCardList();
            }
        });
        if (mServiceList.isEmpty()) {
            mServiceAdp.setData(list);
        } else {
            mServiceAdp.setData(mServiceList);
        }
        mServiceManager.setCommonAdp(mServiceAdp);
    }

    public void initSortManager() {
        mSortManager = new PopSelectManager(mForm.getContext());
        mSortManager.setColumn(9);
        mSortManager.setCheckStyle(16);
        mSortManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener() {
            @Override
            public void onDismiss() {
                if (mSortManager.getIsClickItem()) {
                    mSortManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                } else {
                    getView().dimissPopManager(currentType, 4);
                }
            }
        });
        List<FoundCardSimpleEntity> list = new ArrayList<>();
        // Builds one entry per sort label, paired with its matching code from types.
        for (int i = 0; i < mSorts.length; i++) {
            FoundCardSimpleEntity entity = new FoundCardSimpleEntity();
            entity.setType(types[i]);
            entity.setName(mSorts[i]);
            list.add(entity);
        }
        mSortAdp = new FoundSortAdpter(mForm.getActivity());
        mSortAdp.setData(list);
        mSortAdp.setSimpleAdpterListener(new FoundSortAdpter.SimpleAdpterListener() {
            @Override
            public void onItemClick(FoundCardSimpleEntity entity) {
                mSortManager.dismiss(true);
                // Only the sort field changes. Type id, radius and paging keep their current
                // values, so the fetch reuses the last start offset.
                reqParams.setSortField(entity.getType());
                getCardList();
            }
        });
        mSortManager.setCommonAdp(mSortAdp);
    }

}
