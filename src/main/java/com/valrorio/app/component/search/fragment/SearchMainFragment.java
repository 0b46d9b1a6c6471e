/*
 * Hosts the results of a global search as a tabbed pager. The query and an optional type arrive as
 * fragment arguments, and setData builds paired lists of tab titles and page fragments. A
 * FragmentPagerAdapter serves the pages while a MagicIndicator draws the tabs. The tabs and the
 * pager are linked both ways: tapping a title moves the pager, and bind forwards the pager's
 * scroll and selection events to the indicator. setView must run before setEvent and setData,
 * since both use the views it looks up, and initPagerIndicator must run after mTitles is filled,
 * because its adapter reads that list.
 */
package com.valrorio.app.component.search.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.component.search.R;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/***
 * 全境搜索主页面
 */
public class SearchMainFragment extends  ContetnWithoutFragment{

    /**
     * Argument key for the query; SearchPolicyFragment stores and reads its own query under this
     * same key.
     */
    public static final String SEARCHCONTENT = "searchcontent";
    private List<String> mTitles = new ArrayList<>();
    /**
     * Pager pages; the page at index i belongs to the title at index i of mTitles.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private MagicIndicator indicator;
    private ViewPager mViewPager;
    private ImageView mBackIm;
    private TextView mSearchContentTv;
    /**
     * Both default to empty and stay empty when the fragment has no arguments, in which case the
     * policy page is created with an empty query.
     */
    String searchcontent = "";
    String type = "";

    /**
     * Stores only the query, so setData reads an empty type and never calls setCurrentItem.
     */
    public static SearchMainFragment getInstance(String searchContent){
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHCONTENT,searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores the type under "searchtype"; setData maps "searchapp" to page 0, "searchhouse"
     * to page 1 and "searchpolicy" to page 2.
     */
    public static SearchMainFragment getInstance(String searchContent,String type){
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHCONTENT,searchContent);
        bundle.putString("searchtype",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets no arguments, so setData skips its argument block and keeps both the query and the type
     * empty.
     */
    public static SearchMainFragment getInstance(){
        return new SearchMainFragment();
    }

    /**
     * Inflates without a parent view, so layout parameters on the layout's root element are not
     * applied at inflation.
     */
    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.search_main_fragment,null);
    }

    @Override
    public void setView(View view) {
        mBackIm = (ImageView) view.findViewById(R.id.search_main_back);
        indicator = (MagicIndicator) view.findViewById(R.id.indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mSearchContentTv = (TextView) view.findViewById(R.id.search_main_tv);
    }

    @Override
    public void setEvent() {
        // The back icon and the query text both close this screen through the same call.
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        mSearchContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setData() {
        // Without arguments the query text view is left unchanged.
        if(getArguments() != null){
            this.searchcontent = getArguments().getString(SEARCHCONTENT,"");
            this.type = getArguments().getString("searchtype","");
            mSearchContentTv.setText(searchcontent);
        }
        // Titles and pages are added in pairs: tab i shows page i, so both lists must keep the
        // same order and length. Both are cleared first, so a repeated call keeps one pair.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("政策");
        mFragments.add(SearchPolicyFragment.getInstance(searchcontent));

        // Without the pager there is nothing to attach the adapter or the indicator to, so setup
        // stops once the lists are filled.
        if (mViewPager == null) return;

        // Built on the child fragment manager so the pages are children of this fragment; getItem
        // and getCount read mFragments at call time rather than a copy of it.
        final FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // Tabs are built only after the lists are filled, because the navigator adapter asks
        // mTitles for its count and its texts.
        initPagerIndicator(indicator, mViewPager);
        bind(indicator, mViewPager);
        // Chooses the starting page from type; an empty or unknown type leaves the pager where it
        // is. For example, "searchpolicy" asks for page 2.
        if(!TextUtils.isEmpty(type)){
            if("searchapp".equals(type)){
                mViewPager.setCurrentItem(0);
            }else if("searchhouse".equals(type)){
                mViewPager.setCurrentItem(1);
            }else if("searchpolicy".equals(type)){
                mViewPager.setCurrentItem(2);
            }
        }

    }

    /**
     * 初始化tab
     */
    private void initPagerIndicator(MagicIndicator indicator, final ViewPager viewPager) {
        // Builds the tab bar, one title view per entry in mTitles plus a single line indicator,
        // and installs it on the given view through a CommonNavigator; with no indicator view
        // nothing is built.
        if (indicator == null) return;

        CommonNavigator navigator = new CommonNavigator(getHoldingActivity());
        navigator.setBackgroundColor(getResources().getColor(R.color.white));
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Each title shifts from the normal color to the selected color as the pager
                // moves, and a tap sends the pager to this title's position, which is captured as
                // a final parameter.
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setText(mTitles.get(position));
                view.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));
                view.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));
                // The size is given in pixels because getDimensionPixelSize has already converted
                // the dimension resource.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.text_28));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.text_normal_red));
                // MODE_EXACTLY draws the line at the fixed width set below, 60 dp converted to
                // pixels, instead of matching the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DpUtils.dp2px(60));
                return indicator;
            }
        });

        indicator.setNavigator(navigator);
    }

    /**
     * 获取颜色
     */
    private String getColor(@ColorRes int colorRes) {
        // Turns a color resource into a "#"-prefixed hex string for Color.parseColor. For example,
        // the opaque color 0xFFE53935 becomes "ffe53935" through Integer.toHexString, so the
        // result is "#ffe53935", with the alpha byte kept in front.
        return String.format("#%s", Integer.toHexString(ResourcesCompat.getColor(getResources(), colorRes, null)));
    }

    /**
     * 关联viewPager和indicator, 可用于再自定义indicator
     */
    public void bind(final MagicIndicator magicIndicator, ViewPager pager) {
        // Relays every scroll, selection and scroll-state event from the pager to the indicator so
        // the titles and the line follow swipes; each call adds one more listener, and none is
        // removed.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * No presenter: this screen only hosts pages, and the policy page creates its own presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
