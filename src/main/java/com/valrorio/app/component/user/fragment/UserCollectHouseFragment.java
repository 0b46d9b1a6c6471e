/*
 * Lists the houses the user has saved and lets them open one or remove it from the saved list. The
 * base class supplies mPresenter from createPresenter. The adapter created in setView is needed by
 * setEvent, so setView must run first. setData asks for 20 saved houses at offset 0, and the
 * presenter pushes them back through setHouseCollectListData. A removal only sends a request; its
 * outcome returns as a message to setRemoveHouseData.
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
import com.valrorio.app.component.user.adpter.CollectHouseAdp;
import com.valrorio.app.component.user.contract.HouseCollectContract;
import com.valrorio.app.component.user.contract.impl.HouseCollectPresenter;
import com.valrorio.app.component.user.entity.CollectHouseEntitiy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UserCollectHouseFragment extends ContetnWithoutFragment<HouseCollectContract.Presenter> implements HouseCollectContract.View{

    /**
     * Each call returns a new instance with no arguments bundle.
     */
    public static UserCollectHouseFragment getInstance() {
        return new UserCollectHouseFragment();
    }

    private EmptyRecyclerView mCollectHouseRecy;
    private SmartRefreshLayout mRefreshLayout;
    private CollectHouseAdp mHouseAdp;

    @Override
    protected HouseCollectContract.Presenter createPresenter() {
        return new HouseCollectPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_collect_house_fragment, null);
    }

    @Override
    public void setView(View baseView) {
        mRefreshLayout=(SmartRefreshLayout)baseView.findViewById(R.id.collect_house_refresh);
        mHouseAdp = new CollectHouseAdp(getHoldingActivity());
        mCollectHouseRecy = (EmptyRecyclerView) baseView.findViewById(R.id.collect_house_recy);
        // Draws dividers between rows in the bg_normal_gary colour.
        mCollectHouseRecy.addItemDecoration(new ItemDecoration(getHoldingActivity(), R.color.bg_normal_gary));
        mCollectHouseRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mCollectHouseRecy.setAdapter(mHouseAdp);

        // Attaches the shared default empty view, so an empty list shows a placeholder instead of
        // a blank area.
        ListViewUtils.setDefaultEmpty(mCollectHouseRecy);
    }

    @Override
    public void setEvent() {
        mHouseAdp.setCollectHouseAdpListener(new CollectHouseAdp.CollectHouseAdpListener() {
            @Override
            public void itemClick(CollectHouseEntitiy item) {
                // Opens the house detail through the ComponentHouse component, keyed by the
                // HOUSEID param.
                CC.obtainBuilder("ComponentHouse")
                        .setContext(getHoldingActivity())
                        .addParam("HOUSEID",item.getHouseId())
                        .setActionName("getIndexHouseDetail")
                        .build()
                        .call();
            }

            @Override
            public void cancleCollectClick(CollectHouseEntitiy item) {
                // The row is not dropped here; the presenter reports the result as text through
                // setRemoveHouseData.
                mPresenter.getHosueRemoveData(item.getHouseId());
            }
        });
    }

    @Override
    public void setData() {
        // Requests the first page: 20 rows starting at offset 0.
        mPresenter.getHouseCollectListData(20,0);
    }

    @Override
    public void setPresenter(HouseCollectContract.Presenter presenter) {

    }

    @Override
    public void setHouseCollectListData(List<CollectHouseEntitiy> entitiyList) {
        // The adapter receives the presenter's list as delivered.
        mHouseAdp.setData(entitiyList);

    }

    @Override
    public void setRemoveHouseData(String entitiy) {
        // The string is the presenter's result message for the removal and is shown as a toast.
        showToast(entitiy);
    }
}
