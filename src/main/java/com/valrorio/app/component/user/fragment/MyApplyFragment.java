/*
 * Hosts the online-application screen: a MagicIndicator tab strip over a ViewPager holding four
 * child fragments, plus a guide overlay shown until dismissed. initView finds the views and
 * applies the stored guide flag. It then builds the tab strip, the pager adapter and its
 * fragments, and finally moves to the tab named by the type argument. Titles in mTitles and
 * fragments added in initFragments are matched by index, so both must keep the same order. Tapping
 * the guide image hides it and stores "yes", which isShowGuidePage reads on the next visit.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ScaleTransitionPagerTitleView;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.baseadapter.QuickFragmentPagerAdapter;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyRentInfoActivity;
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

public class MyApplyFragment extends AbsTitleFragment {

    private MagicIndicator magic;
    private ViewPager viewPager;
    private QuickFragmentPagerAdapter mAdapter;
    /**
     * Index order mirrors initFragments: 0 is UserMyApplyFragment, 1 the subsidies, 2 the
     * allowance and 3 the talent fragment; the type branches in initView look tabs up by these
     * exact strings.
     */
    private String[] mTitles = new String[]{"申请人才房", "租房补贴", "生活津贴", "F类人才认定"};
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Set by newInstance and kept in the arguments Bundle, so a fragment recreated by the system
     * opens on the same tab.
     */
    private String type;

    private TextView tvContext;
    private ImageView imageView;
    private TitleView titleView;
    private LinearLayout layout_2;

    @Override
    protected int getLayoutId() {
        return R.layout.my_apply_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.user_title);
        tvContext = view.findViewById(R.id.tv_content);
        imageView = view.findViewById(R.id.image_know);
        layout_2 = view.findViewById(R.id.ll_guide_page);

        isShowGuidePage();

        tvContext.setText("租房记录");
        initTitleView(titleView);
        setTitle("在线申请");
        magic = view.findViewById(R.id.magic_apply);
        viewPager = view.findViewById(R.id.vp_apply);
        // viewPager has to be found before this call, because ViewPagerHelper.bind at the end of
        // initMazgic links it to the strip.
        initMazgic();
        initPagerView();
        initFragments();
        // The adapter is attached again now that setFragments has filled it with the four pages.
        viewPager.setAdapter(mAdapter);

        // jump to the tab matching the requested type
        if (type == null && getArguments() != null) {
            // Read from the arguments only when the field is still null, as on an instance the
            // system builds without going through newInstance.
            type = getArguments().getString("type");
        }
        // Each branch finds the tab by its title, then moves the navigator, the pager and the
        // indicator together; for example "subsidies" matches the second title at index 1, so the
        // pager opens on UserSubsidiesApplyFragment.
        if ("talent".equals(type)) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mTitles[i].equals("F类人才认定")) {
                    magic.getNavigator().onPageSelected(i);
                    viewPager.setCurrentItem(i, true);
                    magic.onPageScrolled(i, 0, 0);
                }
            }
        } else if ("subsidies".equals(type)) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mTitles[i].equals("租房补贴")) {
                    magic.getNavigator().onPageSelected(i);
                    viewPager.setCurrentItem(i, true);
                    magic.onPageScrolled(i, 0, 0);
                }
            }
        } else if ("allowance".equals(type)) {
            for (int i = 0; i < mTitles.length; i++) {
                if (mTitles[i].equals("生活津贴")) {
                    magic.getNavigator().onPageSelected(i);
                    viewPager.setCurrentItem(i, true);
                    magic.onPageScrolled(i, 0, 0);
                }
            }
        } else {
            // A null or unrecognised type leaves the pager on its first page, index 0, and only
            // this path sets the off-screen page limit to 1.
            viewPager.setOffscreenPageLimit(1);
        }
    }

    private void isShowGuidePage() {
        String mStr = StorageHelper.Companion.getOpenApplyList();
        if (!TextUtils.isEmpty(mStr)) {
            // Only a stored value containing "yes" hides the guide; an empty or other value shows
            // it, so the overlay keeps appearing until the user dismisses it once.
            if (mStr.contains("yes")) {
                layout_2.setVisibility(View.GONE);
            } else {
                layout_2.setVisibility(View.VISIBLE);
            }
        } else {
            layout_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEvent() {
        tvContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserApplyRentInfoActivity.start(getContext());
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding and persisting happen together so the dismissal sticks across later
                // visits through isShowGuidePage.
                layout_2.setVisibility(View.GONE);
                StorageHelper.Companion.saveOpenApplyList("yes");
            }
        });
    }

    private void initMazgic() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new ScaleTransitionPagerTitleView(context);
                // Unselected titles are opaque grey (85, 85, 85) and the selected one opaque blue
                // (61, 77, 255).
                title.setNormalColor(Color.argb(255, 85, 85, 85));
                title.setSelectedColor(Color.argb(255, 61, 77, 255));
                title.setText(mTitles[index]);
                title.setTextSize(17);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap moves the pager and also places the indicator at that index with
                        // zero offset, so the strip lands on the tapped tab right away.
                        viewPager.setCurrentItem(index);
                        magic.onPageScrolled(index, 0, 0);
                    }
                });
                return title;
            }

            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the selected tab is marked only through its title
                // colours.
                return null;
            }
        });

        magic.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magic, viewPager);

    }

    private void initPagerView() {
        mAdapter = new QuickFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Forwards every pager callback to the MagicIndicator so that swiping between pages moves
        // the tab strip.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magic.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magic.onPageScrollStateChanged(state);
            }
        });
    }

    private void initFragments() {

        // Cleared first so that a repeated initView, for instance after the view is recreated,
        // does not append a second set of four fragments.
        mFragments.clear();
        mFragments.add(new UserMyApplyFragment());
        mFragments.add(new UserSubsidiesApplyFragment());
        mFragments.add(new UserAllowanceApplyFragment());
        mFragments.add(new UserTalentApplyFragment());
        mAdapter.setFragments(mFragments);
    }

    public static MyApplyFragment newInstance(String type) {
        Bundle args = new Bundle();
        MyApplyFragment fragment = new MyApplyFragment();
        fragment.type = type;
        // initView reads this same "type" key back when the field is null.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
