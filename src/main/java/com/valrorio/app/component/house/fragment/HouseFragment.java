/*
 * Shows the rental listing screen: a two-column grid of houses, a search bar and a filter bar.
 * setData requests the first 20 houses, filtered by the optional rentType argument, and fills the
 * filter bar with four text tabs plus a sort icon. A tab click shows the shadow view and asks the
 * presenter to open that tab's popup. The presenter later calls dimissPopManager to restore the
 * bar state and hide the shadow. House data comes back through setHouseListData, and several other
 * view callbacks here are left empty.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.selectview.SelectTypeView;
import com.valrorio.app.component.common.selectview.entity.SelectViewEntity;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.adpter.HomeRecommondAdp;
import com.valrorio.app.component.house.contract.HouseContract;
import com.valrorio.app.component.house.contract.impl.HouseImpl;
import com.valrorio.app.component.house.entity.RecomoondEntity;
import com.valrorio.app.http.req.MobileHouseReqHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto;
import com.valrorio.app.http.res.MobileHouseResTagListDto;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HouseFragment extends ContetnWithoutFragment<HouseContract.Presenter>
        implements HouseContract.View {
    private HomeRecommondAdp mHouseAdp;
    private SelectTypeView mSelectTypeView;
    private RelativeLayout mSearchRel;
    private View mShadowView;
    /**
     * These are parallel arrays: tab name types[i] goes with effect code effects[i]. The setData
     * loop indexes effects by the length of types, so both arrays must stay the same length.
     */
    private final String[] types = {"合/整租", "区域", "价格", "筛选"};
    private final int[] effects = {53, 54, 55, 56};
    /**
     * This is the bundle key for the rent-type filter. getInstance sets no arguments, so the list
     * it shows is unfiltered.
     */
    private static final String KEY_RENT_TYPE = "rentType";

    public static HouseFragment getInstance() {
        HouseFragment fragment = new HouseFragment();
        return fragment;
    }

    public static HouseFragment newInstance(String rentType) {
        Bundle args = new Bundle();
        HouseFragment fragment = new HouseFragment();
        args.putString(KEY_RENT_TYPE, rentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected HouseContract.Presenter createPresenter() {
        // The same fragment is given to the presenter both as its view and through setForm.
        HouseImpl form = new HouseImpl(this);
        form.setForm(this);
        return form;
    }

    @Override public View createBaseView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.house_house_fragment, null);
    }

    @Override public void setView(View view) {
        mShadowView = view.findViewById(R.id.bg_shadow_view);
        mSearchRel = (RelativeLayout) view.findViewById(R.id.house_search_rel);
        mSelectTypeView = (SelectTypeView) view.findViewById(R.id.house_select_type_view);
        mHouseAdp = new HomeRecommondAdp(getHoldingActivity(), false);
        EmptyRecyclerView houseRecy = (EmptyRecyclerView) view.findViewById(R.id.house_recy);
        // The grid uses two columns, so houses are shown in pairs.
        houseRecy.setLayoutManager(new GridLayoutManager(getHoldingActivity(), 2));
        ListViewUtils.setDefaultEmpty(houseRecy);
        houseRecy.setAdapter(mHouseAdp);
    }

    @Override public void setEvent() {
        mSearchRel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // the search component opens its own screen and hands back no fragment
                CC.obtainBuilder("CompnentSearch")
                        .setContext(getHoldingActivity())
                        .setActionName("getIndexSearch")
                        .build()
                        .call();
            }
        });
        mSelectTypeView.setSelectTypeViewListener(new SelectTypeView.SelectTypeViewListener() {
            @Override public void onItemClick(int effect) {
                mShadowView.setVisibility(View.VISIBLE);
                // Effect 57 is the sort icon added in setData. Text tabs switch the bar to state 2
                // before their popup opens, while the sort icon leaves the state unchanged.
                if (effect != 57) {
                    mSelectTypeView.setState(2);
                }
                // The presenter receives the select view and reports dismissal back through
                // dimissPopManager with the state to restore.
                mPresenter.showPopManager(effect, mSelectTypeView);
            }
        });

        mHouseAdp.setRecommonAdpListener(new HomeRecommondAdp.RecommonAdpListener() {
            @Override public void onRecommonItemClick(RecomoondEntity entity) {
                //房源详情
                Intent intent = new Intent(getHoldingActivity(), HouseDetailActivity.class);
                // The detail screen receives the house id under the "HOUSEID" extra.
                intent.putExtra("HOUSEID", entity.getId());
                startActivity(intent);
            }
        });
    }

    @Override public void setData() {
        /**
         * 初始化房源列表
         */
        MobileHouseReqHouseListDto mobileHouseReqHouseListDto = new MobileHouseReqHouseListDto();
        // Paging values are sent as strings; this is the first page of 20 starting at 0.
        mobileHouseReqHouseListDto.setSize("20");
        mobileHouseReqHouseListDto.setStart("0");
        if (getArguments() != null) {
            // When the rentType key is absent, getString returns null, so no rent type filter is
            // set.
            mobileHouseReqHouseListDto.setRentType(getArguments().getString(KEY_RENT_TYPE, null));
        }
        mPresenter.getHouseList(mobileHouseReqHouseListDto);
        /**
         * 初始化 selectView
         */
        List<SelectViewEntity> entities = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            SelectViewEntity entity = new SelectViewEntity();
            entity.setName(types[i]);
            entity.setEffect(effects[i]);
            // Type 52 marks the text tabs, and type 51 below marks the icon-only sort entry.
            entity.setType(52);
            entities.add(entity);
        }
        // The sort entry is appended after the four tabs, so it is always last in the bar and
        // carries effect 57.
        SelectViewEntity entity = new SelectViewEntity();
        entity.setType(51);
        entity.setEffect(57);
        entity.setPic(R.drawable.homepage_sort1);
        entities.add(entity);

        mSelectTypeView.setData(entities);
    }

    @Override public void dimissPopManager(int effect, int state) {
        mSelectTypeView.setState(state);
        // INVISIBLE hides the shadow but keeps its layout space, so the layout does not shift.
        mShadowView.setVisibility(View.INVISIBLE);
    }

    @Override public void setHouseListData(List<RecomoondEntity> list) {
        // Each result replaces the adapter's data rather than adding to it.
        mHouseAdp.setData(list);
    }

    @Override public void setPresenter(HouseContract.Presenter presenter) {
    }

    @Override public void setRecommondHouseListData(List<RecomoondEntity> list) {

    }

    @Override public void setSelectType(String rentType) {

    }

    @Override
    public void setMuiltSelectType(String area, String price) {

    }

    @Override public void setTagList(List<MobileHouseResTagListDto> list) {

    }

    @Override public void setAreaHouse(List<MobileHouseResHouseAreaListDto> list) {

    }
}
