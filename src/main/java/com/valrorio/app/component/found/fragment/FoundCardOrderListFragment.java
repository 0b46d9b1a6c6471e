/*
 * Hosts the card order screens as two swipeable tabs, with a title indicator and a back button
 * that calls finish. setData reads the type id, creates one child list fragment per tab, installs
 * a pager adapter over them and then builds and links the indicator. Tab order ties three things
 * together: titles[i], mFragments.get(i) and pager position i, so the pending tab is 0 and the
 * ended tab is 1. The pager drives the indicator through bind, and a tap on a title drives the
 * pager. This screen uses no presenter.
 */
package com.valrorio.app.component.found.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.utils.DpUtils;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FoundCardOrderListFragment extends ContetnWithoutFragment {

    public static final String KEY_TYPE_ID = "typeId";

    private MagicIndicator indicator;
    private ViewPager mViewPager;
    /**
     * Must keep the same length and order as mFragments, because the navigator counts titles while
     * the pager adapter counts fragments.
     */
    private String titles[]  = {"待使用","已结束"};
    /**
     * Holds the pager's pages, and the adapter reads this list each time it is asked for a page or
     * the page count.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private ImageView mBackIm;
    private String typeId;


    /**
     * Uses the same key that setData reads back.
     */
    public static FoundCardOrderListFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        FoundCardOrderListFragment fragment = new FoundCardOrderListFragment();
        bundle.putString(KEY_TYPE_ID,typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_card_order_list_fragment, null);
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View root) {
        return root.findViewById(R.id.status_bar);
    }

    @Override
    public void setView(View view) {
        mBackIm = view.findViewById(R.id.card_order_list_back_im);
        indicator = view.findViewById(R.id.indicator);
        mViewPager = view.findViewById(R.id.card_order_list_viewpager);
    }

    @Override
    public void setEvent() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void setData() {
        typeId = getArguments().getString(KEY_TYPE_ID);
        // The children are created before the pager check. The list is cleared first, so a
        // repeated call does not duplicate the tabs.
        mFragments.clear();
        mFragments.add(FoundCardOrderListWaitFragment.newInstance(typeId));
        mFragments.add(FoundCardOrderListEndFragment.newInstance(typeId));

        // Without a pager there is nothing to attach, so the indicator is left unset as well.
        if(null == mViewPager){
            return;
        }

        // Uses the child fragment manager because the pages are nested in this fragment, and
        // getItem returns the instances built above instead of creating new ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        mViewPager.setAdapter(adapter);
        // Built after the adapter is set; bind then forwards page scrolls and selections, so the
        // underline follows swipes.
        initPagerIndicator(indicator,mViewPager);
        bind(indicator,mViewPager);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed here; each tab fragment creates its own.
        return null;
    }

    private void initPagerIndicator(MagicIndicator magicIndicator, ViewPager viewPager) {
        if(null == magicIndicator){
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                // The colors pass through getColor as hex text because Color.parseColor takes a
                // string.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.text_28));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving the pager makes its listener from bind update the indicator as
                        // well.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator tabSelectPagerIndicator = new LinePagerIndicator(context);
                tabSelectPagerIndicator.setColors(getResources().getColor(R.color.text_normal_red));
                // MODE_EXACTLY draws the underline at the fixed width set below, 60 dp converted
                // to pixels, rather than at the title's width.
                tabSelectPagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                tabSelectPagerIndicator.setLineWidth(DpUtils.dp2px(60));
                return tabSelectPagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private String getColor(@ColorRes  int color) {
        // Turns a color resource into "#" followed by its ARGB value in hex; an opaque 0xFF333333
        // gives "#ff333333", which parseColor reads as alpha, red, green and blue.
        return String.format("#%s", Integer.toHexString(ResourcesCompat.getColor(getResources(),color,null)));
    }

    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager){
        // Passes each of the pager's three callbacks to the indicator unchanged, so its animation
        // tracks the swipe offset.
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

    @Override
    public boolean keepStatusBar() {
        return true;
    }

}
