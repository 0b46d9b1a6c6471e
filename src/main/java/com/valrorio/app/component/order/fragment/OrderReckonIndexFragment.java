/*
 * Builds a two-tab billing screen. setData fills the parallel mTitles and mFragments lists and
 * puts a FragmentPagerAdapter over the fragments. initPagerIndicator then builds a MagicIndicator
 * navigator over the titles, and tapping a title selects that pager page. bind forwards the
 * pager's scroll callbacks to the indicator, so the underline and title colours follow swipes.
 * setView must run before setData, because setData only wires the pager and indicator once
 * mViewPager is set.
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

import com.valrorio.app.component.common.view.TitleContentFragment;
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
 * 账单
 */
public class OrderReckonIndexFragment extends TitleContentFragment {

    /**
     * Pages for the pager adapter. Position i must match mTitles position i, since the two
     * adapters size themselves from separate lists.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Tab labels for the navigator adapter, in the same order as mFragments.
     */
    private List<String> mTitles = new ArrayList<>();
    public static OrderReckonIndexFragment getInstence(){
        return new OrderReckonIndexFragment();
    }

    /**
     * Assigned in setView from R.id.indicator; null before that.
     */
    MagicIndicator mMagicIndicator;
    /**
     * Assigned in setView; setData checks it for null before creating the adapter.
     */
    ViewPager mViewPager;
    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter: its two tabs are fixed in setData and load nothing
        // themselves.
        return null;
    }

    @Override
    public View createBaseView() {
        // Inflated with a null parent; the base class attaches the view.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.order_reckoning_fragment, null);
    }

    @Override
    public void setView(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.indicator);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setData() {
        // Entries are cleared before filling, so a repeated setData call keeps two tabs and pages.
        // "已出账" is index 0 and "未出账" is index 1.
        setTextTitle("账单");
        mTitles.clear();
        mFragments.clear();
        mTitles.add("已出账");
        mTitles.add("未出账");
        mFragments.add(OrderReckonHadFragment.getInstence());
        mFragments.add(OrderReckonNoFragment.getInstence());
        // Without a pager the lists are still filled, but no adapter, navigator or listener is
        // installed.
        if (mViewPager == null) {
            return;
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        // FragmentPagerAdapter only calls getItem when the manager has no fragment for that
        // position yet.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // The navigator is built before bind, so the indicator already has its title views when
        // the first page events are forwarded.
        initPagerIndicator(mMagicIndicator, mViewPager);
        bind(mMagicIndicator,mViewPager);
    }

    private void initPagerIndicator(MagicIndicator magicIndicator, final ViewPager viewPager) {
        // A missing indicator leaves the pager working without tabs.
        if (magicIndicator == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        // Adjust mode spreads the titles evenly across the navigator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends between the normal and selected colours as the pager
                // offset moves between pages.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                // getColor turns the resource into a hex string that parseColor reads back. For
                // example, 0xFF333333 becomes "#ff333333", which parses as ARGB.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from
                // scaling it again.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_28));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title. The pager's resulting page change returns
                        // to the indicator through the listener added in bind.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.text_normal_red));
                // MODE_EXACTLY fixes the underline to the width set below instead of matching each
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DpUtils.dp2px(60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Returns the colour as "#" plus its unpadded hex digits. ResourcesCompat with a null theme
     * resolves the colour the same way on old and new API levels.
     */
    private String getColor(@ColorRes int id) {
        int color = ResourcesCompat.getColor(getResources(), id, null);
        return String.format("#%s", Integer.toHexString(color));
    }

    /**
     * Each call adds another listener, so binding twice forwards every page event twice.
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
