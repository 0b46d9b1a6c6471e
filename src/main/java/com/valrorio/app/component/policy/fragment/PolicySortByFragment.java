/*
 * Builds a tabbed screen for one policy category: a MagicIndicator title strip above a ViewPager.
 * Its pages are a PolicyWelfareFragment and, for most categories, a PolicyRequirementFragment,
 * both given the same cid. initView fills mDataList with the tab titles and mFragments with the
 * pages in matching order, then sets up the pager, then the indicator, then calls bind. The two
 * lists share indexes: the indicator counts titles, the pager counts fragments, and tapping title
 * i selects page i. bind forwards pager scrolling and selection back to the indicator, so the two
 * stay in step.
 */
package com.valrorio.app.component.policy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PolicySortByFragment extends AbsTitleFragment {

    /**
     * Creates the fragment with the category id under "cid"; initView passes it on to each page.
     */
    public static BaseFragment instantiate(int cid) {
        Bundle args = new Bundle();
        PolicySortByFragment policySortByFragment = new PolicySortByFragment();
        policySortByFragment.setArguments(args);
        args.putInt("cid", cid);

        return policySortByFragment;
    }

    private TextView tvContent;
    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    /**
     * Tab titles, index-aligned with mFragments. Both lists must have the same size, because the
     * indicator counts this list and the pager counts mFragments.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_sort_by;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initTitleView((TitleView) rootView.findViewById(R.id.user_title));
        setTitle(getString(R.string.policy_app_activity_title_policy_list));    // 设置中间文字
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.policy_activity_menu_all_policy);
        tvContent.setVisibility(View.GONE);    // 隐藏右侧文字
        magicIndicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // Both lists are fields, so they are emptied first; without this, a second initView would
        // append a second set of tabs and pages.
        mDataList.clear();
        mFragments.clear();
        mDataList.add(getString(R.string.policy_app_activity_title_welfare));   // 政策实惠
        mFragments.add(PolicyWelfareFragment.instantiate(getArguments().getInt("cid")));    // 政策实惠
        // Example: cid 3 gives two tabs, welfare and requirement; cid 14 or 5 gives only the
        // welfare tab, and the pager then has a single page.
        if (getArguments().getInt("cid") != 14 && getArguments().getInt("cid") != 5) {    // 分类14和5只显示一页
            mDataList.add(getString(R.string.policy_app_activity_title_requirement));   // 政策要求
            mFragments.add(PolicyRequirementFragment.instantiate(getArguments().getInt("cid")));    // 政策要求
        }
        initViewPager(mViewPager);
        initMagicIndicator3();
        bind(magicIndicator, mViewPager);
    }

    @Override
    public void setEvent() {
        super.setEvent();
        // 点击事件
        RxView.clicks(tvContent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                    }
                });
    }

    private void initViewPager(ViewPager viewPager) {
        // With no pager there is nothing to attach to, so no adapter is set.
        if (viewPager == null) {
            return;
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        // FragmentPagerAdapter keeps each page's fragment once it is created and calls getItem
        // only for positions it has not made yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

        });
    }

    private void initMagicIndicator3() {

        // The navigator is built from mDataList, so this must run after the lists are filled. Each
        // title view is created for one index and keeps that index for its click handler.
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                // The title color fades between black and the red selected color as the pager
                // scrolls toward or away from this tab.
                colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.policy_color_red_900));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the pager listener added in bind then
                        // updates the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getColor(R.color.policy_color_red_900));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards every pager callback unchanged to the indicator, so its underline follows
        // swipes as well as taps.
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
