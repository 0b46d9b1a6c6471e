/*
 * Builds a two-tab screen: a ViewPager of child fragments with a MagicIndicator title bar, kept in
 * step both ways. setView fills the index-aligned lists mTitleList and mFragments, installs the
 * pager adapter, builds the navigator from the titles, and then forwards pager scroll events to
 * the indicator. Taps on a title move the pager the other way. The lists must be filled before
 * initViewPager and initMagicIndicator, because both adapters read them. Each time the fragment
 * starts, it sends the user to verification if isVerifityPass fails.
 */
package com.valrorio.app.component.window.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.utils.ScaleTransitionPagerTitleView;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.window.R;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WindowFragment extends TitleContentFragment{

    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;

    /**
     * Index-aligned with mFragments: title i labels page i, so both lists must keep the same
     * length and order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();


    public static BaseFragment instantiate(){
        return new WindowFragment();
    }

    @Override
    public View createBaseView() {
        // Inflating with a null parent means the root's layout params are not resolved against a
        // container here.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.window_frag_window,null);
    }

    @Override
    public void setView(View view) {
        setTextTitle(getString(R.string.window_activity_name));
        magicIndicator = view.findViewById(R.id.magic_indicator);
        mViewPager = view.findViewById(R.id.view_pager);

        // Clearing first means a repeat setView on the same instance still ends with exactly two
        // entries per list, so tabs and pages are not duplicated.
        mTitleList.clear();
        mFragments.clear();
        mTitleList.add(getString(R.string.window_title_business));
        mTitleList.add(getString(R.string.window_title_record));

        // Added in the same order as the titles, so BusinessListFragment sits under the first tab
        // and MyBusinessFragment under the second.
        mFragments.add(BusinessListFragment.instantiate());
        mFragments.add(MyBusinessFragment.instantiate());

        initViewPager(mViewPager);

        // The navigator adapter reads mTitleList, so this runs only after the titles are added.
        initMagicIndicator();
        // Without this link, swiping the pager would not move the title highlight; only taps
        // would.
        bind(magicIndicator,mViewPager);
    }

    @Override
    public void setData() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, including a return from the background, so verification is
        // checked again each time the screen becomes visible.
        if(!isVerifityPass()){
            toVerity();
        }
    }

    private void initMagicIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setSmoothScroll(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles; it must equal mFragments.size() or a tab
                // would point at a missing page.
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Unselected titles are grey (RGB 85,85,85) and the selected one is blue
                // (0,160,233); the scale transition title view animates between these.
                simplePagerTitleView.setNormalColor(Color.argb(255,85,85,85));
                simplePagerTitleView.setSelectedColor(Color.argb(255,0,160,233));
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is captured per title, so tapping the second title (index 1)
                        // selects page 1.
                        mViewPager.setCurrentItem(index);
                        // Reporting position index with zero offset snaps the indicator straight
                        // to the tapped tab.
                        magicIndicator.onPageScrolled(index,0,0);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is supplied, so selection is shown only through the title
                // colour and scale.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Forwards all three pager callbacks unchanged, so position, offset fraction and pixel offset
     * reach the indicator as the pager reports them.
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

    private void initViewPager(ViewPager mViewPager) {
        // If the layout has no view_pager, the method returns without setting an adapter.
        if (mViewPager == null) {
            return;
        }

        // The child fragment manager nests the page fragments under this fragment's lifecycle.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance from mFragments; FragmentPagerAdapter calls
                // getItem only for a page it has not already attached.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; its content is in the child pages.
        return null;
    }


}
