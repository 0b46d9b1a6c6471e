/*
 * Lists the communities the user has saved and lets them open one or remove it. The base class
 * supplies mPresenter from createPresenter. The adapter created in setView is needed by setEvent
 * to attach its listener, so setView must run first. setData asks for 20 saved communities at
 * offset 0, and the presenter replies through setVillageListCollectData. The outcome of a removal
 * returns as text to setVillageCollectRemoveData.
 */
package com.valrorio.app.component.user.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.utils.ItemDecoration;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.CollectVillageAdp;
import com.valrorio.app.component.user.contract.VillageCollectContract;
import com.valrorio.app.component.user.contract.impl.VillageCollectPresenter;
import com.valrorio.app.component.user.entity.CollectVillageEntitiy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 收藏界面小区
 */

public class UserCollectVillageFragment extends ContetnWithoutFragment<VillageCollectContract.Presenter> implements VillageCollectContract.View{

    /**
     * Returns a new instance on every call, with no arguments bundle.
     */
    public static UserCollectVillageFragment getInstance(){
        return new UserCollectVillageFragment();
    }

    private SmartRefreshLayout mRefreshLayout;
    private EmptyRecyclerView mVillageRecy;
    private CollectVillageAdp mVillageAdp;

    @Override
    protected VillageCollectContract.Presenter createPresenter() {
        return new VillageCollectPresenter(this);
    }

    @Override
    public View createBaseView() {

        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_collect_village_fragment, null);
    }

    @Override
    public void setView(View baseView) {
        mRefreshLayout=(SmartRefreshLayout)baseView.findViewById(R.id.collect_village_refresh);
        mVillageAdp = new CollectVillageAdp(getHoldingActivity());
        mVillageRecy = (EmptyRecyclerView) baseView.findViewById(R.id.collect_village_recy);
        // Draws dividers between rows in the bg_normal_gary colour.
        mVillageRecy.addItemDecoration(new ItemDecoration(getHoldingActivity(), R.color.bg_normal_gary));
        mVillageRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mVillageRecy.setAdapter(mVillageAdp);

        // Attaches the shared default empty view for when the adapter has no rows.
        ListViewUtils.setDefaultEmpty(mVillageRecy);
    }

    @Override
    public void setEvent() {
        mVillageAdp.setCollectVillageListener(new CollectVillageAdp.CollectVillageListener() {
            @Override
            public void onItemClick(CollectVillageEntitiy entitiy) {
                // Opens the community detail through the ComponentHouse component, keyed by the
                // VILLAGEID param taken from the tapped entity.
                CC.obtainBuilder("ComponentHouse")
                        .setContext(getHoldingActivity())
                        .addParam("VILLAGEID",entitiy.getVillageid())
                        .setActionName("getIndexVillageDetail")
                        .build()
                        .call();
            }

            @Override
            public void onItemDelete(CollectVillageEntitiy entitiy) {
                // Only sends the removal request; the row is not dropped here, and the result
                // message arrives at setVillageCollectRemoveData.
                mPresenter.getRemoveVillageCollectData(entitiy.getVillageid());
            }
        });
    }

    @Override
    public void setData() {
        // Requests the first page: 20 rows starting at offset 0.
        mPresenter.getVillageCollectListData(20,0);
    }


    @Override
    public void setPresenter(VillageCollectContract.Presenter presenter) {

    }

    @Override
    public void setVillageListCollectData(List<CollectVillageEntitiy> entitiyList) {
        // The adapter receives the presenter's list as delivered.
        mVillageAdp.setData(entitiyList);

    }

    @Override
    public void setVillageCollectRemoveData(String content) {
        // content is the presenter's result message for the removal and is shown as a toast.
        showToast(content);
    }
}
