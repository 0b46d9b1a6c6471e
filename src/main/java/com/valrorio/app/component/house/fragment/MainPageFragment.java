/*
 * Builds a housing home page from a top banner, a horizontal menu list, a horizontal hot-listing
 * list and a two-column recommendation grid. setView finds the views and attaches the adapters,
 * setEvent wires the click handlers, and setData asks the presenter for all four datasets. The
 * presenter answers through setTopBanner, setHotListData, setRecommondListData and setMenuData.
 * setEvent and setData use fields that only setView assigns, so setView has to run first. mAdsData
 * is shared between setTopBanner and the banner click listener, and a banner position indexes into
 * it.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.RxBusPolicy;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BannerWrapper;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseListActivity;
import com.valrorio.app.component.house.activity.HouseVillageMapActivity;
import com.valrorio.app.component.house.adpter.HomeHotHouseAdp;
import com.valrorio.app.component.house.adpter.HomeMenuAdp;
import com.valrorio.app.component.house.adpter.HomeRecommondAdp;
import com.valrorio.app.component.house.contract.HouseMainPageContract;
import com.valrorio.app.component.house.contract.impl.HouseMainPagePresenter;
import com.valrorio.app.component.house.entity.HotHouseEntity;
import com.valrorio.app.component.house.entity.MenuEntity;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.http.res.MobileAdResPageDto;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen that acts as the view side of HouseMainPageContract, handing all data loading to the
 * presenter it creates.
 */
public class MainPageFragment extends ContetnWithoutFragment<HouseMainPageContract.Presenter> implements HouseMainPageContract.View {
    private Banner mBanner;//顶部轮播图
    private RecyclerView mMenuRecy;//菜单
    private HomeMenuAdp mMenuAdp;
    private RecyclerView mHotRecy;//热门房源
    private HomeHotHouseAdp mHotAdp;
    private RecyclerView mRecommondRecy;//推荐房源
    private HomeRecommondAdp mRecommondAdp;
    private TextView mAddressTv;
    private RelativeLayout mSearchRel;
    /**
     * Holds the ad records in the same order as the banner items built from them, so the position
     * of a clicked banner is the index of its record here.
     */
    private List<MobileAdResPageDto> mAdsData = new ArrayList<>();
    private RelativeLayout mChangedRel;
    private LinearLayout mHotLin;
    private ImageView mBackIm;
    /**
     * Assigned in setData before any presenter request, and used by setTopBanner to fill or clear
     * the banner.
     */
    private BannerWrapper bannerWrapper;

    /**
     * Returns a new fragment with no arguments attached.
     */
    public static MainPageFragment getInstance() {
        MainPageFragment f = new MainPageFragment();
        return f;

    }

    @Override
    protected HouseMainPageContract.Presenter createPresenter() {
        // The presenter is given this fragment as its view so it can call the set...Data methods
        // back.
        return new HouseMainPagePresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflated without a parent, so the layout is not attached here.
        return LayoutInflater.from(getContext()).inflate(R.layout.house_main_index_fragment, null);
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View view) {
        // Hands back the layout's own status bar view; keepStatusBar returns true so it is kept.
        return view.findViewById(R.id.status_bar);
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @Override
    public void setView(View view) {
        mBanner = view.findViewById(R.id.home_page_banner);
        mMenuAdp = new HomeMenuAdp(getHoldingActivity());
        mMenuRecy = view.findViewById(R.id.home_page_menu_recy);
        // The menu and the hot listings both scroll sideways in a single row.
        LinearLayoutManager manager1 = new LinearLayoutManager(getHoldingActivity());
        manager1.setOrientation(OrientationHelper.HORIZONTAL);
        mMenuRecy.setLayoutManager(manager1);
        mMenuRecy.setAdapter(mMenuAdp);
        mHotAdp = new HomeHotHouseAdp(getHoldingActivity());
        mHotRecy = view.findViewById(R.id.homepage_hot_house_recy);
        LinearLayoutManager manager = new LinearLayoutManager(getHoldingActivity());
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        mHotRecy.setLayoutManager(manager);
        mHotRecy.setAdapter(mHotAdp);
        mHotLin = view.findViewById(R.id.homepage_hot_house_lin);
        mRecommondAdp = new HomeRecommondAdp(getHoldingActivity());
        mRecommondRecy = view.findViewById(R.id.homepage_recommond_recy);
        // Nested scrolling is off and the grid has two columns, so recommendations fill two per
        // row.
        mRecommondRecy.setNestedScrollingEnabled(false);
        mRecommondRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(),2));
        mRecommondRecy.setAdapter(mRecommondAdp);
        mAddressTv = view.findViewById(R.id.home_page_address_tv);
        mSearchRel = view.findViewById(R.id.home_page_search_rel);
        mChangedRel = view.findViewById(R.id.hosuepage_changed_rel);
        mBackIm = view.findViewById(R.id.back);
    }

    /**
     * Sets the banner click listener again on each start. The listener reads mAdsData only when a
     * banner is clicked, so it sees whatever list was loaded last.
     */
    public void onStart() {
        super.onStart();
        clickBanner();
    }

    @Override
    public void setEvent() {
        mAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the address opens the address picker as an added fragment.
                addFragment(SelectAddressFragment.getInstence());
            }
        });
        // Only the first tap in each one-second window gets through. Taps at 0.0s, 0.4s and 1.2s
        // give two calls, for 0.0s and 1.2s.
        RxView.clicks(mSearchRel)       //事件绑定防抖
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Calls the "CompnentSearch" component through CC with action
                        // "getIndexSearch" and searchtype "searchhouse".
                        CC.obtainBuilder("CompnentSearch")
                                .setContext(getHoldingActivity())
                                .addParam("searchtype", "searchhouse")
                                .setActionName("getIndexSearch")
                                .build()
                                .call();
                    }
                });
        mRecommondAdp.setRecommonAdpListener(new HomeRecommondAdp.RecommonAdpListener() {
            @Override
            public void onRecommonItemClick(RecomoondEntity entity) {
                // Recommended and hot items both open the same detail screen, passing the item id
                // under the "HOUSEID" extra.
                Intent intent = new Intent(getHoldingActivity(), HouseDetailActivity.class);
                intent.putExtra("HOUSEID",entity.getId());
                startActivity(intent);
            }
        });
        mHotAdp.setHomeHotHouseListener(new HomeHotHouseAdp.HomeHotHouseListener() {
            @Override
            public void onItemClick(HotHouseEntity entity) {
                Intent intent = new Intent(getHoldingActivity(), HouseDetailActivity.class);
                intent.putExtra("HOUSEID",entity.getId());
                startActivity(intent);
            }
        });
        mChangedRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter for a new batch of recommendations, which comes back through
                // setRecommondListData.
                mPresenter.getRecommond();
            }
        });
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMenuAdp.setHomeMenuListener(new HomeMenuAdp.HomeMenuListener() {
            @Override
            public void onItemClick(MenuEntity entity) {
                // Routes on the menu item's numeric type. 144 and 145 open the house list with
                // "rentWhole" or "rentCombine", and 146 opens the village map. 147 posts an
                // RxBusPolicy titled "最新推荐" and then closes the host activity. Any other type does
                // nothing.
                if(entity.getType() == 144){
                    HouseListActivity.start(getHoldingActivity(),"rentWhole");
                }else if(entity.getType() == 145){
                    HouseListActivity.start(getHoldingActivity(),"rentCombine");
                }else if(entity.getType() == 146){
                    HouseVillageMapActivity.Companion.start(getHoldingActivity());
                }else if(entity.getType() == 147){
                    RxBusPolicy policy = new RxBusPolicy();
                    policy.setTitle("最新推荐");
                    RxBus2.getInstance().post(policy);
                    getHoldingActivity().finish();
                }
            }
        });
    }


    @Override
    public void setData() {
        bannerWrapper = new BannerWrapper(mBanner);
        // The wrapper is created first because the banner callback uses it. The hot listings are
        // requested with the arguments 10 and 0.
        mPresenter.getHotHouse(10,0);
        mPresenter.getRecommond();
        mPresenter.getTopBanner();
        mPresenter.getMenu();
    }

    @Override
    public void setTopBanner(List<MobileAdResPageDto> list) {
        // Replaces the stored ads instead of appending to them, and a null list leaves the store
        // empty. This keeps click positions in line with the current banner.
        mAdsData.clear();
        if (list != null) {
            mAdsData.addAll(list);
        }
        if (list != null && !list.isEmpty()) {
            // url list
            List<BannerItem> ListUrl = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                BannerItem<String> bannerModelSingle = new BannerItem<>();
                // Each banner image URL is BaseUrl.getFileAction() followed by the ad's media
                // path, and the items keep the order of the incoming list.
                bannerModelSingle.url = BaseUrl.getFileAction() + list.get(i).getMedia();
                ListUrl.add(bannerModelSingle);
            }
            bannerWrapper.setDatas(ListUrl);
        } else {
            // A null or empty list clears the banner, so stale images are not left showing.
            bannerWrapper.clearBanner();
        }
    }

    /** 给轮播图每个Item添加点击事件 */
    public void clickBanner() {
        if (mAdsData != null) {
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (!mAdsData.isEmpty()) {
                        // The banner's position is used directly as an index, so it depends on
                        // mAdsData matching the banner's items.
                        MobileAdResPageDto model = mAdsData.get(position);
                        if ("image".equals(model.getType())) {
                            // Image ads whose URL ends in "/#/question" need a login. The token
                            // and account are appended as query parameters, giving, for example,
                            // ".../#/question?token=T&account=A". Without a login, onToLogin is
                            // called.
                            if (model.getUrl().endsWith("/#/question")) {
                                if (isLogin()) {
                                    String url = model.getUrl() + "?token=" + UserInfoHelper.getInstance().getToken();
                                    String url2 = url + "&account=" + UserInfoHelper.getInstance().getUserInfoObject().getAccount();
                                    CommonWebActivity.startWithUrl(getHoldingActivity(), model.getName(), url2);
                                } else {
                                    onToLogin();
                                }
                            } else {
                                // Other image ads open their URL as it is, passing false as the
                                // extra flag.
                                CommonWebActivity.startWithUrl(getHoldingActivity(), model.getName(), model.getUrl(), false);
                            }
                        } else if ("video".equals(model.getType())) {
                            // Video ads are shown the same way as plain image ads, and ads of any
                            // other type are ignored on click.
                            CommonWebActivity.startWithUrl(getHoldingActivity(), model.getName(), model.getUrl(), false);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void setPresenter(HouseMainPageContract.Presenter presenter) {

    }

    @Override
    public void setHotListData(List<HotHouseEntity> list) {
        // An empty list hides the whole hot-listings section, and only a non-empty list is given
        // to the adapter.
        if(list.isEmpty()){
            mHotLin.setVisibility(View.GONE);
        }else {
            mHotAdp.setData(list);
        }
    }

    @Override
    public void setRecommondListData(List<RecomoondEntity> list) {
        // The recommended list is passed straight to the adapter, both on first load and after
        // each refresh.
        mRecommondAdp.setData(list);
    }

    @Override
    public void setMenuData(List<MenuEntity> list) {
        // The menu entries go to the adapter, whose click callback is the type-based routing set
        // in setEvent.
        mMenuAdp.setData(list);
    }

}
