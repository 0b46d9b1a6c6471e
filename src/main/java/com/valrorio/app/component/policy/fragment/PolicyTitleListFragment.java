/*
 * Lists the policies of one category with pull-to-refresh, by default only those marked qualified,
 * with a toggle to show all of them. onStart and the pull-down listener ask the presenter for the
 * list with the cid. The answer arrives in setPolicyList, which keeps the full list in
 * allPolicies, rebuilds the qualified subset in policies, and gives the adapter whichever list
 * showAll selects. Clicking allView flips showAll through showAll(boolean) and relabels the view.
 */
package com.valrorio.app.component.policy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.adpter.PolicyTitleListAdapter;
import com.valrorio.app.component.policy.contract.PolicyTitleListContract;
import com.valrorio.app.component.policy.contract.impl.PolicyTitleListPresenter;
import com.valrorio.app.component.policy.entity.Policy;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PolicyTitleListFragment extends AbsTitleFragment implements PolicyTitleListContract.View {

    public static BaseFragment instantiate(int cid) {
        Bundle args = new Bundle();
        PolicyTitleListFragment policyTitleListFragment = new PolicyTitleListFragment();
        policyTitleListFragment.setArguments(args);
        args.putInt("cid", cid);
        return policyTitleListFragment;
    }

    private RecyclerView recyclerView;    // recycleView集合
    /**
     * Qualified subset of allPolicies; the same ArrayList is reused and refilled on each answer.
     */
    private List<Policy> policies;
    private List<Policy> allPolicies;
    private TextView allView;    // 合格政策/全部政策
    private SmartRefreshLayout refreshLayout;    // 刷新
    private PolicyTitleListContract.Presenter presenter = new PolicyTitleListPresenter(this);
    private PolicyTitleListAdapter policyAdapter;
    /**
     * false means the adapter shows policies, true means it shows allPolicies.
     */
    private boolean showAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_policy_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initTitleView((TitleView) rootView.findViewById(R.id.user_title));
        setTitle(getString(R.string.policy_app_activity_title_policy_list));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_policy_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_policy_list_refresh);
        allView = (TextView) rootView.findViewById(R.id.all_policy);
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAll(!showAll);
                // The label names the other mode. Example: the first click sets showAll to true,
                // shows every policy and sets the qualified text; the next click switches back to
                // the qualified list and shows the all text.
                allView.setText(!showAll ? R.string.policy_activity_menu_all_policy : R.string.policy_activity_menu_qualified_policy);
            }
        });
        adapter();
        refresh(getArguments().getInt("cid"));
    }

    private void adapter() {
        // The adapter also receives the category id.
        policyAdapter = new PolicyTitleListAdapter(getArguments().getInt("cid"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(policyAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void refresh(final int cid) {
        refreshLayout.setEnableLoadMore(false);    // 禁止加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {    // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses the captured cid instead of reading the arguments again; both come from the
                // same "cid" value.
                presenter.getPolicyList(cid);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.getPolicyList(getArguments().getInt("cid"));
    }

    @Override
    public void setPresenter(PolicyTitleListContract.Presenter presenter) {

    }

    public void showAll(boolean showAll) {
        this.showAll = showAll;
        if (this.showAll) {
            // Swaps the adapter's data without a new request, using the lists from the last
            // setPolicyList.
            policyAdapter.setData(allPolicies);
        } else {
            policyAdapter.setData(policies);
        }
    }

    @Override
    public void setPolicyList(List<Policy> policies) {
        // The header closes after a 300 ms delay.
        refreshLayout.finishRefresh(300);
        this.allPolicies = policies;
        if (this.policies == null) {
            this.policies = new ArrayList<>();
        }
        this.policies.clear();
        // Example: 5 policies, of which 2 return true from isQualified, leave policies with 2
        // entries; the default view shows those 2 and the toggle shows all 5.
        for (Policy policy : this.allPolicies) {
            if (policy.isQualified()) {
                this.policies.add(policy);
            }
        }
        // The current toggle state is kept across reloads, so a refresh while showing all still
        // shows all.
        if (showAll) {
            policyAdapter.setData(this.allPolicies);
        } else {
            policyAdapter.setData(this.policies);
        }
    }
}
