/*
 * Builds the favourites screen: a titled page with two tabs, one for saved houses and one for
 * saved communities. Each tab is a child fragment in a ViewPager, with a MagicIndicator tab bar
 * kept in step with it. setData fills the parallel mTitles and mFragments lists, whose indexes
 * must line up. It then sets a FragmentPagerAdapter over mFragments, builds the tab navigator over
 * mTitles, and forwards the pager's page-change callbacks to the indicator. Tab taps drive the
 * pager the other way by setting its current item. No presenter is used.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.component.user.R;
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

/**
 * 收藏页面
 */

public class UserCollectIndexFragment extends TitleContentFragment {

    /**
     * Returns a new instance with no arguments bundle.
     */
    public static UserCollectIndexFragment getInstance() {
        UserCollectIndexFragment fragment = new UserCollectIndexFragment();
        return fragment;
    }

    MagicIndicator mMagicIndicator;//标签指示器
    ViewPager mViewPager;//页面切换
    List<BaseFragment> mFragments = new ArrayList<>();//Vp set
    List<String> mTitles = new ArrayList<>();//标签标题 set


    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_collect_fragment, null);
    }

    @Override
    public void setView(View baseView) {
        mMagicIndicator = (MagicIndicator) baseView.findViewById(R.id.indicator);
        mViewPager = (ViewPager) baseView.findViewById(R.id.view_pager);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setData() {
        setTextTitle("我的收藏");

        // Both lists are cleared first so a repeated setData does not add duplicate tabs; index 0
        // is houses and index 1 is communities in both lists.
        mTitles.clear();
        mTitles.add("房源");
        mTitles.add("小区");

        mFragments.clear();
        mFragments.add(UserCollectHouseFragment.getInstance());//房源
        mFragments.add(UserCollectVillageFragment.getInstance());//小区

        // The lists are filled even when the pager view is missing, but the adapter and indicator
        // setup is then skipped.
        if (mViewPager==null)return;

        // Uses the child fragment manager so the two tab pages belong to this fragment.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        mViewPager.setAdapter(fragmentPagerAdapter);

        // The navigator only draws the tabs; bind is what makes the indicator follow swipes.
        initPagerIndicator(mMagicIndicator,mViewPager);
        bind(mMagicIndicator,mViewPager);

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen only hosts the two child fragments.
        return null;
    }


    private void initPagerIndicator(final MagicIndicator magicIndicator,final ViewPager viewPager){
        // Without an indicator view, no navigator is built.
        if (magicIndicator==null)
            return;
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        // Adjust mode spreads the two titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView( Context context,final int i) {
                ColorTransitionPagerTitleView patternPagerTitleView = new ColorTransitionPagerTitleView(context);

                patternPagerTitleView.setText(mTitles.get(i));
                // The colour resources pass through getColor as hex strings and are parsed back
                // into ints here.
                patternPagerTitleView.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));
                patternPagerTitleView.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));
                // The size is applied in raw pixels, taken from the text_28 dimension.
                patternPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.text_28));
                patternPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is final, so each title's listener captures its own tab index.
                        viewPager.setCurrentItem(i);
                    }
                });
                return patternPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator( Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.text_normal_red));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // With MODE_EXACTLY the line is a fixed 60 dp, converted to pixels, whatever the
                // title width.
                linePagerIndicator.setLineWidth(DpUtils.dp2px(60));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }
    /**
     * Resolves the colour resource to an ARGB int and formats it as "#" plus lowercase hex, e.g.
     * 0xFFFF0000 becomes "#ffff0000", which Color.parseColor accepts.
     */
    private String getColor(@ColorRes int colorId) {
        int color = ResourcesCompat.getColor(getResources(),colorId,null);
        return String.format("#%s", Integer.toHexString(color));
    }

    /**
     * Passes each of the three ViewPager callbacks unchanged to the indicator, so the line
     * position and title colours track swipes as they happen.
     */
    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
