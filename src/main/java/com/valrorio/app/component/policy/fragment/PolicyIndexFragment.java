/*
 * Builds the policy home tab: a search bar plus a ViewPager of PolicyListFragment pages with a
 * MagicIndicator title strip, one page per policy type returned by the presenter. setData asks the
 * presenter for the type list. setPolicyTypeList rebuilds titles and pages, attaches the pager
 * adapter and navigator, links them, and then applies any pending tab title. Tab selection
 * requests arrive as RxBusPolicy events on RxBus2, subscribed in getInstence before any view
 * exists; if no titles are loaded yet, the requested title waits in the title field until the list
 * arrives. The subscription is disposed in onDestroy.
 */
package com.valrorio.app.component.policy.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.entitiy.RxBusPolicy;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.utils.ScaleTransitionPagerTitleView;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.contract.PolicyIndexContract;
import com.valrorio.app.component.policy.contract.impl.PolicyIndexPresenter;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PolicyIndexFragment extends ContetnWithoutFragment<PolicyIndexContract.Presenter> implements PolicyIndexContract.View{
    private ViewPager mViewPager;
    private MagicIndicator magicIndicator;
    private LinearLayout mSearchRel;
    /**
     * Tab titles, index-aligned with mFragments; setPolicyTypeList clears and refills both
     * together so a title and its page share one position.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Pending tab title from an RxBusPolicy event that arrived before any titles loaded; empty
     * means nothing is pending, and it is reset once setPolicyTypeList has used it.
     */
    private String title = "";
    private Disposable mPolicyDisposable;
    /**
     * The event subscription is made in this factory, not in a lifecycle method, so events are
     * received from creation until onDestroy; an instance made with the plain constructor has no
     * subscription.
     */
    public static PolicyIndexFragment getInstence(){
        PolicyIndexFragment policyIndexFragment = new PolicyIndexFragment();
        policyIndexFragment.initRxPolicy();
        return policyIndexFragment;
    }
    @Override
    protected PolicyIndexContract.Presenter createPresenter() {
        return new PolicyIndexPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.policy_index_fragment,null);
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View statusParent) {
        return statusParent.findViewById(R.id.status_bar);
    }

    @Override
    public void setView(View view) {
        magicIndicator = (MagicIndicator)view.findViewById(R.id.indicator);
        mViewPager = (ViewPager)view.findViewById(R.id.view_pager);
        mSearchRel = (LinearLayout) view.findViewById(R.id.homepage_search_rel);
    }

    @Override
    public void setEvent() {
        RxView.clicks(mSearchRel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens search through the CC component bus, naming component "CompnentSearch" and
                // action "getIndexSearch", with a searchtype parameter of "searchpolicy".
                CC.obtainBuilder("CompnentSearch")
                        .setContext(getHoldingActivity())
                        .addParam("searchtype","searchpolicy")
                        .setActionName("getIndexSearch")
                        .build()
                        .call();
            }
        });
    }

    @Override
    public void setData() {
        mPresenter.getPolicyTypeList(0,20);
    }
    /**
     * Builds the title strip from mDataList: one ScaleTransitionPagerTitleView per title, grey
     * (85,85,85) when normal and blue (0,160,233) when selected, and no underline, since
     * getIndicator returns null.
     */
    private void initMagicIndicator3() {
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.argb(255,85,85,85));
                simplePagerTitleView.setSelectedColor(Color.argb(255,0,160,233));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(19);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Besides switching the page, this pushes a zero-offset scroll to the
                        // indicator so the strip jumps to the tapped title at once.
                        mViewPager.setCurrentItem(index);
                        magicIndicator.onPageScrolled(index,0,0);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }



    /**
     * 给MagicIndicator绑定ViewPager
     * @param magicIndicator
     * @param viewPager
     */
    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards every pager callback to the indicator, so the title strip follows swipes and
        // programmatic page changes.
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

    private void initViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        // Serves pages straight from mFragments by position; setPolicyTypeList sets a new adapter
        // after it refills that list.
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
        viewPager.setAdapter(fragmentPagerAdapter);
    }


    @Override
    public void setPolicyTypeList(List<String> ids, List<String> titles, List<String> codes) {
        mDataList.clear();
        mDataList.addAll(titles);
        mFragments.clear();
        // The page count comes from ids, and codes is read at the same index, so codes needs at
        // least as many entries as ids, and titles should match for tabs and pages to line up.
        for (int i=0;i<ids.size();i++){
            mFragments.add(PolicyListFragment.getInstance(ids.get(i),codes.get(i)));
        }
        initViewPager(mViewPager);
        initMagicIndicator3();
        bind(magicIndicator,mViewPager);
        // Applies a title requested before loading finished. For example, with titles
        // ["A","B","C"] and pending "B", page 1 is shown and the strip moves to index 1. If
        // nothing matches, no tab changes, and the pending title is still cleared.
        if (!TextUtils.isEmpty(title)){
            for (int i=0;i<mDataList.size();i++){
                if (title.equals(mDataList.get(i))){
                    mViewPager.setCurrentItem(i,true);
                    magicIndicator.getNavigator().onPageSelected(i);
                    magicIndicator.onPageScrolled(i, 0, 0);
                    break;
                }
            }
            title = "";
        }
    }

    @Override
    public void setError() {
        showErrorLayout(292);
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }
    private void initRxPolicy(){
        mPolicyDisposable = RxBus2.getInstance().toObservable(RxBusPolicy.class)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new Consumer<RxBusPolicy>() {
                    @Override
                    public void accept(RxBusPolicy rxBusPolicy) throws Exception {
                        if (mDataList!=null){
                            // With titles loaded, this switches straight to the tab whose title
                            // equals the event's title, and the first match wins. With none
                            // loaded, it stores the title for setPolicyTypeList.
                            if (!mDataList.isEmpty()){
                                for (int i=0;i<mDataList.size();i++){
                                    if (rxBusPolicy.getTitle().equals(mDataList.get(i))){
                                        mViewPager.setCurrentItem(i,true);
                                        magicIndicator.getNavigator().onPageSelected(i);
                                        magicIndicator.onPageScrolled(i, 0, 0);
                                        break;
                                    }
                                }
                            }else {
                                title = rxBusPolicy.getTitle();
                            }
                        }else {
                            title = rxBusPolicy.getTitle();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The disposable exists only for instances created through getInstence, hence the null
        // check before disposing.
        if (mPolicyDisposable != null) {
            mPolicyDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(PolicyIndexContract.Presenter presenter) {

    }
}
