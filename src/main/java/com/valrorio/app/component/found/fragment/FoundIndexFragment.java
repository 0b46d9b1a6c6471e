/*
 * Drives the discovery home screen: setData and every pull-to-refresh ask the presenter for
 * category data, and the presenter answers through setTypeData, setTypeTitleData, setLatelyData
 * and smoothToScrollView. setTypeData fills the category list and ends the refresh spinner, and
 * setTypeTitleData rebuilds the top tab indicator from a list of titles. A tapped item is routed
 * by startActivityByUrl: http(s) URLs open in-app web pages, and other URLs are fired as view
 * intents carrying typeId and appId. setEvent uses the adapter and search view that setView
 * creates, so setView has to run first. The recently used list lives in memory and is also stored
 * as JSON through StorageHelper.
 */
package com.valrorio.app.component.found.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.SizeUtils;
import com.valrorio.app.component.common.activity.CommonActivity1;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.ScaleTransitionPagerTitleView;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.adpter.FoundIndexAdpter;
import com.valrorio.app.component.found.contract.FoundIndexContract;
import com.valrorio.app.component.found.contract.impl.FoundIndexPresenter;
import com.valrorio.app.component.found.entity.IndexEntity;
import com.valrorio.app.component.found.entity.IndexSubEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FoundIndexFragment extends ContetnWithoutFragment<FoundIndexContract.Presenter> implements FoundIndexContract.View {
    private LinearLayoutManager manager;
    private RecyclerView mIndexTypeRecy;
    private RecyclerView mIndexLatelyRecy;
    private FoundIndexAdpter mIndexTypeAdp;
    private FoundIndexAdpter mIndexLatelyAdp;
    private LinearLayout mTopLin;
    private NestedScrollView mScorllView;
    private LinearLayout mSearchRel;
    private MagicIndicator magicIndicator;
    /**
     * Tab titles for the top indicator. The navigator adapter reads this list every time it builds
     * titles, so it is refilled in place rather than replaced.
     */
    private List<String> mDataList = new ArrayList<>();
    //请求码
    private static final int GET_RECODE_AUDIO = 1;
    /**
     * Passed to requestPermissions with request code GET_RECODE_AUDIO; the result goes to the
     * holding activity's permission callback, not to this fragment.
     */
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * In-memory recently used entries, shared by setDataFoundLately and saveIndexSubEntity and
     * written back to StorageHelper as a JSON array.
     */
    private List<IndexSubEntity> mLatelyData = new ArrayList<>();
    private SmartRefreshLayout srlFoundRefresh;//刷新控件

    /**
     * 获取 实例
     *
     * @return
     */
    public static FoundIndexFragment getInstence() {
        return new FoundIndexFragment();
    }

    @Override
    protected FoundIndexContract.Presenter createPresenter() {
        return new FoundIndexPresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflated with a null parent, so the layout params on the XML root are not applied.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_index_fragment2, null);
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View view) {
        return view.findViewById(R.id.status_bar);
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @Override
    public void setView(View view) {
        mIndexTypeAdp = new FoundIndexAdpter(getHoldingActivity());
        mTopLin = (LinearLayout) view.findViewById(R.id.found_index_top_lin);
        mScorllView = (NestedScrollView) view.findViewById(R.id.found_index_scroll);
        mSearchRel = (LinearLayout) view.findViewById(R.id.homepage_search_rel);
        srlFoundRefresh = (SmartRefreshLayout) view.findViewById(R.id.srl_found_refresh);
        manager = new LinearLayoutManager(getHoldingActivity());
        mIndexTypeRecy = (RecyclerView) view.findViewById(R.id.found_type_recy);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling;
        // smoothToScrollView scrolls that outer view.
        mIndexTypeRecy.setNestedScrollingEnabled(false);
        mIndexTypeRecy.setLayoutManager(manager);
        mIndexTypeRecy.setAdapter(mIndexTypeAdp);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.found_type_indicator);
        setRefreshLayout();
    }

    /**
     * 下拉刷新
     */
    private void setRefreshLayout() {
        srlFoundRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This is the same request setData makes; the spinner only stops when the
                // presenter calls setTypeData, which calls finishRefresh.
                mPresenter.getTypeData();//获取分类
            }
        });
    }

    @Override
    public void setEvent() {
        mIndexTypeAdp.setFoundIndexListener(new FoundIndexAdpter.FoundIndexListener() {
            @Override
            public void onItemClick(IndexSubEntity mIndexSubData) {
                startActivityByUrl(mIndexSubData);
            }
        });
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap opens search only once.
        RxView.clicks(mSearchRel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Calls the component registered as "CompnentSearch" with action
                        // "getIndexSearch" and searchtype=searchapp; call() runs synchronously on
                        // the click thread.
                        CC.obtainBuilder("CompnentSearch")
                                .setContext(getHoldingActivity())
                                .addParam("searchtype", "searchapp")
                                .setActionName("getIndexSearch")
                                .build()
                                .call();
                    }
                });
    }

    /**
     * 跳转页面
     *
     * @param mIndexSubData
     */
    private void startActivityByUrl(IndexSubEntity mIndexSubData) {
        // The URL must be non-null here, because startsWith is called on it directly.
        if (mIndexSubData.getUrl().startsWith("http://") || mIndexSubData.getUrl().startsWith
                ("https://")) {//处理HTML页面 开启智能问答权限判断
            // Only the entry with exactly this title checks the record-audio permission, and it
            // opens in CommonActivity1 with no login check; every other web entry goes through
            // isLoginVerity and CommonWebActivity.
            if (mIndexSubData.getTitle().equals("智能问答")) {//智能问答需要判断录音权限
                int permission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                if (permission != PackageManager.PERMISSION_GRANTED) {//没有录音权限，发出权限申请
                    // When permission is missing the page is not opened on this tap, so the user
                    // has to tap again after granting it.
                    ActivityCompat.requestPermissions(getActivity(), PERMISSION_AUDIO, GET_RECODE_AUDIO);
                } else {//已有录音权限，直接打开页面
                    Intent intent = new Intent(getContext(), CommonActivity1.class);
                    intent.putExtra("url", mIndexSubData.getUrl());
                    startActivity(intent);
                }
            } else {
                if (isLoginVerity(mIndexSubData.getLoginRequired(), mIndexSubData.getRealNameRequired())) {
                    CommonWebActivity.startWithUrl(getHoldingActivity(), mIndexSubData.getTitle(), mIndexSubData.getUrl(), false);
                }
            }
            // Returning here keeps web URLs away from the intent branch below.
            return;
        }
        // Non-web targets need the same login and real-name check before the intent is built.
        if (!isLoginVerity(mIndexSubData.getLoginRequired(), mIndexSubData.getRealNameRequired())){
            return;
        }
        try {//处理HTML中间跳转
            Uri uri = Uri.parse(mIndexSubData.getUrl() + "?typeId=" + mIndexSubData.getTypeId() + "&appId=" + mIndexSubData.getAppId());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no installed activity handles the URI, startActivity throws, and the catch below
            // shows an under-development toast.
            getHoldingActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("非常抱歉，正在开发中！");
        }
    }

    @Override
    public void setData() {
        mPresenter.getTypeData();//获取分类
    }



    /**
     * 获取最近使用数据
     */
    private void setDataFoundLately() {
        // A null or empty stored string skips everything. Otherwise the parsed items are appended
        // to mLatelyData and wrapped as one section titled 最近使用.
        String foundLately = StorageHelper.Companion.getFoundLately();
        if (!TextUtils.isEmpty(foundLately)) {
            IndexEntity mIndexEntity = new IndexEntity();
            List<IndexSubEntity> mLately = JSONArray.parseArray(foundLately, IndexSubEntity.class);
            mLatelyData.addAll(mLately);
            mIndexEntity.setTitle("最近使用");
            mIndexEntity.setmList(mLatelyData);
            List<IndexEntity> mListLately = new ArrayList<>();
            mListLately.add(mIndexEntity);
            mIndexLatelyAdp.setData(mListLately);
        }
    }


    //-----------------------------顶部导航条切换----------------------------------------//

    /**
     * 顶部导航条切换
     */
    private void initMagicIndicator3() {

        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        // With adjust mode off, each title keeps its own width and the bar scrolls horizontally
        // instead of splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setBackgroundColor(getHoldingActivity().getResources().getColor(R.color.white));
                // Unselected titles are drawn in grey and the selected one in blue;
                // ScaleTransitionPagerTitleView adds the scale effect on top of
                // SimplePagerTitleView.
                simplePagerTitleView.setNormalColor(Color.argb(0xff, 0x55, 0x55, 0x55));
                simplePagerTitleView.setSelectedColor(Color.argb(0xff, 0x00, 0xa0, 0xe9));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No ViewPager is attached, so a tap drives the indicator by hand:
                        // onPageSelected switches the title states, and onPageScrolled with offset
                        // 0 moves the line fully onto this tab.
                        magicIndicator.getNavigator().onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Sizes are in dp and converted to pixels; at density 3 the line is 6px high and
                // 150px wide.
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(2f));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(50f));
                linePagerIndicator.setColors(Color.RED);
                return linePagerIndicator;
            }

        });
        // A new navigator is built on every setTypeTitleData call and replaces the previous one.
        magicIndicator.setNavigator(commonNavigator);
    }
    //-----------------------------顶部导航条切换----------------------------------------//

    @Override
    public void setLatelyData(List<IndexEntity> mIndexData) {
        mIndexLatelyAdp.setData(mIndexData);
    }

    @Override
    public void setTypeData(List<IndexEntity> mIndexData) {
        mIndexTypeAdp.setData(mIndexData);
        // This ends the spinner both after the first load and after a pull-to-refresh.
        srlFoundRefresh.finishRefresh();
    }

    @Override
    public void setTypeTitleData(List<String> typeTitle) {
        // clear and addAll keep the same list object that the navigator adapter reads from.
        mDataList.clear();
        mDataList.addAll(typeTitle);
        initMagicIndicator3();
    }

    @Override
    public void smoothToScrollView(int height) {
        // The height is a pixel offset for the outer scroll view; x stays at 0.
        mScorllView.smoothScrollTo(0, height);
    }

    /**
     * 保存点击的IndexSubEntity对象，更新最近使用数据
     */
    private void saveIndexSubEntity(IndexSubEntity mSubEntity) {
        // Reads the stored list again; the null check covers the case where nothing has been
        // stored yet.
        List<IndexSubEntity> mLately = JSONArray.parseArray(StorageHelper.Companion.getFoundLately(), IndexSubEntity.class);
        if (mLately != null) {
            mLatelyData.addAll(mLately);
        }
        // With no entries yet, a section titled 最近使用 is built around mLatelyData and the clicked
        // item becomes its first entry.
        if (mLatelyData.isEmpty()) {
            IndexEntity mIndexEntity = new IndexEntity();
            mIndexEntity.setTitle("最近使用");
            mIndexEntity.setmList(mLatelyData);
            List<IndexEntity> mListLately = new ArrayList<>();
            mListLately.add(mIndexEntity);
            mLatelyData.add(mSubEntity);
            mIndexLatelyAdp.setData(mListLately);
        } else {
            // Entries are matched by title, and the loop keeps the last matching position.
            int index = -1;
            for (int i = 0; i < mLatelyData.size(); i++) {
                if (mLatelyData.get(i).getTitle().equals(mSubEntity.getTitle())) {
                    index = i;
                }
            }
            if (index == -1) {
                // Move-to-front: with [A,B,C], tapping B gives [B,A,C] and tapping D gives
                // [D,A,B,C]. The list has no size limit.
                mLatelyData.add(0, mSubEntity);
            } else {
                mLatelyData.remove(index);
                mLatelyData.add(0, mSubEntity);
            }
        }
        mIndexLatelyAdp.notifyDataSetChanged();
        // The whole list is stored so that setDataFoundLately can rebuild it later.
        StorageHelper.Companion.saveFoundLately(JSON.toJSONString(mLatelyData));
    }

    /**
     * Left empty; the presenter comes from createPresenter instead.
     */
    @Override
    public void setPresenter(FoundIndexContract.Presenter presenter) {
    }
}
