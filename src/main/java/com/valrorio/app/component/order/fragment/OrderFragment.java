/*
 * Hosts the user's orders as a pager with two tabs, in-progress and completed, and a
 * MagicIndicator tab strip above it. setView finds the pager and the indicator. setData fills two
 * parallel lists, titles and page fragments, attaches a FragmentPagerAdapter built on the child
 * fragment manager, builds the indicator, and links pager scrolling to it through bind. Tapping a
 * tab title moves the pager, and the forwarded page callbacks keep the underline and the title
 * colors in step with it.
 */
package com.valrorio.app.component.order.fragment;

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

import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.component.order.R;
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
 * 我的订单Fragment
 */
public class OrderFragment extends ContetnWithoutFragment {

    public static OrderFragment getInstence(){
        return new OrderFragment();
    }

    ViewPager mViewPager; //viewPager
    MagicIndicator mMagicIndicator; //磁力指示器

    /**
     * mTitles and mFragments are parallel: index i in each belongs to the same tab. The pager
     * adapter takes its count from mFragments and the indicator takes its count from mTitles, so
     * the two lists must stay the same length.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; it only hosts the two tab pages.
        return null;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.order_order_index,null);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setView(View view) {
        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }

    /**
     * Both lists are cleared before filling, so calling this again does not double the tabs and
     * pages.
     */
    @Override
    public void setData() {
        mTitles.clear();
        mFragments.clear();
        mTitles.add("进行中");
        mTitles.add("已完成");
        mFragments.add(OrderStartFragment.getInstence());
        mFragments.add(OrderCompleteFragment.getInstence());
        /**
         * 获取不到控件直接退出
         */
        if (mViewPager == null){
            // Both lists are already filled at this point, but no adapter, indicator or page
            // listener gets attached.
            return;
        }
        /**
         * 创建适配器
         */
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance. FragmentPagerAdapter calls getItem only when the
                // child manager does not yet hold a fragment for that position.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        /**
         * 配置指示器与Vp
         */
        mViewPager.setAdapter(fragmentPagerAdapter);
        // The indicator is built after the adapter is set. bind then forwards pager movement so
        // the indicator follows swipes as well as taps.
        initPagerIndicator(mMagicIndicator,mViewPager);
        bind(mMagicIndicator,mViewPager);
    }

    /**
     * 初始化指示器
     * @param mMagicIndicator
     * @param mViewPager
     */
    private void initPagerIndicator(final MagicIndicator mMagicIndicator, final ViewPager mViewPager){
        if (mMagicIndicator == null){
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        /**
         * 配置navigatoj
         */
        commonNavigator.setAdjustMode(true);
        // Adjust mode spreads the two titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                // The colors go through getColor below, which turns each resource into a "#..."
                // string that Color.parseColor reads back into an int.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));
                // getDimensionPixelSize already returns pixels, so the size is set as
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_28));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager also fires onPageSelected, and bind passes that on to
                        // the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.text_normal_red));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In MODE_EXACTLY the underline uses this width as given: 60dp, converted to
                // pixels by DpUtils, whatever the title width.
                linePagerIndicator.setLineWidth(DpUtils.dp2px(60));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private String getColor(@ColorRes int color){
        // Resolves the resource to an ARGB int and formats it as hex. For example, opaque black
        // 0xFF000000 becomes "ff000000", which gives "#ff000000", and parseColor reads that as
        // AARRGGBB.
        return String.format("#%s",Integer.toHexString(ResourcesCompat.getColor(getResources(),color,null)));
    }

    //绑定
    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards each of the three pager callbacks to the indicator without changes. Without
        // this listener the underline and the title colors do not follow swipes.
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
