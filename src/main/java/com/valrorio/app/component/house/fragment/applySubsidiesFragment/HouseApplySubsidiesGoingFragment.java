/*
 * Shows a searchable list of DictEntits entries with a letter side bar, and returns the tapped
 * entry to the holding activity under "going" with RESULT_OK before finishing it. initView binds
 * the views and calls setEmploy, which builds the first adapter over the full dictEntities list.
 * When the search field loses focus, a filtered copy is built, a new adapter replaces the old one,
 * and the click handler and side bar are wired again. The side bar and the click handlers always
 * read the adapter currently held in houseVillageAdp, so after a search both work on the filtered
 * rows.
 */
package com.valrorio.app.component.house.fragment.applySubsidiesFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HouseEmployAdp;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.view.WaveSideBar;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseApplySubsidiesGoingFragment extends AbsTitleFragment {

    private EditText etSearch;
    private EmptyRecyclerView rvVillage;
    private LinearLayout homepageSearchRel;
    private HouseEmployAdp houseVillageAdp;
    private WaveSideBar sideBar;
    private SmartRefreshLayout  srlVillage;
    /**
     * Full, unfiltered source list; it is never changed here, only replaced by setDictEntities,
     * and the search filter reads it afresh each time.
     */
    private List<DictEntits> dictEntities = new ArrayList<>();

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        TitleView titleView = contentView.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("申报条件");
        homepageSearchRel = contentView.findViewById(R.id.homepage_search_rel);
        etSearch = contentView.findViewById(R.id.et_search);
        rvVillage = contentView.findViewById(R.id.rv_village);
        sideBar = contentView.findViewById(R.id.side_bar);
        ListViewUtils.setDefaultEmpty(rvVillage);
        setEmploy();
        // Filtering runs only when focus leaves the field (b is false), not on each keystroke.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b) {
                    // After trimming, an empty search matches every label, because contains("") is
                    // true, so the whole list comes back; a null label would throw here.
                    String search = etSearch.getText().toString().trim();
                    List<DictEntits> houseVillages = new ArrayList<>();
                    for (DictEntits houseVillageRes : dictEntities) {
                        // The match is a case-sensitive substring test: with labels "East Gate"
                        // and "West Gate", a search of " Gate " trims to "Gate" and keeps both,
                        // while "east" keeps neither.
                        if (houseVillageRes.getLabel().contains(search)) {
                            houseVillages.add(houseVillageRes);
                        }
                    }
                    // A fresh adapter is made instead of updating the old one, which is why the
                    // item click listener has to be attached again below.
                    houseVillageAdp = new HouseEmployAdp(R.layout.house_apply_info_item,houseVillages);
                    LinearLayoutManager layout = new LinearLayoutManager(getContext());
                    rvVillage.setLayoutManager(layout);
                    rvVillage.setAdapter(houseVillageAdp);
                    // Called after houseVillageAdp is replaced, so a letter tap searches the
                    // filtered rows and positions refer to them.
                    setSideBar();
                    houseVillageAdp.notifyDataSetChanged();
                    houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // The entry is taken from the adapter's own data, so position maps
                            // into whichever list, full or filtered, is shown; the cast selects
                            // the putExtra overload for the entry type.
                            intent.putExtra("going",(DictEntits) adapter.getData().get(position));
                            getHoldingActivity().setResult(Activity.RESULT_OK,intent);
                            getHoldingActivity().finish();
                        }
                    });
                }
            }
        });
    }

    private void setEmploy() {
        // The adapter is given the list held in dictEntities at this moment; a later
        // setDictEntities call changes only the field, which the search filter then uses.
        houseVillageAdp = new HouseEmployAdp(R.layout.house_apply_info_item,dictEntities);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        rvVillage.setLayoutManager(layout);
        rvVillage.setAdapter(houseVillageAdp);
        setSideBar();
        houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("going",(DictEntits) adapter.getData().get(position));
                getHoldingActivity().setResult(Activity.RESULT_OK,intent);
                getHoldingActivity().finish();
            }
        });
        houseVillageAdp.notifyDataSetChanged();
    }

    /**
     * The index letters are fixed as "#" and A to Z. A tap scrolls to the first shown adapter entry
     * whose getIndex equals the letter, with offset 0 so it sits at the top. If nothing matches,
     * the list does not move. Every entry needs a non-null index, or equals throws.
     */
    private void setSideBar() {
        sideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // houseVillageAdp is read when the letter is tapped, not when the listener was
                // set, so after a search the loop walks the filtered adapter.
                for (int i = 0; i < houseVillageAdp.getData().size(); i++) {
                    if (houseVillageAdp.getData().get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager)rvVillage.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_four_village_fragment;
    }


    /**
     * Replaces the source list reference used by the search filter; it does not rebuild the
     * adapter.
     */
    public void setDictEntities(List<DictEntits> dictEntities) {
        this.dictEntities = dictEntities;
    }

    /**
     * Takes no arguments; the entries come through setDictEntities.
     */
    public static HouseApplySubsidiesGoingFragment instantiate() {
        HouseApplySubsidiesGoingFragment  fragment = new HouseApplySubsidiesGoingFragment();
        return fragment;
    }
}
