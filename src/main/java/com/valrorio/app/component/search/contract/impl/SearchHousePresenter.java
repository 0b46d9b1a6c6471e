/*
 * Drives the house search screen: getHouseList stores the caller's request as baseReq, then
 * fetches houses, the area list and the tag list. Five popups are built lazily on first use from
 * showPopManager. Each is wired so that a choice writes into baseReq and reruns the house query,
 * and each closing is reported to the view. Area and tag responses are cached in fields so that a
 * popup built later starts with them, and they are also pushed into a popup that already exists.
 * The request is shared and changed in place, so filters chosen in different popups accumulate
 * across queries.
 */
package com.valrorio.app.component.search.contract.impl;

import com.valrorio.app.component.common.adpter.HomeAreaTypeAdp;
import com.valrorio.app.component.common.entitiy.AddressEntity;
import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.entity.FilterEntity;
import com.valrorio.app.component.common.selectview.popwindow.PopFilterManager;
import com.valrorio.app.component.common.selectview.popwindow.PopPriceManager;
import com.valrorio.app.component.common.selectview.popwindow.PopSelectManager;
import com.valrorio.app.component.common.selectview.popwindow.SinglePopAdp;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.search.contract.SearchHouseContract;
import com.valrorio.app.component.search.model.SearchHouseModel;
import com.valrorio.app.component.search.model.conversion.SearchConversion;
import com.valrorio.app.component.search.model.impl.SearchHouseModelImpl;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto;
import com.valrorio.app.http.res.MobileHouseResHouseListDto;
import com.valrorio.app.http.res.MobileHouseResTagListDto;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchHousePresenter extends AbsPresenter<SearchHouseContract.View, SearchHouseModel> implements SearchHouseContract.Presenter{

    /**
     * Popup managers, each null until its code is first passed to showPopManager and then reused
     * for every later opening.
     */
    private PopSelectManager mJointRentManager;
    private PopSelectManager mAreaManager;
    private PopSelectManager mSortManager;
    private PopPriceManager mPriceManager;
    private PopFilterManager mFilterManager;
    /**
     * Host fragment that supplies the Context and Activity for popups and adapters; setForm must
     * have been called before the first showPopManager, because every init method reads it.
     */
    private BaseFragment mForm;
    /**
     * Code of the popup most recently opened; every dismiss listener reports this value rather
     * than a code of its own.
     */
    private int currentType;
    /**
     * Search request shared by all popups. It is the same object passed to getHouseList, so each
     * popup choice changes the caller's object too, and the popups rely on getHouseList having set
     * it before any choice is made.
     */
    private MobileHouseReqHouseListDto baseReq;

    public SearchHousePresenter(SearchHouseContract.View view) {
        super(view);
    }

    public void setForm(BaseFragment form){
        this.mForm = form;
    }

    @Override
    protected SearchHouseModel createModel() {
        return new SearchHouseModelImpl();
    }

    @Override
    public void showPopManager(int code, SelectTypeView selectTypeView) {
        // Recorded before the popup opens so that its dismiss listener can report which popup
        // closed.
        currentType = code;
        // Codes 53 to 57 select the joint rent, area, price, filter and sort popups in that order;
        // any other code opens nothing but still overwrites currentType.
        switch (code){
            case 53:
                if(mJointRentManager == null){
                    initJointRentSelectTypeManager();
                }
                mJointRentManager.showPopWindow(selectTypeView);
                break;
            case 54:
                if(mAreaManager == null){
                    initAreaManager();
                }
                mAreaManager.showPopWindow(selectTypeView);
                break;
            case 55:
                if(mPriceManager == null){
                    initPriceManager();
                }
                mPriceManager.showPopWindow(selectTypeView);
                break;
            case 56:
                if(mFilterManager == null){
                    initFilterManager();
                }
                mFilterManager.showPopWindow(selectTypeView);
                break;
            case 57:
                if(mSortManager == null){
                    initSortManager();
                }
                mSortManager.showPopWindow(selectTypeView);
                break;
        }
    }

    @Override
    public void getHouseList(MobileHouseReqHouseListDto request) {
        // Kept so that the popups can later adjust this request and query again.
        this.baseReq = request;
        // Each of the three calls only subscribes; none of them chains on another's result, so the
        // house list does not depend on areas or tags.
        startGetHouseList(baseReq);
        getAreaHouse();
        getTagList();
    }

    @Override
    public void getAreaHouse() {
        getModel().getAreaHosue()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseAreaListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseAreaListDto> mobileHouseResHouseAreaListDtos) {
                        // The field is replaced with a new list rather than refilled, which is why
                        // the adapter must be handed the new reference below.
                        addressEntities = new SearchConversion().getAddressData(mobileHouseResHouseAreaListDtos);
                        if(mAraeTypeAdp != null){
                            mAraeTypeAdp.setType2(addressEntities);
                        }
                    }
                });
    }

    @Override
    public void getTagList() {
        getModel().getMoblieTagList()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileHouseResTagListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResTagListDto> mobileHouseResTagListDtos) {
                        // The field is replaced with the converted tags, so if initFilterManager
                        // runs later it builds the popup from this newest list.
                        taglists = new SearchConversion().getFilterData(mobileHouseResTagListDtos);
                        if(mFilterManager != null){
                            mFilterManager.setTagList(taglists);
                        }
                    }
                });
    }

    @Override
    public void getRecommondHouseList() {
        // Recommended houses do not use baseReq and are shown through setRecommondData, apart from
        // the search results.
        getModel().getRecommondList()
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseListDto> mobileHouseResHouseListDtos) {
                        getView().setRecommondData(new SearchConversion().getList(mobileHouseResHouseListDtos));
                    }
                });
    }

    /**
     * The one place that sends a house query: getHouseList and every popup confirm call it with
     * the shared request, and each reply goes to setSearchHouseData. The parameter shadows the
     * field, but every caller passes baseReq.
     */
    private void startGetHouseList(MobileHouseReqHouseListDto baseReq){
        getModel().getHouseList(baseReq)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseListDto> mobileHouseResHouseListDtos) {
                        getView().setSearchHouseData(new SearchConversion().getList(mobileHouseResHouseListDtos));
                    }
                });
    }

    /**
     * Latest converted area list; it starts empty so that the area adapter has a list even before
     * the response arrives.
     */
    private List<AddressEntity> addressEntities = new ArrayList<>();
    /**
     * Latest converted tag list, empty until getTagList succeeds.
     */
    private List<FilterEntity> taglists = new ArrayList<>();

    /**
     * Area adapter, null until the area popup is built; getAreaHouse checks it before pushing new
     * data.
     */
    private HomeAreaTypeAdp mAraeTypeAdp;
    /**
     * Labels shown in the joint rent popup, in this order; the click handler maps them back by
     * exact string match, so a label edited here must also be edited there.
     */
    private String[] mJointRentDatas = {"\u4e0d\u9650",
            "\u5408\u79df",
            "\u6574\u79df"
    };
    private SinglePopAdp mJointRectAdp;
    private SinglePopAdp mSortTypeAdp;
    /**
     * Sort labels shown in this order; the sort click handler compares against the same literals,
     * so both places must change together.
     */
    private String[] sorts = {"\u7efc\u5408\u6392\u5e8f",
            "\u6700\u65b0\u53d1\u5e03",
            "\u4ef7\u683c\u4ece\u4f4e\u5230\u9ad8",
            "\u4ef7\u683c\u4ece\u9ad8\u5230\u5e95",
            "\u9762\u79ef\u4ece\u5927\u5230\u5c0f",
            "\u9762\u79ef\u4ece\u5c0f\u5230\u5927"
    };


    /**
     * Builds the joint rent popup with a single-choice adapter filled from mJointRentDatas.
     */
    private void initJointRentSelectTypeManager(){
        mJointRentManager = new PopSelectManager(mForm.getContext());
        mJointRentManager.setColumn(9);
        mJointRentManager.setCheckStyle(16);
        mJointRentManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener() {
            @Override
            public void onDismiss() {
                // The click flag marks a dismissal caused by choosing an item. It is reset here so
                // that the next close without a choice reports type 4 instead of 3.
                if(mJointRentManager.getIsClickItem()){
                    mJointRentManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType,3);
                }else{
                    getView().dimissPopManager(currentType,4);
                }
            }
        });

        mJointRectAdp = new SinglePopAdp(mForm.getActivity());
        mJointRectAdp.setSinglePopAdpListener(new SinglePopAdp.SinglePopAdpListener() {
            @Override
            public void onItemClick(String tag) {
                // The popup is closed first; then the request is updated and sent.
                mJointRentManager.dismiss(true);
                // Maps the tapped label to the rent type sent to the server: the first label
                // becomes an empty string, the second "rentCombine" and the third "rentWhole"; any
                // other label is sent unchanged.
                if("\u4e0d\u9650".equals(tag)){
                    tag = "";
                }else if("\u6574\u79df".equals(tag)){
                    tag = "rentWhole";
                }else if("\u5408\u79df".equals(tag)){
                    tag = "rentCombine";
                }
                baseReq.setRentType(tag);
                startGetHouseList(baseReq);
            }
        });
        // Copies the labels into a new list in the same order for the adapter.
        List<String> data = new ArrayList<>();
        for(int i = 0 ; i < mJointRentDatas.length; i++){
            data.add(mJointRentDatas[i]);
        }
        mJointRectAdp.setData(data);
        mJointRentManager.setCommonAdp(mJointRectAdp);
    }

    /**
     * Builds the area popup around HomeAreaTypeAdp, which is fed the area list cached by
     * getAreaHouse.
     */
    private void initAreaManager(){
        mAreaManager = new PopSelectManager(mForm.getContext());
        mAreaManager.setColumn(9);
        mAreaManager.setCheckStyle(16);
        mAreaManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener() {
            @Override
            public void onDismiss() {
                // Same dismissal reporting as the joint rent popup.
                if(mAreaManager.getIsClickItem()){
                    mAreaManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType,3);
                }else{
                    getView().dimissPopManager(currentType,4);
                }
            }
        });

        mAraeTypeAdp = new HomeAreaTypeAdp(mForm.getContext());
        // The adapter gets the list addressEntities refers to at the moment this popup is first
        // built, and is given the new list whenever the area response arrives later.
        mAraeTypeAdp.setType2(addressEntities);
        mAraeTypeAdp.setHomeAreaTypeAdpListener(new HomeAreaTypeAdp.HomeAreaTypeAdpListener() {
            @Override
            public void onHomeAreaClickConfirm(String type, AddressEntity id) {
                mAreaManager.dismiss(true);
                // Derives the distance filter from the chosen entry's name by substring, checked
                // in the order 1000, 2000, 3000. For example, a name containing "2000" but not
                // "1000" sends "2000", and a name with none of the three sends an empty string.
                String dic = "";
                if(id.getName().contains("1000")){
                    dic = "1000";
                }else if(id.getName().contains("2000")){
                    dic = "2000";
                }else if(id.getName().contains("3000")){
                    dic = "3000";
                }
                baseReq.setDistance(dic);
                startGetHouseList(baseReq);
            }
        });
        mAreaManager.setCommonAdp(mAraeTypeAdp);
    }


    /**
     * Builds the sort popup, a single-choice list filled from sorts.
     */
    private void initSortManager(){
        mSortManager = new PopSelectManager(mForm.getContext());
        mSortManager.setColumn(9);
        mSortManager.setCheckStyle(16);

        mSortManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener() {
            @Override
            public void onDismiss() {
                // Same dismissal reporting as the joint rent popup.
                if(mSortManager.getIsClickItem()){
                    mSortManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType,3);
                }else{
                    getView().dimissPopManager(currentType,4);
                }
            }
        });

        mSortTypeAdp = new SinglePopAdp(mForm.getActivity());
        mSortTypeAdp.setSinglePopAdpListener(new SinglePopAdp.SinglePopAdpListener() {
            @Override
            public void onItemClick(String tag) {
                mSortManager.dismiss(true);
                // Each label sets both fields, so a new choice fully overwrites the previous sort.
                // The first two labels send an empty order with type "comprehensive" or "new", and
                // the price and area labels pair "price" or "acreage" with ASC or DESC. A label
                // matching none keeps the previous sort but still reruns the query.
                if("\u7efc\u5408\u6392\u5e8f".equals(tag)){
                    //综合排序
                    baseReq.setSortOrder("");
                    baseReq.setSortType("comprehensive");

                } else if("\u6700\u65b0\u53d1\u5e03".equals(tag)){
                    //最新发布
                    baseReq.setSortOrder("");
                    baseReq.setSortType("new");

                }else if("\u4ef7\u683c\u4ece\u4f4e\u5230\u9ad8".equals(tag)){
                    //价格从低到高
                    baseReq.setSortOrder("ASC");
                    baseReq.setSortType("price");

                }else if("\u4ef7\u683c\u4ece\u9ad8\u5230\u5e95".equals(tag)){
                    //价格从高到低
                    baseReq.setSortOrder("DESC");
                    baseReq.setSortType("price");

                }else if("\u9762\u79ef\u4ece\u5927\u5230\u5c0f".equals(tag)){
                    //面积从大到小
                    baseReq.setSortOrder("DESC");
                    baseReq.setSortType("acreage");

                }else if("\u9762\u79ef\u4ece\u5c0f\u5230\u5927".equals(tag)){
                    //面积从小到大
                    baseReq.setSortOrder("ASC");
                    baseReq.setSortType("acreage");
                }
                startGetHouseList(baseReq);
            }
        });
        List<String> data = new ArrayList<>();
        for(int i = 0 ; i < sorts.length; i++){
            data.add(sorts[i]);
        }
        mSortTypeAdp.setData(data);
        mSortManager.setCommonAdp(mSortTypeAdp);
    }

    /**
     * Builds the price popup; unlike the list popups, it reports a range through onConfirm rather
     * than through an item adapter.
     */
    private void initPriceManager(){
        mPriceManager = new PopPriceManager(mForm.getContext());
        mPriceManager.setPopPriceMangerListener(new PopPriceManager.PopPriceMangerListener() {
            @Override
            public void onDismiss() {
                if(mPriceManager.getIsClickItem()){
                    mPriceManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType,3);
                }else{
                    getView().dimissPopManager(currentType,4);
                }
            }

            @Override
            public void onConfirm(String minPrice, String maxPrice) {
                mPriceManager.dismiss(true);
                // The minimum and maximum strings are copied into the request exactly as the popup
                // gives them, replacing any earlier range.
                baseReq.setMinPrice(minPrice);
                baseReq.setMaxPrice(maxPrice);
                startGetHouseList(baseReq);
            }
        });
    }


    /**
     * Builds the filter popup from the cached tag list and turns its confirmed tag and payment
     * choices into request fields.
     */
    private void initFilterManager(){
        // The tag list is passed in when this popup is first built, and again by getTagList when it
        // loads later.
        mFilterManager = new PopFilterManager(mForm.getContext(), taglists);
        mFilterManager.setPopFilterMangerListener(new PopFilterManager.PopFilterMangerListener() {
            @Override
            public void onDismiss() {
                if(mFilterManager.getIsClickItem()){
                    mFilterManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType,3);
                }else{
                    getView().dimissPopManager(currentType,4);
                }
            }

            @Override
            public void onConfirm(List<FilterEntity> typeList, List<FilterEntity> payList, List<FilterEntity> specialList, List<FilterEntity> custom, List<FilterEntity> others) {
                mFilterManager.dismiss(true);

                // An empty type list clears any tags from an earlier confirm in baseReq.
                if(typeList.size() != 0){
                    List<String> tags = new ArrayList<>();
                    // Each selected entity contributes its type value in list order; for example,
                    // two chosen entries give a two-item tags list.
                    for(FilterEntity entity : typeList){
                        tags.add(entity.getType());
                    }
                    baseReq.setTags(tags);
                } else {
                    baseReq.setTags(new ArrayList<String>());
                }

                // Two selected payment entries set both flags to "yes". One entry sets only the
                // matching flag to "yes" and the other to "no", judged by its name against two
                // fixed labels. An empty list, more than two entries or an unmatched single name
                // leaves both flags as earlier confirms set them.
                if(payList.size() != 0){
                    if(payList.size()==2){
                        baseReq.setReservations("yes");
                        baseReq.setImmediateCheckIn("yes");
                    }else if(payList.size()==1){
                        if("\u53ef\u9884\u8ba2".equals(payList.get(0).getName())){
                            baseReq.setReservations("yes");
                            baseReq.setImmediateCheckIn("no");
                        }else if("\u53ef\u7acb\u5373\u5165\u4f4f".equals(payList.get(0).getName())){
                            baseReq.setReservations("no");
                            baseReq.setImmediateCheckIn("yes");
                        }
                    }
                }
                startGetHouseList(baseReq);
            }
        });
    }
}
