/*
 * Lists the welfare entries of one policy category in a vertical RecyclerView with
 * pull-to-refresh. onStart and the pull-down listener each ask the presenter for the list of the
 * cid in the arguments. The presenter replies through setWelfareList, which closes the header and
 * hands the list to the adapter. This fragment sets up no title view of its own, and
 * PolicySortByFragment uses it as its first tab.
 */
package com.valrorio.app.component.policy.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.adpter.PolicyWelfareListAdapter;
import com.valrorio.app.component.policy.contract.PolicyWelfareListContract;
import com.valrorio.app.component.policy.contract.impl.PolicyWelfareListPresenter;
import com.valrorio.app.component.policy.entity.WelfareCag;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PolicyWelfareFragment extends AbsTitleFragment implements PolicyWelfareListContract.View {

    public static BaseFragment instantiate(int cid) {
        Bundle args = new Bundle();
        PolicyWelfareFragment policyWelfareFragment = new PolicyWelfareFragment();
        policyWelfareFragment.setArguments(args);
        args.putInt("cid", cid);
        return policyWelfareFragment;
    }

    private RecyclerView recyclerView;    // recycleView集合
    private SmartRefreshLayout refreshLayout;    // 刷新
    /**
     * Created with this fragment as its view at construction; setPresenter leaves this field
     * unchanged.
     */
    private PolicyWelfareListContract.Presenter presenter = new PolicyWelfareListPresenter(this);
    private PolicyWelfareListAdapter welfareAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_welfare_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.welfare_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_welfare_list_refresh);
        // adapter() runs before any request is made, since setWelfareList writes to
        // welfareAdapter.
        adapter();
        refresh(getArguments().getInt("cid"));
    }

    private void adapter() {
        welfareAdapter = new PolicyWelfareListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(welfareAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void refresh(int cid) {
        refreshLayout.setEnableLoadMore(false);    // 禁止加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {    // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getWelfareList(getArguments().getInt("cid"));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so switching back to this page reloads the list.
        presenter.getWelfareList(getArguments().getInt("cid"));
    }

    @Override
    public void setPresenter(PolicyWelfareListContract.Presenter presenter) {

    }

    @Override
    public void setWelfareList(List<WelfareCag> welfareCags) {
        // The header closes after a 300 ms delay.
        refreshLayout.finishRefresh(300);
        // Unlike the requirement list, the answer is passed on as given, with no null or empty
        // check.
        welfareAdapter.setData(welfareCags);
    }
}
