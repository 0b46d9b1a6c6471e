/*
 * Shows a list of dictionary entries in a RecyclerView with an A–Z side bar, and returns the entry
 * the user taps to the holding activity under the extra key "corp" before finishing it. The full
 * list in dictEntities is put in an adapter when the view is built. Each time the search field
 * loses focus, a new adapter is built from the entries whose label contains the typed keyword. The
 * side bar always scans whichever adapter is stored in houseVillageAdp at that moment.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.adpter.HouseEmployAdp;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.view.WaveSideBar;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.entity.SensitiveWordEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseApplyInfoThreeEmployFragment extends ApplyFragment {

    private SensitiveWordEntity sensitiveWordEntity;
    private SmartRefreshLayout srlVillage;
    private LinearLayout homepageSearchRel;
    private EditText etSearch;
    private EmptyRecyclerView rvVillage;

private HouseEmployAdp houseVillageAdp;
    /**
     * Starts empty, so the list shows nothing unless setDictEntities is called before the view is
     * built.
     */
    private List<DictEntits> dictEntities = new ArrayList<>();
    private Boolean isSearch = false;
    private Boolean isSensitiveWords = false;
    private DictEntits dictEntits;


    //侧边栏
    private WaveSideBar sideBar;

    /**
     * Only swaps the reference. An adapter that already exists keeps the old list, but the next
     * search filters this new one.
     */
    public void setDictEntities(List<DictEntits> dictEntities) {
        this.dictEntities = dictEntities;
    }

    public static HouseApplyInfoThreeEmployFragment instantiate() {


        return new HouseApplyInfoThreeEmployFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.common_title_view));
        setTitle("在线申请");
        homepageSearchRel = (LinearLayout) view.findViewById(R.id.homepage_search_rel);
        etSearch = (EditText) view.findViewById(R.id.et_search);
        rvVillage = (EmptyRecyclerView) view.findViewById(R.id.rv_village);
        sideBar = (WaveSideBar) view.findViewById(R.id.side_bar);
        ListViewUtils.setDefaultEmpty(rvVillage);

        //把字典列表给到adp
        setEmploy();

        // 搜索框失去焦点时按关键字过滤列表
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Filtering runs only when focus is lost (b is false). The match is a
                // case-sensitive substring test, so an empty keyword keeps every entry and brings
                // back the full list.
                isSearch = true;
                if (!b) {
                    String keyword = etSearch.getText().toString().trim();
                    List<DictEntits> dictEntities = new ArrayList<>();
                    if (!HouseApplyInfoThreeEmployFragment.this.dictEntities.isEmpty()) {
                        for (DictEntits dictEntits : HouseApplyInfoThreeEmployFragment.this.dictEntities) {
                            if (dictEntits.getLabel().contains(keyword)) {
                                dictEntities.add(dictEntits);
                            }
                        }
                    }
                    // Replaces the stored adapter, so the side bar listener set up again just
                    // below scans the filtered list, not the full one.
                    houseVillageAdp = new HouseEmployAdp(R.layout.house_apply_info_item, dictEntities);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    rvVillage.setLayoutManager(layoutManager);
                    rvVillage.setAdapter(houseVillageAdp);
                    setSideBar();
                    houseVillageAdp.notifyDataSetChanged();
                    //点击事件 返回所选项
                    houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent=new Intent();
                            // The caller reads the chosen entry back from the "corp" extra. The
                            // cast picks the putExtra overload that matches DictEntits' type.
                            intent.putExtra("corp", (DictEntits) adapter.getData().get(position) );
                            // -1 is Activity.RESULT_OK, which tells the caller that a choice was
                            // made.
                            getHoldingActivity().setResult(-1, intent);
                            getHoldingActivity().finish();
                        }
                    });

                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_four_village_fragment;
    }


    /**
     * Builds the first adapter over the full list. It must run after rvVillage and sideBar are
     * looked up, because it uses both.
     */
    private void setEmploy() {
        houseVillageAdp = new HouseEmployAdp(R.layout.house_apply_info_item, dictEntities);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rvVillage.setLayoutManager(layoutManager);
        rvVillage.setAdapter(houseVillageAdp);
        setSideBar();
        //点击事件 返回所选项
        houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("corp", (DictEntits) adapter.getData().get(position) );
                getHoldingActivity().setResult(-1, intent);
                getHoldingActivity().finish();
            }
        });
        houseVillageAdp.notifyDataSetChanged();

    }


    /**
     * Registers 27 index letters, "#" and A to Z. A tapped letter is compared with each entry's
     * getIndex value, so entries must carry one of these strings to be reachable.
     */
    private void setSideBar() {
        //侧边栏
        sideBar.setIndexItems("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
                "W", "X", "Y", "Z");
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans the list currently shown and scrolls to the first entry whose index equals
                // the tapped letter. If no entry matches, the list does not move.
                for (int i = 0; i < houseVillageAdp.getData().size(); i++) {
                    // Stops at the first match. For example, with indexes [A, B, B, C], tapping
                    // "B" scrolls to position 1. An entry whose getIndex returns null would throw
                    // here.
                    if (houseVillageAdp.getData().get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) rvVillage.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

}
