/*
 * Drives a home screen. It inflates the layout and wires two image banners, a four-column entry
 * grid, a two-column recommended-house grid and a two-column article grid, then asks the presenter
 * for each data set in setData and again on pull-to-refresh. Presenter callbacks copy results into
 * lists that the adapters and click listeners already hold, so those lists are cleared and
 * refilled in place rather than replaced. The refresh spinner is stopped only in setTopBanner1.
 * Taps open web pages, CC component calls or activities, some of them gated on login, real-name
 * verification, or camera or audio permission.
 */
package com.valrorio.app.component.house.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.activity.CommonActivity1;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.CmsArticleListEntity;
import com.valrorio.app.component.common.fragment.CommonWebFragment;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BannerWrapper;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.common.utils.DisplayImageLoader2;
import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseDetailMainActivity;
import com.valrorio.app.component.house.activity.SweepActivity;
import com.valrorio.app.component.house.adpter.HomeRecommondAdp;
import com.valrorio.app.component.house.adpter.HouseCmsListAdp;
import com.valrorio.app.component.house.adpter.HouseTypeAdp;
import com.valrorio.app.component.house.contract.MainPageContract;
import com.valrorio.app.component.house.contract.impl.MainPagePresenter;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.component.lib.core.utils.RxBus2;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;
import com.valrorio.app.http.api.BaseRequest;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MobileAdResPageDto;
import com.valrorio.app.http.res.MobileAppHomepageResListDto;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 首页
 */
public class MainPageFragment2 extends ContetnWithoutFragment<MainPageContract.Presenter> implements MainPageContract.View {

    private LinearLayout mSearchRel;
    private FrameLayout mNewsFrame;
    private TextView mNewsNumTv;
    private Banner mTopBanner;
    private Banner mTopBanner1;
    private ImageView mRentIm, mCardIm;
    private RecyclerView mRecommondRecy;
    private HomeRecommondAdp mRecommondAdp;
    /**
     * Created in setData, not setView, so the banner callbacks can only run after setData has
     * built them.
     */
    private BannerWrapper bannerWrapper, bannerWrapper1;
    private RelativeLayout mChangedRel;
    private View view5213;
    /**
     * Job-fair config, stored only when setJobFair sees it enabled; setJobFairUrl reads its label.
     */
    private ConfigResDictListDto dto;
    private TextView tvSweep;
    private RecyclerView recCmsList;
    private HouseCmsListAdp cmsListAdp;
    /**
     * The same instance is handed to cmsListAdp and indexed by its click handler, so it must be
     * refilled in place and never reassigned.
     */
    private ArrayList<CmsArticleListEntity> cmsArticleListEntityList = new ArrayList<>();
    /**
     * Backing list of typeAdp, read by position in its click handler; setHomeList refills this
     * very instance.
     */
    private List<MobileAppHomepageResListDto> homeList = new ArrayList<>();

    private HouseTypeAdp typeAdp;
    private RecyclerView recType;
    private View statusBar;
    private NestedScrollView scrollView;
    private SmartRefreshLayout srlHomeRefresh;

    /**
     * Builds a fresh instance with no arguments on every call.
     */
    public static MainPageFragment2 getInstence() {
        return new MainPageFragment2();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MainPageContract.Presenter createPresenter() {
        return new MainPagePresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.house_mainpage_fragment2, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a static flag on CommonWebFragment, which is shared by every user of that class,
        // each time this fragment is created.
        CommonWebFragment.IS_FIRSTRUN = true;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public View getStatusBar(@NotNull View view) {
        // Returns the bar found in setView, so it is null if asked before setView has run.
        return statusBar;
    }

    @Override
    public void setView(View createView) {
        getContext().getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        tvSweep = createView.findViewById(R.id.tv_sweep);
        mSearchRel = createView.findViewById(R.id.homepage_search_rel);
        mNewsFrame = createView.findViewById(R.id.homepage_frame_news);
        mNewsNumTv = createView.findViewById(R.id.homepage_news_num_tv);
        mTopBanner = createView.findViewById(R.id.homepage_banner);
        mTopBanner1 = createView.findViewById(R.id.homepage_banner1);
        mRentIm = createView.findViewById(R.id.homepage_rent);
        mCardIm = createView.findViewById(R.id.homepage_card);
        // Nested scrolling is turned off on the inner grids so the surrounding NestedScrollView
        // does all the scrolling.
        mRecommondAdp = new HomeRecommondAdp(getHoldingActivity());
        mRecommondRecy = createView.findViewById(R.id.homepage_recommond_recy);
        mRecommondRecy.setNestedScrollingEnabled(false);
        mRecommondRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 2));
        mRecommondRecy.setAdapter(mRecommondAdp);
        mChangedRel = createView.findViewById(R.id.hosuepage_changed_rel);
        view5213 = createView.findViewById(R.id.homepage_5213);
        recCmsList = createView.findViewById(R.id.rec_cms_list);
        recType = createView.findViewById(R.id.rec_type);
        statusBar = createView.findViewById(R.id.status_bar);
        scrollView = createView.findViewById(R.id.scroll_view);
        srlHomeRefresh = createView.findViewById(R.id.srl_home_refresh);
        // These helpers use the views found above, so they must stay after the findViewById calls.
        setRecType();
        setRecCmsList();
        setScrollView();
        setRefreshLayout();
    }

    private void setScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the status bar over the first 40 px of scroll. Past 40 it is opaque white,
                // and at 0 or less it takes the bg color. In between it takes the bg color with
                // alpha scrollY*255/40; for example, scrollY 20 gives 5100/40.0 = 127.5, which
                // rounds to 128.
                if (scrollY > 40) {
                    statusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    statusBar.getBackground().setAlpha(255);
                } else if (scrollY <= 0) {
                    statusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg));
                } else {
                    statusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg));
                    statusBar.getBackground().setAlpha(Math.round(scrollY * 255 / 40.0F));
                }
            }
        });
    }

    private void setRefreshLayout() {
        srlHomeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Repeats the six requests made in setData with the same arguments, but not the
                // audio permission prompt; the spinner stops when setTopBanner1 delivers.
                mPresenter.getLastedArticles();
                mPresenter.jobFair();
                mPresenter.getRecommondHouse(0, 20);
                mPresenter.getHomeList("8", "0");
                mPresenter.getTopBanner();
                mPresenter.getTopBanner1();
            }
        });
    }

    private void setRecCmsList() {
        cmsListAdp = new HouseCmsListAdp(cmsArticleListEntityList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recCmsList.setNestedScrollingEnabled(false);
        recCmsList.setLayoutManager(manager);
        recCmsList.setAdapter(cmsListAdp);
        cmsListAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, which setArticlesList sorted in place, so
                // the title and URL come from the row that was tapped. The page address is built
                // by BaseRequest from the article's url field.
                String url = new BaseRequest().getCMSHtmlUrlById(cmsArticleListEntityList.get(position).getUrl(), null);
                CommonWebActivity.startWithUrl(getHoldingActivity(), cmsArticleListEntityList.get(position).getTitle(), url);
            }
        });
    }

    private void setRecType() {
        // The adapter wraps homeList directly, so this notify shows an empty grid until
        // setHomeList fills the list.
        typeAdp = new HouseTypeAdp(homeList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recType.setAdapter(typeAdp);
        recType.setLayoutManager(manager);
        recType.setNestedScrollingEnabled(false);
        typeAdp.notifyDataSetChanged();
        typeAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobileAppHomepageResListDto dto = homeList.get(position);
                if (dto.getUrl().contains("http://") || dto.getUrl().contains("https://")) {
                    if (isLoginVerity(dto.getLoginRequired(), dto.getRealNameRequired())) {
                        if (dto.getUrl().contains("?")) {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), "", dto.getUrl() + "&mobile=" + getPhone(), false);
                        } else {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), "", dto.getUrl() + "?mobile=" + getPhone(), false);
                        }
                    }
                } else if (dto.getUrl().contains("talenthome://home/all")) {
                    RxBus2.Companion.getInstance().post("FOUND_INDEX");
                } else if (dto.getUrl().equals("智能问答")) {
                    // When audio permission is missing, this tap only asks for it and opens
                    // nothing; the user has to tap again once it is granted.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSION_AUDIO, GET_RECODE_AUDIO);
                    } else {
                        Intent intent = new Intent(getContext(), CommonActivity1.class);
                        intent.putExtra("url", dto.getUrl());
                        startActivity(intent);
                    }
                } else {
                    // Both the web branch and the intent branch open nothing unless isLoginVerity
                    // accepts the item's login and real-name flags.
                    if (isLoginVerity(dto.getLoginRequired(), dto.getRealNameRequired())) {
                        try {
                            // startActivity throws when no app handles the URI's scheme; the catch
                            // turns that into a toast instead of a crash.
                            Uri uri = Uri.parse(dto.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("非常抱歉，正在开发中！");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setEvent() {
        mRecommondAdp.setRecommonAdpListener(new HomeRecommondAdp.RecommonAdpListener() {
            @Override
            public void onRecommonItemClick(RecomoondEntity entity) {
                // Opens the house detail page using only the tapped entity's id.
                HouseDetailActivity.start(getHoldingActivity(), entity.getId());
            }
        });

        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a double tap does not open two screens. The same rule applies to the three buttons
        // below.
        RxView.clicks(mSearchRel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CC.obtainBuilder("CompnentSearch").setContext(getHoldingActivity()).addParam("searchtype", "").setActionName("getIndexSearch").build().call();
            }
        });

        RxView.clicks(tvSweep).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestCameraPermission();
            }
        });

        RxView.clicks(mRentIm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                HouseDetailMainActivity.start(getHoldingActivity());
            }
        });

        RxView.clicks(mCardIm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the found component's card page with typeId "4" and an empty appId.
                CC.obtainBuilder("ComponentFound").setContext(getHoldingActivity()).setActionName("getIndexCardFound").addParam("typeId", "4").addParam("appId", "").build().call();
            }
        });

        mChangedRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the recommended list again with the same arguments as setData; the new
                // result replaces the grid through setRecommondHouse.
                mPresenter.getRecommondHouse(0, 20);
            }
        });

        view5213.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: logged in and verified opens the component, logged in but not
                // verified goes to verification, and not logged in goes to login.
                if (isLogin()) {
                    if (isVerifityPass()) {
                        CC.obtainBuilder("Component5213").setContext(getHoldingActivity()).build().call();
                    } else {
                        toVerity();
                    }
                } else {
                    onToLogin();
                }
            }
        });
    }

    private void requestCameraPermission() {
        // Once camera permission is granted the scan screen opens. A denial shows the same toast
        // whether or not neverAskAgain is set.
        new PermissionBuilder(getActivity()).addPermission(Permissions.CAMERA).setCallback(new ReqPermissionCallback() {
            @Override
            public void granted(String permission) {
                startActivity(new Intent(getContext(), SweepActivity.class));
            }

            @Override
            public void denied(boolean neverAskAgain) {
                showToast("此功能需要相机权限，请打开相关权限");
            }
        }).request();
    }

    /**
     * Request code used by both audio permission requests in this class.
     */
    private static final int GET_RECODE_AUDIO = 1;

    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 申请录音权限
     */
    public void verifyAudioPermissions() {
        // Check if we have audio recording permission
        int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        // Asks only when the permission is not already granted. Called from setData, so the prompt
        // comes up on first load and not on the tap.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(getActivity(), PERMISSION_AUDIO, GET_RECODE_AUDIO);
        }
    }

    @Override
    public void setData() {
        // The wrappers are built before the requests below so that the banner callbacks find them.
        // The second one uses DisplayImageLoader2, while the first uses the wrapper's default
        // loader.
        bannerWrapper = new BannerWrapper(mTopBanner);
        bannerWrapper1 = new BannerWrapper(mTopBanner1, new DisplayImageLoader2());
        mPresenter.getLastedArticles();
        mPresenter.jobFair();
        mPresenter.getRecommondHouse(0, 20);
        mPresenter.getHomeList("8", "0");
        mPresenter.getTopBanner();
        mPresenter.getTopBanner1();
        verifyAudioPermissions();
    }

    @Override
    public void setTopBanner(List<MobileAdResPageDto> data) {
        // mAdsData is kept index-aligned with the banner items, so a click position maps back to
        // the same ad.
        mAdsData.clear();
        mAdsData.addAll(data);
        if (data != null && !data.isEmpty()) {
            List<BannerItem> mTopBannerItemList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                BannerItem mItem = new BannerItem();
                // Each item's image address is the file-action prefix plus the ad's media path.
                // Video ads also carry the play icon as an extra; for example, ads typed [image,
                // video] give two items, and only the second has the overlay.
                mItem.url = BaseUrl.getFileAction() + data.get(i).getMedia();
                if ("video".equals(data.get(i).getType())) {
                    mItem.mExtra = R.drawable.homepage_part0_play;
                }
                mTopBannerItemList.add(mItem);
            }
            bannerWrapper.setDatas(mTopBannerItemList);
        } else {
            // An empty result clears the banner instead of leaving stale slides.
            bannerWrapper.clearBanner();
        }
    }

    /**
     * These lists are created with the fragment and only ever cleared and refilled. The click
     * listeners set in banner() read them at click time, so data that arrives after onStart is
     * still seen.
     */
    private List<MobileAdResPageDto> mAdsData = new ArrayList<>();
    private List<MobileAdResPageDto> mAdsData1 = new ArrayList<>();

    @Override
    public void setTopBanner1(List<MobileAdResPageDto> data) {
        // Same conversion as setTopBanner, but it reads from mAdsData1 after copying, and it also
        // ends the refresh.
        mAdsData1.clear();
        mAdsData1.addAll(data);
        if (mAdsData1 != null && !mAdsData1.isEmpty()) {
            List<BannerItem> mTopBannerItemList = new ArrayList<>();
            for (int i = 0; i < mAdsData1.size(); i++) {
                BannerItem mItem = new BannerItem();
                mItem.url = BaseUrl.getFileAction() + mAdsData1.get(i).getMedia();
                if ("video".equals(mAdsData1.get(i).getType())) {
                    mItem.mExtra = R.drawable.homepage_part0_play;
                }
                mTopBannerItemList.add(mItem);
            }
            bannerWrapper1.setDatas(mTopBannerItemList);
        } else {
            bannerWrapper1.clearBanner();
        }
        // The spinner of both the initial load and pull-to-refresh stops here.
        srlHomeRefresh.finishRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Click listeners are attached again on every onStart; each replaces the previous one on
        // the same banner.
        banner();
    }

    private void banner() {
        if (mAdsData1 != null) {
            mTopBanner1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A click that comes before any data has arrived does nothing.
                    if (!mAdsData1.isEmpty()) {
                        MobileAdResPageDto data = mAdsData1.get(position);
                        if ("image".equals(data.getType())) {
                            // Image ads whose URL ends in "/#/question" need login. The token and
                            // account are appended, giving "<url>?token=T&account=A". Without
                            // login the user is sent to login instead.
                            if (data.getUrl().endsWith("/#/question")) {
                                if (isLogin()) {
                                    String url = data.getUrl();
                                    url = url + "?token=" + UserInfoHelper.getInstance().getToken();
                                    url = url + "&account=" + UserInfoHelper.getInstance().getUserInfoObject().getAccount();
                                    CommonWebActivity.startWithUrl(getHoldingActivity(), data.getName(), url);
                                } else {
                                    onToLogin();
                                }
                            } else {
                                // All other image ads, and every video ad, open without a login
                                // check.
                                CommonWebActivity.startWithUrl(getHoldingActivity(), data.getName(), data.getUrl(), false);
                            }
                        } else if ("video".equals(data.getType())) {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), data.getName(), data.getUrl(), false);
                        }
                    }
                }
            });
        }

        if (mAdsData != null) {
            mTopBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (!mAdsData.isEmpty()) {
                        MobileAdResPageDto data = mAdsData.get(position);
                        // Image and video ads open the same way on this banner; any other type is
                        // ignored.
                        if ("image".equals(data.getType())) {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), data.getName(), data.getUrl(), false);
                        } else if ("video".equals(data.getType())) {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), data.getName(), data.getUrl(), false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setArticlesList(List<CmsArticleListEntity> dataList) {
        // Refilled in place because cmsListAdp and its click handler hold this list; sortData then
        // pushes it to the adapter.
        cmsArticleListEntityList.clear();
        cmsArticleListEntityList.addAll(dataList);
        sortData(cmsArticleListEntityList);
    }

    @Override
    public void setMessageNum(String num) {

    }

    @Override
    public void setRecommondHouse(List<RecomoondEntity> dataList) {
        mRecommondAdp.setData(dataList);
    }

    /**
     * Parses strict "yyyy-MM-dd" text with a new formatter on each call and throws ParseException
     * on text it cannot parse.
     */
    public static Date stringToDate(String dateStr) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = formatter.parse(dateStr);
        return date;
    }

    /**
     * 对文章列表的数据进行排序
     */
    private void sortData(ArrayList<CmsArticleListEntity> userInfoList) {
        // Orders articles newest day first, using the first 10 characters of createTime, and an
        // empty createTime becomes "0000-00-00". Articles from the same day are ordered by
        // sortOrder's compareTo, ascending; for example, same-day articles with sortOrder 2 and 1
        // end up as 1 then 2.
        Collections.sort(userInfoList, new Comparator<CmsArticleListEntity>() {
            @Override
            public int compare(CmsArticleListEntity arg0, CmsArticleListEntity arg1) {
                Date arg0Date = null;
                Date arg1Date = null;
                try {
                    arg0Date = stringToDate(TextUtils.isEmpty(arg0.getCreateTime()) ? "0000-00-00" : arg0.getCreateTime().substring(0, 10));
                    arg1Date = stringToDate(TextUtils.isEmpty(arg1.getCreateTime()) ? "0000-00-00" : arg1.getCreateTime().substring(0, 10));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (arg0Date.before(arg1Date)) {
                    return 1;
                } else {
                    if (arg0Date.getTime() == arg1Date.getTime()) {
                        int i = arg0.getSortOrder().compareTo(arg1.getSortOrder());
                        if (i == 0) {
                            return 0;
                        } else {
                            return i;
                        }
                    } else {
                        return -1;
                    }
                }
            }
        });
        // Hands the sorted list to the adapter and redraws it.
        cmsListAdp.replaceData(userInfoList);
        cmsListAdp.notifyDataSetChanged();
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @Override
    public void setJobFair(ConfigResDictListDto dto) {
        // The config is kept only when its descriptions field is "yes"; otherwise dto keeps its
        // earlier value, which starts out null.
        if ("yes".equals(dto.getDescriptions())) {//是否开启招聘会
            this.dto = dto;
        }
    }

    @Override
    public void setJobFairUrl(String url) {
        // The url argument is only checked for being empty; the page that opens is built from the
        // stored dto's label plus the phone.
        if (TextUtils.isEmpty(url)) {
            showToast("获取招聘会地址失败！");
        } else {
            CommonWebActivity.startWithUrl(getHoldingActivity(), "", dto.getLabel() + "&mobile=" + getPhone());
        }
    }

    @Override
    public void setHomeList(List<MobileAppHomepageResListDto> dataList) {
        // Refilled in place because typeAdp and its click handler index this list.
        homeList.clear();
        homeList.addAll(dataList);
        typeAdp.notifyDataSetChanged();
    }

    @Override
    public void setConfiguration(CommonConfigResDictListDto dto) {

    }

    @Override
    public void setPresenter(MainPageContract.Presenter presenter) {

    }
}
