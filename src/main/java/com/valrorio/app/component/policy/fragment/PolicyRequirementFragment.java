/*
 * Lists the requirement entries of one policy category in a vertical RecyclerView with
 * pull-to-refresh. The category id from instantiate is read again from the arguments on each
 * request. onStart and the pull-down listener both ask the presenter for the list, and the
 * presenter answers through setJwtRequirementList, which hands the rows to the adapter and closes
 * the refresh header. adapter() must run before any answer arrives, because setJwtRequirementList
 * writes to requirementAdapter.
 */
package com.valrorio.app.component.policy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.adpter.PolicyRequirementAdapter;
import com.valrorio.app.component.policy.contract.PolicyRequirementContract;
import com.valrorio.app.component.policy.contract.impl.PolicyRequirementPresenter;
import com.valrorio.app.component.policy.entity.Requirement;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PolicyRequirementFragment extends AbsTitleFragment implements PolicyRequirementContract.View {

    public static BaseFragment instantiate(int cid) {
        Bundle args = new Bundle();
        PolicyRequirementFragment policyRequirementFragment = new PolicyRequirementFragment();
        policyRequirementFragment.setArguments(args);
        args.putInt("cid", cid);
        return policyRequirementFragment;
    }

    private RecyclerView recyclerView;    // recycleView集合
    private SmartRefreshLayout refreshLayout;    // 刷新
    /**
     * Built with this fragment as its view when the fragment is constructed; setPresenter below
     * leaves this field as it is.
     */
    private PolicyRequirementContract.Presenter presenter = new PolicyRequirementPresenter(this);
    private PolicyRequirementAdapter requirementAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_welfare_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.welfare_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_welfare_list_refresh);
        adapter();
        refresh(getArguments().getInt("cid"));
    }

    private void adapter() {
        requirementAdapter = new PolicyRequirementAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(requirementAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void refresh(int cid) {
        // Only pull-down is enabled, and each pull repeats the same request for the cid stored in
        // the arguments.
        refreshLayout.setEnableLoadMore(false);    // 禁止加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {    // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getJwtRequirementList(getArguments().getInt("cid"));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this page reloads the list.
        presenter.getJwtRequirementList(getArguments().getInt("cid"));
    }

    @Override
    public void setPresenter(PolicyRequirementContract.Presenter presenter) {

    }

    @Override
    public void setJwtRequirementList(List<Requirement> jwtRequirementList) {
        // The header closes only after a 300 ms delay.
        refreshLayout.finishRefresh(300);
        // A null or empty answer leaves the adapter's current rows in place, so a refresh that
        // returns nothing still shows the last non-empty list.
        if (jwtRequirementList != null && jwtRequirementList.size() != 0) {
            requirementAdapter.setData(jwtRequirementList);
        }
    }

}
