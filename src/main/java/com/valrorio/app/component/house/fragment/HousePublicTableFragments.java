/*
 * Hosts four publicity lists in a ViewPager under a MagicIndicator tab strip, with a search box
 * that filters the tab on screen. initView sets the title, then builds the tab strip, attaches the
 * pager adapter, fills it with the four child fragments (reusing restored ones), and installs the
 * search listener. initPagerView must run before initFragments, which hands the list to mAdapter.
 * Search runs when the box loses focus. It filters the current tab's loaded rows by title and puts
 * a new adapter on that child's RecyclerView, writing straight into the child's public fields.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.utils.ScaleTransitionPagerTitleView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HousePublicNoticeActivity;
import com.valrorio.app.component.house.adpter.HousePublicTableAdp;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.lib.core.baseadapter.QuickFragmentPagerAdapter;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HousePublicTableFragments extends AbsTitleFragment  {
    private MagicIndicator mIndicator;
    private  QuickFragmentPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TitleView titleView;
    private EditText etSearch;
    /**
     * One label per tab, in the same order the fragments are added in initFragments. The search
     * code's pager indices 0 to 3 rely on that order.
     */
    private String[] mTitles = {"申请人才房", "租房补贴","生活津贴", "人才认定"};

    /**
     * Handed to mAdapter by reference. Its order fixes which fragment each pager position shows.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * The child fragments are created with the host, or taken back from the child fragment manager
     * when it restores them, so the search code can reach their lists and views directly. They must
     * be the same instances given to the pager adapter.
     */
    private HousePublicTableFragment publicTableFragment = HousePublicTableFragment.newInstance();
    /**
     * Like the field above, created with the host and possibly replaced by a restored instance in
     * initFragments.
     */
    private HouseSubsidiesPublicTableFragment subsidiesPublicTableFragment = HouseSubsidiesPublicTableFragment.newInstance();
    private HouseAllowancePublicTableFragment allowancePublicTableFragment = HouseAllowancePublicTableFragment.newInstance();
    private HouseTalentPublicTableFragment talentPublicTableFragment = HouseTalentPublicTableFragment.newInstance();

    /**
     * Creates the fragment with an empty argument bundle. Nothing is read from it in the code
     * shown.
     */
    public static HousePublicTableFragments newInstance() {

        Bundle args = new Bundle();
        HousePublicTableFragments fragment = new HousePublicTableFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = (TitleView)view. findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("公示表");

        mIndicator = (MagicIndicator)view. findViewById(R.id.magic_public_table);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_public_table);
        etSearch = (EditText)view. findViewById(R.id.et_search);

        // The tab strip is built before the pager gets its adapter, and the fragments are supplied
        // after. The search listener only reads the child fragment fields when focus changes
        // later.
        initMazgic();
        initPagerView();
        initFragments();
        setSearch();

    }

    private void setSearch() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Log.i("getCurrentItem",mViewPager.getCurrentItem()+"");
                // Filtering happens only when the box loses focus. Typing alone changes nothing,
                // so the user must move focus away to see results.
                if (!b){
                    // The query is trimmed. An empty query matches every title, since contains("")
                    // is true, so clearing the box and leaving it shows all loaded rows again.
                    String toString  =    etSearch.getText().toString().trim();
                    // A new final list per search, captured by the click listeners below. Tapped
                    // positions therefore index the filtered rows, not the child's full list.
                    final List<HousePublicTableEntity> searchDate = new ArrayList<>();

                    // The current pager index picks which child fragment's loaded rows are
                    // searched.
                    if(mViewPager.getCurrentItem()==0){
                        for (int i = 0; i < publicTableFragment.resListDtos.size(); i++) {
                            // A plain case-sensitive substring match on the title. Only rows
                            // already loaded into the child are searched, not the server.
                            if (publicTableFragment.resListDtos.get(i).getTitle().contains(toString)) {
                                searchDate.add(publicTableFragment.resListDtos.get(i));

                            }

                        }

                        // The filter builds a new adapter over searchDate instead of changing the
                        // child's resListDtos, so every loaded row stays in the child's list.
                        publicTableFragment.publicTableAdp = new HousePublicTableAdp(searchDate);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        publicTableFragment.recPublicTable.setAdapter(publicTableFragment.publicTableAdp);
                        publicTableFragment.recPublicTable.setLayoutManager(linearLayoutManager);
                        ListViewUtils.setDefaultEmpty(publicTableFragment.recPublicTable);
                        //设置空页面
                        View noContent = LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null);
                        // Shows the no-content layout when no loaded title contains the query.
                        publicTableFragment.publicTableAdp.setEmptyView(noContent);
                        // The child's own click listener was on the adapter being replaced, so the
                        // new adapter gets one that reads searchDate.
                        publicTableFragment.publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                               // The first tab opens the notice page, the same destination the
                               // child fragment's own click handler uses.
                               HousePublicNoticeActivity.start(getContext(), searchDate.get(position).getTitle()
                               , searchDate.get(position).getPublicityId());

                            }
                        });

                    } else if (mViewPager.getCurrentItem()==1)
                    {

                        // Same filtering as the first tab, applied to the rental subsidy tab's
                        // loaded rows.
                        for (int i = 0; i < subsidiesPublicTableFragment.resListDtos.size(); i++) {
                            if (subsidiesPublicTableFragment.resListDtos.get(i).getTitle().contains(toString)) {
                                searchDate.add(subsidiesPublicTableFragment.resListDtos.get(i));

                            }

                        }

                        subsidiesPublicTableFragment.publicTableAdp = new HousePublicTableAdp(searchDate);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        subsidiesPublicTableFragment.recPublicTable.setAdapter(subsidiesPublicTableFragment.publicTableAdp);
                        subsidiesPublicTableFragment.recPublicTable.setLayoutManager(linearLayoutManager);
                        ListViewUtils.setDefaultEmpty(subsidiesPublicTableFragment.recPublicTable);
                        //设置空页面
                        View noContent = LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null);
                        subsidiesPublicTableFragment.publicTableAdp.setEmptyView(noContent);
                        subsidiesPublicTableFragment.publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // This tab opens a web page with the entry's content, the
                                // "rentalSubsidy" tag and its publicity id.
                                CommonWebActivity.startWithContent(getContext(), searchDate.get(position).getTitle()
                                        , searchDate.get(position).getContent(),"rentalSubsidy",
                                        searchDate.get(position).getPublicityId());

                            }
                        });
                    }
                    else if (mViewPager.getCurrentItem()==2)
                    {

                        // Same filtering, applied to the third tab.
                        for (int i = 0; i < allowancePublicTableFragment.resListDtos.size(); i++) {
                            if (allowancePublicTableFragment.resListDtos.get(i).getTitle().contains(toString)) {
                                searchDate.add(allowancePublicTableFragment.resListDtos.get(i));

                            }

                        }

                        allowancePublicTableFragment.publicTableAdp = new HousePublicTableAdp(searchDate);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        allowancePublicTableFragment.recPublicTable.setAdapter(allowancePublicTableFragment.publicTableAdp);
                        allowancePublicTableFragment.recPublicTable.setLayoutManager(linearLayoutManager);
                        ListViewUtils.setDefaultEmpty(allowancePublicTableFragment.recPublicTable);
                        //设置空页面
                        View noContent = LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null);
                        allowancePublicTableFragment.publicTableAdp.setEmptyView(noContent);
                        allowancePublicTableFragment.publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Same web page as the second tab, with the "lifeAllowance" tag.
                                CommonWebActivity.startWithContent(getContext(), searchDate.get(position).getTitle()
                                        , searchDate.get(position).getContent(),"lifeAllowance",
                                        searchDate.get(position).getPublicityId());

                            }
                        });
                    }

                    else if (mViewPager.getCurrentItem()==3)
                    {

                        // Same filtering, applied to the fourth tab.
                        for (int i = 0; i < talentPublicTableFragment.resListDtos.size(); i++) {
                            if (talentPublicTableFragment.resListDtos.get(i).getTitle().contains(toString)) {
                                searchDate.add(talentPublicTableFragment.resListDtos.get(i));

                            }

                        }

                        talentPublicTableFragment.publicTableAdp = new HousePublicTableAdp(searchDate);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        talentPublicTableFragment.recPublicTable.setAdapter(talentPublicTableFragment.publicTableAdp);
                        talentPublicTableFragment.recPublicTable.setLayoutManager(linearLayoutManager);
                        ListViewUtils.setDefaultEmpty(talentPublicTableFragment.recPublicTable);
                        //设置空页面
                        View noContent = LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null);
                        talentPublicTableFragment.publicTableAdp.setEmptyView(noContent);
                        talentPublicTableFragment.publicTableAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // The fourth tab passes only title and content, with no tag or
                                // publicity id.
                                CommonWebActivity.startWithContent(getContext(), searchDate.get(position).getTitle()
                                        , searchDate.get(position).getContent());

                            }
                        });
                    }

                }

            }
        });
    }

    private void initMazgic() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // A pivot of 0.25 keeps the selected tab near the left quarter of the strip while it
        // scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per label, so four tabs, matching the four pager pages.
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ScaleTransitionPagerTitleView extends SimplePagerTitleView, so it accepts the
                // normal and selected colours set below.
                SimplePagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setNormalColor(Color.argb(255, 85, 85, 85));
                title.setSelectedColor(Color.argb(255, 61, 77, 255));
                title.setText(mTitles[index]);
                title.setTextSize(17);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager to that page. The indicator is nudged with
                        // zero offset so its highlight moves at once.
                        mViewPager.setCurrentItem(index);
                      mIndicator.onPageScrolled  (index,0,0);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the tabs.
                return null;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // Links the tab strip to the pager so swipes update the selected tab.
        ViewPagerHelper.bind(mIndicator,mViewPager);

    }

    private void initPagerView() {

        // The child fragment manager makes the four pages children of this fragment, and it is
        // where initFragments finds restored children.
        mAdapter = new QuickFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Forwards each pager event to the indicator so the strip follows scrolling and selection.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initFragments() {

        // Restored child fragments are the ones the pager shows, so the fields must refer to them.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        // Null results and null entries are skipped, so a first start with no children keeps the
        // instances created in the field initialisers.
        if (restored != null) {
            for (Fragment f : restored) {
                if (f == null) continue;
                // Exact class comparison, so only these four types are picked up. Replacing the
                // fields makes search act on the restored children the pager shows, rather than on
                // new instances that were never given views.
                if (f.getClass() == HousePublicTableFragment.class) publicTableFragment = (HousePublicTableFragment) f;
                else if (f.getClass() == HouseSubsidiesPublicTableFragment.class) subsidiesPublicTableFragment = (HouseSubsidiesPublicTableFragment) f;
                else if (f.getClass() == HouseAllowancePublicTableFragment.class) allowancePublicTableFragment = (HouseAllowancePublicTableFragment) f;
                else if (f.getClass() == HouseTalentPublicTableFragment.class) talentPublicTableFragment = (HouseTalentPublicTableFragment) f;
            }
        }
        // Clearing first keeps the list at four entries if initView runs again when the view is
        // recreated.
        mFragments.clear();
        mFragments.add(publicTableFragment);
        mFragments.add(subsidiesPublicTableFragment);
        mFragments.add(allowancePublicTableFragment);
        mFragments.add(talentPublicTableFragment);
        // Must come after initPagerView has created mAdapter, or this call would fail.
        mAdapter.setFragments(mFragments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_public_table_fragments;
    }
}
