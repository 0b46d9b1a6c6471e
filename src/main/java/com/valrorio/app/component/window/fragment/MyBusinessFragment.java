/*
 * Shows the user's business records in a paged list with pull-to-refresh and load-more. setData
 * requests the first page, and the refresh listener repeats that same request. Load-more asks for
 * the next page, starting at the adapter's current item count. The presenter answers through
 * setMyBusinessList to replace the list, setMoreMyBusinessList to append to it, setLoadMoreEnable,
 * and dismissLoadingDialog, which also ends both refresh animations.
 */
package com.valrorio.app.component.window.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.adapter.MyBusinessAdapter;
import com.valrorio.app.component.window.contract.MyBusinessContract;
import com.valrorio.app.component.window.contract.impl.MyBusinessPresenter;
import com.valrorio.app.component.window.entity.BusinessRecord;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

// 我的业务Fragment
public class MyBusinessFragment extends AbsTitleFragment implements MyBusinessContract.View{

    /**
     * Created with this fragment at construction. The empty setPresenter keeps this instance in
     * use.
     */
    private MyBusinessContract.Presenter presenter = new MyBusinessPresenter(this);

    private SmartRefreshLayout smartRefresh; //下拉刷新

    RecyclerView recyclerView;

    MyBusinessAdapter adapter;

    /**
     * A status filter passed unchanged to every request, both first-page and load-more.
     */
    private static final String RECORD_STATUS = "1,2,3,4";
    /**
     * Page size for every request. It is also the step by which the load-more offset grows when
     * pages come back full.
     */
    private static final int PAGE_SIZE = 20;

    public static BaseFragment instantiate(){
        BaseFragment fragment = new MyBusinessFragment();
        return fragment;
    }

    @Override
    public void setData() {
        super.setData();
        // Loads the first page as soon as data setup runs, before the user has refreshed anything.
        presenter.getRecordByCondition(RECORD_STATUS, PAGE_SIZE);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView)view.findViewById(R.id.my_business_list);
        smartRefresh = (SmartRefreshLayout)view.findViewById(R.id.smart_layout);
        adapter();
    }

    private void adapter(){
        adapter = new MyBusinessAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        layoutManager.generateDefaultLayoutParams();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_frag_my_business;
    }

    @Override
    public void setEvent() {
        super.setEvent();
        // 刷新 加载
        smartRefresh .setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getRecordByCondition(RECORD_STATUS, PAGE_SIZE);
            }
        });
        smartRefresh .setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The offset is the number of items already shown. For example, after one full
                // page of 20, the next request starts at 20.
                presenter.getMoreRecordByCondition(RECORD_STATUS, adapter.getItemCount(), PAGE_SIZE);
            }
        });
    }
    // 覆盖setPresenter

    @Override
    public void setPresenter(MyBusinessContract.Presenter presenter) {

    }

    @Override
    public void setMyBusinessList(List<BusinessRecord> datas) {
        // Replaces the adapter contents, which suits both the first load and a pull-to-refresh.
        adapter.setData(datas);
    }

    @Override
    public void setMoreMyBusinessList(List<BusinessRecord> datas) {
        // Appends to the adapter's contents, so the next load-more offset grows by the size of
        // this list.
        adapter.addData(datas);
    }

    @Override
    public void setLoadMoreEnable(boolean b){
        smartRefresh.setEnableLoadMore(b);
    }
    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Both animations are finished because this one callback ends both refresh and load-more
        // requests, and it does not say which one ended.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }
}
