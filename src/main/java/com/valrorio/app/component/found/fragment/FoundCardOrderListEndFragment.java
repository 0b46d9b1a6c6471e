/*
 * Shows the ended card orders as a pull-to-refresh list with paging. Refresh and load-more
 * gestures call the presenter's loadList and loadMoreList. The presenter answers through
 * setOrderList for a fresh list, addOrderList for the next page, setEnableLoadMore and
 * loadComplete, and it can read the current row count through getItemCount. Tapping a row opens
 * the order detail by that row's id.
 */
package com.valrorio.app.component.found.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.activity.FoundOrderDetailActivity;
import com.valrorio.app.component.found.adpter.FoundEndAdpter;
import com.valrorio.app.component.found.contract.FoundCardOrderListEndContract;
import com.valrorio.app.component.found.contract.impl.FoundCardOrderListEndPresenter;
import com.valrorio.app.component.found.entity.FoundOrderListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FoundCardOrderListEndFragment extends ContetnWithoutFragment<FoundCardOrderListEndContract.Presenter> implements FoundCardOrderListEndContract.View{

    private static final String KEY_TYPE_ID = "typeID";

    private FoundEndAdpter mAdp;
    private EmptyRecyclerView mRecy;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * The type id is put into the bundle after setArguments, which still works because the
     * fragment keeps the same Bundle object; createPresenter reads it back under the same key.
     */
    public static FoundCardOrderListEndFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        FoundCardOrderListEndFragment fragment = new FoundCardOrderListEndFragment();
        fragment.setArguments(bundle);
        bundle.putString(KEY_TYPE_ID, typeId);
        return fragment;
    }

    @Override
    protected FoundCardOrderListEndContract.Presenter createPresenter() {
        // The presenter receives the type id once, when it is created.
        return new FoundCardOrderListEndPresenter(this,getArguments().getString(KEY_TYPE_ID));
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_card_order_end_fragment, null);
    }

    @Override
    public void setView(View view) {
        mAdp = new FoundEndAdpter(getHoldingActivity());
        mRefreshLayout = view.findViewById(R.id.refesh_layout);
        mRecy = view.findViewById(R.id.card_order_end_recy);
        mRecy.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecy.setAdapter(mAdp);
        ListViewUtils.setDefaultEmpty(mRecy);
    }

    @Override
    public void setEvent() {
        mAdp.setFoundEndListener(new FoundEndAdpter.FoundEndListener() {
            @Override
            public void onItemClick(FoundOrderListEntity entity) {
                FoundOrderDetailActivity.start(getHoldingActivity(),entity.getId());
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads through loadList, while onLoadMore below asks loadMoreList
                // for the next page.
                mPresenter.loadList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }
        });
    }

    @Override
    public void setData() {

    }

    @Override
    public void setOrderList(List<FoundOrderListEntity> list) {
        mAdp.setData(list);
    }

    @Override
    public void addOrderList(List<FoundOrderListEntity> list) {
        // Appends a page to the adapter, whereas setOrderList replaces the list.
        mAdp.addData(list);
    }

    @Override
    public int getItemCount() {
        // Reports the rows the adapter holds, which includes every page added so far.
        return mAdp.getItemCount();
    }

    @Override
    public void loadComplete() {
        // Both indicators are finished because nothing here records which gesture started the
        // load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // While load-more is turned off, onLoadMore does not fire.
        mRefreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void setPresenter(FoundCardOrderListEndContract.Presenter presenter) {

    }
}
