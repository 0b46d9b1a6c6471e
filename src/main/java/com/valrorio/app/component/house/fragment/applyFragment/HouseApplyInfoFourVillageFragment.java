/*
 * Shows a list of village entries for the user to pick one, handing the choice back to the calling
 * activity. setDictEntities supplies the data, and initView shows the full list at once. When the
 * search field loses focus, the list is rebuilt with only the entries whose names contain the
 * typed text. Tapping an entry in either list puts it in the result under "corp", sets RESULT_OK
 * and finishes the host activity.
 */
package com.valrorio.app.component.house.fragment.applyFragment;

import android.app.Activity;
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
import com.valrorio.app.component.house.adpter.HouseApplyVillageAdp;
import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.view.WaveSideBar;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.entity.SensitiveWordEntity;

import java.util.ArrayList;
import java.util.List;

public class HouseApplyInfoFourVillageFragment extends ApplyFragment {
    private WaveSideBar sideBar;
    private EmptyRecyclerView rvVillage;
    private EditText etSearch;
    private LinearLayout homepageSearchRel;
    private HouseApplyVillageAdp houseVillageAdp;
    /**
     * Starts empty; setDictEntities replaces it, and a null list skips the initial listing and
     * leaves the search with nothing to match.
     */
    private List<HouseApplyVillageEntity> villageEntities = new ArrayList<>();
    private Boolean isSensitiveWords = false;
    private SensitiveWordEntity sensitiveWordEntity;

    /**
     * Must be called before the view is created for the entries to show at first. The search reads
     * this field each time focus is lost, so a later call changes what the search finds.
     */
    public void setDictEntities(List<HouseApplyVillageEntity> villageEntities){
        this.villageEntities = villageEntities;
    }


    public HouseApplyInfoFourVillageFragment(){}


    public static HouseApplyInfoFourVillageFragment instantiate() {
        return new HouseApplyInfoFourVillageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_info_four_village_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView((TitleView) view.findViewById(R.id.common_title_view));
        setTitle("在线申请");
        homepageSearchRel = view.findViewById(R.id.homepage_search_rel);
        etSearch = view.findViewById(R.id.et_search);
        rvVillage = view.findViewById(R.id.rv_village);
        sideBar = view.findViewById(R.id.side_bar);
        sideBar.setVisibility(View.GONE);
        ListViewUtils.setDefaultEmpty(rvVillage);

        reqMntwork();

        if(villageEntities!=null){
            setVillage();
        }
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Filtering runs only when the field loses focus, not on each keystroke. contains
                // is case-sensitive and an empty query matches every entry, e.g. "Lake" keeps
                // "West Lake" but not "west lake".
                if(!hasFocus){
                    String edt = etSearch.getText().toString().trim();
                    List<HouseApplyVillageEntity> list = new ArrayList<>();
                    if(villageEntities!=null&&!villageEntities.isEmpty()){
                        for(HouseApplyVillageEntity item:villageEntities){
                            if(item.getName().contains(edt)){
                                list.add(item);
                            }
                        }
                    }
                    // A fresh adapter is built for every search, so the item click listener has to
                    // be attached to it again below.
                    houseVillageAdp = new HouseApplyVillageAdp(list);
                    LinearLayoutManager ll = new LinearLayoutManager(getContext());
                    rvVillage.setLayoutManager(ll);
                    rvVillage.setAdapter(houseVillageAdp);
                    houseVillageAdp.notifyDataSetChanged();

                    houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent mIntent = new Intent();
                            // adapter.getData() is the filtered list the user sees, so position
                            // picks the tapped entry rather than the one at that index in
                            // villageEntities.
                            mIntent.putExtra("corp", (HouseApplyVillageEntity) adapter.getData().get(position));
                            getHoldingActivity().setResult(Activity.RESULT_OK,mIntent);
                            getHoldingActivity().finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds the full villageEntities list to the RecyclerView and returns the tapped entry to the
     * caller in the same way as the search results.
     */
    private void setVillage() {
        houseVillageAdp = new HouseApplyVillageAdp(villageEntities);
        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        rvVillage.setLayoutManager(ll);
        rvVillage.setAdapter(houseVillageAdp);
        houseVillageAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                mIntent.putExtra("corp", (HouseApplyVillageEntity) adapter.getData().get(position));
                getHoldingActivity().setResult(Activity.RESULT_OK,mIntent);
                getHoldingActivity().finish();
            }
        });
        houseVillageAdp.notifyDataSetChanged();
    }

    private void reqMntwork(){
    }

}
