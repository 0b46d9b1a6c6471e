/*
 * Lets the user pick one declaration condition from a list of DictEntits and returns it to the
 * calling activity. The caller supplies the list through setDictEntities, before the view is
 * built, because initView immediately calls setEmploy to bind that list to a HouseEmployAdp. When
 * the search box loses focus, the list is filtered by label and rebound to a new adapter. On
 * either adapter, a tap puts the chosen entry in the result under "declare", sets RESULT_OK and
 * finishes the activity. The WaveSideBar scrolls to the first row whose index matches the touched
 * letter.
 */
package com.valrorio.app.component.house.fragment.applyAllowanceFragment;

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

public class HouseAllowanceDeclareFragment extends AbsTitleFragment {
    /**
     * Full source list. Each search filters from it, so a second search does not narrow the result
     * of the first.
     */
    private List<DictEntits> dictEntities = new ArrayList<>();
    /**
     * Replaced on every search; the side bar listener reads this field, so it always works on the
     * current adapter.
     */
    private HouseEmployAdp houseVillageAdp;
    private WaveSideBar sideBar;
    private EmptyRecyclerView rvVillage;
    private EditText etSearch;
    private SmartRefreshLayout srlVillage;
    private LinearLayout homepageSearchRel;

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

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Filtering runs only when focus leaves the field, not on each keystroke. The
                // match is a case-sensitive contains on the label, so typing "East" keeps only
                // labels containing "East".
                if (!hasFocus) {
                    String villageName = etSearch.getText().toString().trim();
                    List<DictEntits> dictEntities = new ArrayList<>();
                    for (DictEntits entits : HouseAllowanceDeclareFragment.this.dictEntities) {
                        String name = entits.getLabel();
                        if (name.contains(villageName)) {
                            dictEntities.add(entits);
                        }
                    }
                    // A new adapter is built over the filtered copy, leaving dictEntities
                    // untouched.
                    houseVillageAdp = new HouseEmployAdp(R.layout.house_apply_info_item, dictEntities);
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    rvVillage.setLayoutManager(manager);
                    rvVillage.setAdapter(houseVillageAdp);
                    setSideBar();
                    houseVillageAdp.notifyDataSetChanged();
                    houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // Takes the row from the adapter's own data, so the position matches
                            // the filtered list. DictEntits must be Serializable or Parcelable for
                            // this putExtra to compile.
                            intent.putExtra("declare", (DictEntits) adapter.getData().get(position));
                            getHoldingActivity().setResult(Activity.RESULT_OK, intent);
                            getHoldingActivity().finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds the complete list on first display, with the same click behaviour the search path
     * attaches.
     */
    private void setEmploy () {
        houseVillageAdp = new HouseEmployAdp(R.layout.house_apply_info_item, dictEntities);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvVillage.setLayoutManager(manager);
        rvVillage.setAdapter(houseVillageAdp);
        setSideBar();
        houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("declare", (DictEntits) adapter.getData().get(position));
                getHoldingActivity().setResult(Activity.RESULT_OK, intent);
                getHoldingActivity().finish();
            }
        });
        houseVillageAdp.notifyDataSetChanged();
    }

    private void setSideBar() {
        // Index letters are "#" and then "A" to "Z". A row can be reached from the side bar only
        // if its getIndex equals one of these strings exactly.
        sideBar.setIndexItems("#","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W","X","Y", "Z");
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans from the top and stops at the first match. With rows indexed A, A, B,
                // touching B scrolls position 2 to the top with zero offset. A letter with no rows
                // does nothing.
                for (int i = 0; i< houseVillageAdp.getData().size(); i++) {
                    if (houseVillageAdp.getData().get(i).getIndex().equals(index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvVillage.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }


    /**
     * Keeps the caller's list by reference. The first adapter is built from whatever list is here
     * when initView runs, and later calls affect only future searches.
     */
    public void setDictEntities (List<DictEntits> list) {
        dictEntities = list;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_four_village_fragment;
    }

    public static HouseAllowanceDeclareFragment instantiate () {
        HouseAllowanceDeclareFragment houseAllowanceDeclareFragment = new HouseAllowanceDeclareFragment();
        return houseAllowanceDeclareFragment;
    }
}
