/*
 * Shows the user's rental records in a pull-to-refresh list with paging. Every request asks the
 * presenter for 15 items at an offset: onStart and pull-to-refresh ask from offset 0, while
 * load-more asks from the current item count. The refresh flag, set before each request, tells
 * setRentList whether to replace or append the results, and the shared listEntities list is what
 * the adapter displays.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserRentDetailActivity;
import com.valrorio.app.component.user.adpter.UserApplyRentAdp;
import com.valrorio.app.component.user.contract.UserApplyRentContract;
import com.valrorio.app.component.user.contract.impl.UserApplyRentPresenterImpl;
import com.valrorio.app.component.user.entity.UserApplyRentListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserApplyRentInfoFragment extends AbsTitleFragment implements UserApplyRentContract.View {

    private EmptyRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private UserApplyRentAdp rentAdp;
    private TitleView titleView;

    /**
     * Same instance as the adapter's data, so it is cleared and extended in place.
     */
    private List<UserApplyRentListEntity> listEntities = new ArrayList<>();
    private UserApplyRentContract.Presenter presenter;
    /**
     * True means the pending response is a next page to append; false means it replaces the list.
     */
    private Boolean refresh = false;

    public UserApplyRentInfoFragment() {
        this.presenter = new UserApplyRentPresenterImpl(this);
    }

    public static UserApplyRentInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserApplyRentInfoFragment fragment = new UserApplyRentInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("租房记录");
        recyclerView = view.findViewById(R.id.rv_apply);
        ListViewUtils.setDefaultEmpty(recyclerView);
        refreshLayout = view.findViewById(R.id.srl_apply_refresh);
        setRentAdp();
        setRefreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh = false;
        // Each start reloads the first page, dropping any pages loaded earlier, so the list is
        // current after returning from a detail screen.
        presenter.getRentList("15", "0");
    }

    private void setRentAdp() {
        rentAdp = new UserApplyRentAdp(listEntities);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setAdapter(rentAdp);
        recyclerView.setLayoutManager(manager);
        rentAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserApplyRentListEntity entity = (UserApplyRentListEntity) adapter.getData().get(position);
                // Opens the detail screen for the tapped record by its rental id.
                UserRentDetailActivity.start(getHoldingActivity(), entity.getRentalId());
            }
        });
    }

    private void setRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = false;
                presenter.getRentList("15", "0");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // load the next page, offset by the items already shown
                refresh = true;
                // With 30 records shown this requests 15 more starting at offset 30.
                presenter.getRentList("15", listEntities.size() + "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_apply_rent_info_fragment;
    }

    @Override
    public void setPresenter(UserApplyRentContract.Presenter presenter) {

    }

    @Override
    public void setRentList(List<UserApplyRentListEntity> list) {
        // A first-page load clears old rows; a load-more keeps them. An empty result adds nothing,
        // so a load-more past the end leaves the list unchanged.
        if (!refresh) {
            listEntities.clear();
        }
        listEntities.addAll(list);
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        rentAdp.notifyDataSetChanged();
    }
}
