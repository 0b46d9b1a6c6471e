/*
 * Shows a paged list of shop orders in a RecyclerView. Subclasses decide which subset is loaded,
 * through isComplete, and what an item tap does. createPresenter, createBaseView, setView and
 * setEvent are the base fragment's hooks: setView wires the adapter, and setEvent hooks item
 * clicks and load-more. refresh and update ask the presenter for the list, and the presenter
 * pushes results back through setScanOrderList, addMoreOrderList and setLoadMoreEnable. An
 * optional parent UI gets its loading dialog closed together with this one.
 */
package com.valrorio.app.component.found.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.adpter.FoundShopOrderAdpter;
import com.valrorio.app.component.found.contract.FoundShopOrderListContract;
import com.valrorio.app.component.found.contract.impl.FoundShopOrderListPresenter;
import com.valrorio.app.component.found.entity.FoundShopOrderEntity;
import com.valrorio.app.module.framework.BaseUI;

import java.util.List;

/**
 * 扫码兑换订单列表
 */

public abstract class AbsFoundShopOrderListFragment extends ContetnWithoutFragment<FoundShopOrderListContract.Presenter> implements FoundShopOrderListContract.View {

    private RecyclerView mRecy;
    private FoundShopOrderAdpter mAdp;

    /**
     * Optional owning screen; when it is set, its loading dialog is dismissed together with this
     * fragment's.
     */
    private BaseUI parentUi;

    public void setParentUi(BaseUI parentUi) {
        this.parentUi = parentUi;
    }

    @Override
    protected FoundShopOrderListContract.Presenter createPresenter() {
        return new FoundShopOrderListPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_scan_order_list_fragment, null);
    }

    @Override
    public void setView(View v) {
        mAdp = new FoundShopOrderAdpter();

        mRecy = (RecyclerView) v.findViewById(R.id.found_scan_list_recy);

        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);

        // Shows the no-content layout when the adapter holds no rows, which setScanOrderList
        // relies on when it passes null for an empty result.
        mAdp.setEmptyView(R.layout.searchnocontent, mRecy);
    }

    @Override
    public void setData() {

    }

    @Override
    public void setEvent() {
        mAdp.setScanAdpListener(new FoundShopOrderAdpter.ScanAdpListener() {
            @Override
            public void onItemClick(FoundShopOrderEntity orderEntity) {
                AbsFoundShopOrderListFragment.this.onItemClick(orderEntity);
            }
        });

        mAdp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request carries the subclass's isComplete flag, so later pages
                // come from the same subset as the first request.
                mPresenter.loadMoreList(isComplete());
            }
        }, mRecy);
    }

    protected abstract void onItemClick(FoundShopOrderEntity orderEntity);

    @Override
    public void setPresenter(FoundShopOrderListContract.Presenter presenter) {

    }

    @Override
    public void setScanOrderList(List<FoundShopOrderEntity> datas) {
        // An empty result is passed as null, which makes the adapter clear its rows and fall back
        // to the empty view set in setView.
        if (datas.size() == 0) {
            mAdp.setNewData(null);
        } else {
            mAdp.setNewData(datas);
        }
    }

    @Override
    public void addMoreOrderList(List<FoundShopOrderEntity> datas) {
        // Appends the next page after the existing rows instead of replacing them.
        mAdp.addData(datas);
    }

    @Override
    public int getItemCount() {
        // Exposes the adapter's own item count through the view contract.
        return mAdp.getItemCount();
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        mAdp.setEnableLoadMore(enable);
    }

    protected abstract boolean isComplete();

    @Override
    public void dismissLoadingDialog() {
        // Dismisses the parent's loading dialog first, when one is set, and then this fragment's
        // own.
        if (parentUi != null) {
            parentUi.dismissLoadingDialog();
        }
        super.dismissLoadingDialog();
    }

    /**
     * update only delegates to refresh; both request the list again for the current isComplete
     * subset.
     */
    public void update() {
        refresh();
    }

    public void refresh() {
        mPresenter.getScanOrderList(isComplete());
    }
}
