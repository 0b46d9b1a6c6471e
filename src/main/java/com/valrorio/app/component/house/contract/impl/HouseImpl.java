/*
 * Presenter for the house listing screen: it loads the recommended list, the filtered house list,
 * the area list and the tag list through HouseModel, and shows the results on the view after
 * HouseConversion. Five popups (rent type, area, price, filter, sort) are each built once on first
 * use. Every popup writes its selection into one shared request, baseReq, and then reloads the
 * list, so picks from different popups add up in the same request. getHouseList must run before
 * any popup selection, because that is where baseReq is set; setForm must run before any popup is
 * shown, because the popups take their context from mForm.
 */
package com.valrorio.app.component.house.contract.impl;

import android.util.Log;

import com.valrorio.app.component.common.adpter.HomeAreaTypeAdp;
import com.valrorio.app.component.common.entitiy.AddressEntity;
import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.entity.FilterEntity;
import com.valrorio.app.component.common.selectview.popwindow.PopFilterManager;
import com.valrorio.app.component.common.selectview.popwindow.PopPriceManager;
import com.valrorio.app.component.common.selectview.popwindow.PopSelectManager;
import com.valrorio.app.component.common.selectview.popwindow.SinglePopAdp;
import com.valrorio.app.component.house.contract.HouseContract;
import com.valrorio.app.component.house.model.HouseModel;
import com.valrorio.app.component.house.model.conversion.HouseConversion;
import com.valrorio.app.component.house.model.impl.HouseModelImpl;
import com.valrorio.app.component.house.utils.Price;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto;
import com.valrorio.app.http.res.MobileHouseResHouseListDto;
import com.valrorio.app.http.res.MobileHouseResTagListDto;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HouseImpl extends AbsPresenter<HouseContract.View, HouseModel>  implements HouseContract.Presenter
{
    /**
     * Fragment whose context and activity are handed to every popup and adapter; it stays null
     * until setForm is called.
     */
    private BaseFragment mForm;

    /**
     * Each popup pairs a manager with an adapter. Both stay null until showPopManager first asks
     * for that popup type.
     */
    private PopSelectManager mJointRentManager;
    private SinglePopAdp mJointRectAdp;

    private PopSelectManager mAreaManager;
    private HomeAreaTypeAdp mAraeTypeAdp;

    private PopPriceManager mPriceManager;

    private PopSelectManager mSortManager;
    private SinglePopAdp mSortTypeAdp;

    private PopFilterManager mFilterManager;

    /**
     * Type of the popup shown last. The dismiss callbacks run later and hand it back to the view,
     * so the view learns which popup closed.
     */
    private int currentType;
    /**
     * Starts empty and is replaced in getAreaHouse. It may still be empty when the area adapter is
     * built.
     */
    private List<AddressEntity> addressEntities = new ArrayList<>();
    private List<FilterEntity> taglists = new ArrayList<>();
    /**
     * One request object shared by all popups. A pick in one popup changes only its own fields, so
     * earlier picks stay. For example, choosing a rent type and then a price sort sends both
     * rentType and sortType/sortOrder in the next reload.
     */
    private MobileHouseReqHouseListDto baseReq;

    /**
     * The rent-type click handler compares against these exact strings, so changing a label here
     * means changing it there too.
     */
    private String[] mJointRentDatas = {"不限", "合租", "整租"};
    /**
     * initSortManager matches these exact strings to build sort type and order pairs. An edit here
     * with no matching edit there leaves the sort fields unchanged.
     */
    private String[] sorts = {"综合排序", "最新发布", "价格从低到高", "价格从高到底", "面积从大到小",
            "面积从小到大"};

    public HouseImpl(HouseContract.View view) {
        super(view);
    }

    @Override
    protected HouseModel createModel() {
        return new HouseModelImpl();
    }

    public void setForm(BaseFragment mForm) {
        this.mForm = mForm;
    }

    /**
     * 获取推荐房源
     */
    @Override
    public void getRecommondHouseList() {
        // Results go through HouseConversion before they reach the view.
        getModel().getRecommondList()
                .compose(RxSchedulerHelper.<List<MobileHouseResHouseListDto>>transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseListDto> mobileHouseResHouseListDtos) {
                        getView().setRecommondHouseListData(new HouseConversion().getList(mobileHouseResHouseListDtos));
                    }
                });
    }

    /**
     * 弹出对应的筛选控件
     *
     * @param type
     * @param typeView
     */
    @Override
    public void showPopManager(int type, SelectTypeView typeView) {
        // Stored even for a type that matches no case. In that case no popup opens, but a later
        // dismiss callback reports this value.
        this.currentType = type;
        switch (type) {
            case 53://合租：不限
                // Each manager is built once on first use and then reused. The lists captured at
                // build time, addressEntities and taglists, are handed on when they arrive later.
                if (mJointRentManager == null) {
                    initJointRentSelectTypeManager();
                }
                mJointRentManager.showPopWindow(typeView);
                break;
            case 54://大学：五角场1000米
                if (mAreaManager == null) {
                    initAreaManager();
                }
                mAreaManager.showPopWindow(typeView);
                break;
            case 55://价格
                if (mPriceManager == null) {
                    initPriceManager();
                }
                mPriceManager.showPopWindow(typeView);
                break;
            case 56://筛選
                if (mFilterManager == null) {
                    initFilterManager();
                }
                mFilterManager.showPopWindow(typeView);
                break;
            case 57://排序
                if (mSortManager == null) {
                    initSortManager();
                }
                mSortManager.showPopWindow(typeView);
                break;
        }
    }

    /**
     * 获取房源列表
     *
     * @param req
     */
    @Override
    public void getHouseList(MobileHouseReqHouseListDto req) {
        // baseReq is saved here because every popup click handler changes this same object and
        // reloads with it.
        this.baseReq = req;
        startGetHouseList(baseReq);
        // The area and tag lists load in the background. A filter popup opened before the tags
        // arrive is given them when they come.
        getAreaHouse();
        getTagList();
    }

    /**
     * 获取具体的大学的区域房源
     */
    @Override
    public void getAreaHouse() {
        getModel().getAreaHosue()
                .compose(RxSchedulerHelper.<List<MobileHouseResHouseAreaListDto>>transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseAreaListDto>>(getView(),
                        getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseAreaListDto> houseResHouseAreaListDtos) {
                        // The field is replaced rather than filled, and an area popup that was
                        // already built is given the new list.
                        addressEntities = new HouseConversion().getAddressData(houseResHouseAreaListDtos);
                        if (mAraeTypeAdp != null) {
                            mAraeTypeAdp.setType2(addressEntities);
                        }
                    }
                });
    }

    /**
     * 获取标签
     */
    @Override
    public void getTagList() {
        getModel().getMoblieTagList()
                .compose(RxSchedulerHelper.<List<MobileHouseResTagListDto>>transMain())
                .subscribe(new HttpObserver<List<MobileHouseResTagListDto>>(getView(),
                        getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResTagListDto> mobileHouseResTagListDtos) {
                        // Replaced rather than filled, and a filter popup that was already built is
                        // given the new list.
                        taglists = new HouseConversion().getFilterData(mobileHouseResTagListDtos);
                        if (mFilterManager != null) {
                            mFilterManager.setTagList(taglists);
                        }
                    }
                });
    }

    /**
     * 开始获取房源列表
     *
     * @param req
     */
    private void startGetHouseList(MobileHouseReqHouseListDto req) {
        // Every reload sends the current state of baseReq, and the converted list is handed to the
        // view.
        getModel().getHouseList(baseReq)
                .compose(RxSchedulerHelper.<List<MobileHouseResHouseListDto>>transMain())
                .subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(),
                        getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileHouseResHouseListDto> list) {
                        getView().setHouseListData(new HouseConversion().getList(list));
                    }
                });
    }

    /**
     * 出租类型
     */
    private void initJointRentSelectTypeManager()
    {
        // Builds the rent-type popup. A pick closes it, writes the rent type into baseReq and
        // reloads the list.
        mJointRentManager = new PopSelectManager(mForm.getContext());
        mJointRentManager.setColumn(9);
        mJointRentManager.setCheckStyle(16);
        mJointRentManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener(){

            @Override
            public void onDismiss() {
                // The click flag is cleared after it is read. Otherwise a later dismiss with no
                // pick would also be reported with code 3 instead of 4.
                if(mJointRentManager.getIsClickItem()) {
                    mJointRentManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                }else {
                    getView().dimissPopManager(currentType, 4);
                }
            }
        });
        mJointRectAdp = new SinglePopAdp(mForm.getActivity());
        mJointRectAdp.setSinglePopAdpListener(new SinglePopAdp.SinglePopAdpListener() {
            @Override
            public void onItemClick(String text) {
                mJointRentManager.dismiss(true);
                // "不限" maps to an empty rent type, and the other two labels map to "rentWhole" and
                // "rentCombine". Any other text is sent unchanged.
                String type = text;
                if("不限".equals(text)) {
                    type = "";
                }else if("整租".equals(text)){
                    type = "rentWhole";
                }else if("合租".equals(text)){
                    type = "rentCombine";
                }
                baseReq.setRentType(type);
                startGetHouseList(baseReq);
            }
        });

        // Copies the label array into a list, in array order, for the adapter.
        List<String> list = new ArrayList<String>();
        for(int i = 0; i < mJointRentDatas.length; i++)
            list.add(mJointRentDatas[i]);

        mJointRectAdp.setData(list);
        mJointRentManager.setCommonAdp(mJointRectAdp);
    }


    /**
     * 区域距离
     */
    private void initAreaManager() {
        // Builds the area popup. Its adapter holds the address list and reports the chosen entry
        // on confirm.
        mAreaManager = new PopSelectManager(mForm.getContext());
        mAreaManager.setColumn(9);
        mAreaManager.setCheckStyle(16);
        mAreaManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener(){

            @Override
            public void onDismiss() {
                if(mAreaManager.getIsClickItem()) {
                    mAreaManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                }else {
                    getView().dimissPopManager(currentType, 4);
                }
            }
        });

        mAraeTypeAdp = new HomeAreaTypeAdp(mForm.getContext());
        // This list may still be the empty one from construction time; getAreaHouse later gives
        // the adapter the loaded list.
        mAraeTypeAdp.setType2(addressEntities);
        mAraeTypeAdp.setHomeAreaTypeAdpListener(new HomeAreaTypeAdp.HomeAreaTypeAdpListener() {

            @Override
            public void onHomeAreaClickConfirm(String text, AddressEntity entity) {
                mAreaManager.dismiss(true);
                // The distance comes from the entry name. A name holding "2000" (and not "1000")
                // gives "2000". A name holding none of the three values gives "", and a name
                // holding "1000" gives "1000" even if it also holds another of them.
                String distance = "";
                if(entity.getName().contains("1000")) {
                    distance = "1000";
                }else if(entity.getName().contains("2000")) {
                    distance = "2000";
                }else if(entity.getName().contains("3000")) {
                    distance = "3000";
                }
                baseReq.setDistance(distance);
                startGetHouseList(baseReq);
            }
        });

        mAreaManager.setCommonAdp(mAraeTypeAdp);
    }

    /**
     * 排序管理
     */
    private void initSortManager() {
        // Builds the sort popup. Each label sets a sortType plus a sortOrder, which is empty for
        // the two non-directional sorts.
        mSortManager = new PopSelectManager(mForm.getContext());
        mSortManager.setColumn(9);
        mSortManager.setCheckStyle(16);
        mSortManager.setPopSelectMangerListener(new PopSelectManager.PopSelectMangerListener(){

            @Override
            public void onDismiss() {
                if(mSortManager.getIsClickItem()) {
                    mSortManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                }else {
                    getView().dimissPopManager(currentType, 4);
                }
            }
        });
        mSortTypeAdp = new SinglePopAdp(mForm.getActivity());
        mSortTypeAdp.setSinglePopAdpListener(new SinglePopAdp.SinglePopAdpListener() {
            @Override
            public void onItemClick(String text) {
                mSortManager.dismiss(true);
                // Example: "价格从低到高" sets price with ASC. If the text matches no label, both sort
                // fields keep their old values, but the list still reloads.
                if("综合排序".equals(text)) {
                    baseReq.setSortOrder("");
                    baseReq.setSortType("comprehensive");
                }else if("最新发布".equals(text)) {
                    baseReq.setSortOrder("");
                    baseReq.setSortType("new");
                }else if("价格从低到高".equals(text)) {
                    baseReq.setSortOrder("ASC");
                    baseReq.setSortType("price");
                }else if("价格从高到底".equals(text)) {
                    baseReq.setSortOrder("DESC");
                    baseReq.setSortType("price");
                }else if("面积从大到小".equals(text)) {
                    baseReq.setSortOrder("DESC");
                    baseReq.setSortType("acreage");
                }else if("面积从小到大".equals(text)) {
                    baseReq.setSortOrder("ASC");
                    baseReq.setSortType("acreage");
                }
                startGetHouseList(baseReq);
            }
        });

        List<String> list = new ArrayList<>();
        for(int i = 0; i < sorts.length; i++)
            list.add(sorts[i]);

        mSortTypeAdp.setData(list);
        mSortManager.setCommonAdp(mSortTypeAdp);
    }


    /**
     * Log tag for the price confirm message.
     */
    private static final String TAG = "HouseImpl";
    /**
     * 价格管理
     */
    private void initPriceManager() {
        // Builds the price popup. On confirm, both bounds are converted and written to baseReq,
        // and then the list reloads.
        mPriceManager = new PopPriceManager(mForm.getContext());
        mPriceManager.setPopPriceMangerListener(new PopPriceManager.PopPriceMangerListener(){

            @Override
            public void onDismiss() {
                if(mPriceManager.getIsClickItem()) {
                    mPriceManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                }else {
                    getView().dimissPopManager(currentType, 4);
                }
            }

            @Override
            public void onConfirm(String min, String max) {
                Log.d(TAG, "onConfirm: min="+min+" max="+max);
                mPriceManager.dismiss(true);
                // Both bounds go through the same conversion, so each one is converted or passed
                // through on its own.
                baseReq.setMinPrice(parseYuanToFen(min));
                baseReq.setMaxPrice(parseYuanToFen(max));
                startGetHouseList(baseReq);
            }
        });
    }

    /**
     * Converts a positive numeric amount with Price.getFen and returns its string form; "15"
     * becomes Price("15").getFen().toString(). Zero or negative numbers such as "0" or "-5", and
     * non-numeric text such as "abc", come back unchanged.
     */
    private String parseYuanToFen(String yuan) {
        try {
            if (Double.parseDouble(yuan) > 0) {
                return new Price(yuan).getFen().toString();
            }
            return yuan;
        } catch (NumberFormatException e) {
            // 非数字时原样返回
            return yuan;
        }
    }

    /**
     * 其他筛选
     */
    private void initFilterManager() {
        // taglists is read when the manager is built; tags that load later reach it through
        // getTagList.
        mFilterManager = new PopFilterManager(mForm.getContext(), taglists);
        // The filter popup reports five groups, and this handler writes the first two into
        // baseReq.
        mFilterManager.setPopFilterMangerListener(new PopFilterManager.PopFilterMangerListener(){

            @Override
            public void onDismiss() {
                if(mFilterManager.getIsClickItem()) {
                    mFilterManager.setIsClickItem(false);
                    getView().dimissPopManager(currentType, 3);
                }else {
                    getView().dimissPopManager(currentType, 4);
                }
            }

            @Override
            public void onConfirm(List<FilterEntity> group1, List<FilterEntity> group2,
                                  List<FilterEntity> group3, List<FilterEntity> group4,
                                  List<FilterEntity> group5) {
                mFilterManager.dismiss(true);
                // An empty group1 clears tags from an earlier confirm in the request.
                if(group1.size() != 0) {//group1：标签
                    // Each selected tag's type, not its name, is what goes into the request.
                    List<String> stringList = new ArrayList<>();
                    for(FilterEntity entity : group1) {
                        stringList.add(entity.getType());
                    }
                    baseReq.setTags(stringList);
                } else {
                    baseReq.setTags(new ArrayList<String>());
                }
                // Two selected entries set both flags to "yes". One entry sets "yes" only for the
                // flag its name matches and "no" for the other. With no entries, both flags keep
                // their values from the last confirm.
                if(group2.size() != 0) {//group2: 是否可预订
                    if(group2.size() == 2) {
                        baseReq.setReservations("yes");
                        baseReq.setImmediateCheckIn("yes");
                    }else if(group2.size() == 1) {
                        if("可预订".equals(group2.get(0).getName())) {
                            baseReq.setReservations("yes");
                            baseReq.setImmediateCheckIn("no");
                        }else if("可立即入住".equals(group2.get(0).getName())) {
                            baseReq.setReservations("no");
                            baseReq.setImmediateCheckIn("yes");
                        }
                    }
                }
                startGetHouseList(baseReq);
            }
        });
    }


    @Override
    public void detach() {
        // Nothing beyond the base class's detach happens here.
        super.detach();
    }
}
