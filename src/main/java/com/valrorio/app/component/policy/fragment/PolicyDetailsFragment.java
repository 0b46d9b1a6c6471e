/*
 * Shows one policy's content as a list of Title items, with pull-to-refresh and a header text that
 * opens the original-text screen. The policy is addressed either by a single "did" argument or by
 * a "cid"/"pid" pair. getPolicyContent picks the presenter call from the arguments, on onStart and
 * on each pull. setPolicyContent(List) fills the adapter, and setPolicyContent(Policy) sets the
 * title and writes the policy id back into the arguments as "pid" so the original-text link can
 * read it.
 */
package com.valrorio.app.component.policy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicyOriginalActivity;
import com.valrorio.app.component.policy.adpter.PolicyDetailsAdapter;
import com.valrorio.app.component.policy.contract.PolicyDetailsContract;
import com.valrorio.app.component.policy.contract.impl.PolicyDetailsPresenter;
import com.valrorio.app.component.policy.entity.Policy;
import com.valrorio.app.component.policy.entity.Title;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PolicyDetailsFragment extends AbsTitleFragment implements PolicyDetailsContract.View {

    private PolicyDetailsAdapter detailsAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView tvContent;

    private PolicyDetailsContract.Presenter presenter = new PolicyDetailsPresenter(this);

    /**
     * The values are put after setArguments; this still works because the fragment holds the same
     * Bundle object that is filled afterwards.
     */
    public static BaseFragment instantiate(int cid, int pid, String title) {
        Bundle bundle = new Bundle();
        PolicyDetailsFragment fragment = new PolicyDetailsFragment();
        fragment.setArguments(bundle);
        bundle.putInt("cid", cid);
        bundle.putInt("pid", pid);
        bundle.putString("title", title);
        return fragment;
    }

    /**
     * Entry point when only a did is known; no title is stored, so the title stays unset until
     * setPolicyContent(Policy) supplies it.
     */
    public static BaseFragment instantiate(int did) {
        Bundle bundle = new Bundle();
        PolicyDetailsFragment fragment = new PolicyDetailsFragment();
        fragment.setArguments(bundle);
        bundle.putInt("did", did);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.policy_layout_details;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitleView(view.findViewById(R.id.user_title));
        setTitle(getArguments().getString("title"));
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(R.string.policy_app_menu_text_original_word);
        recyclerView = view.findViewById(R.id.rv_policy_details);
        refreshLayout = view.findViewById(R.id.srl_policy_details_refresh);
        adapter();
        refresh();
    }

    private void adapter() {
        detailsAdapter = new PolicyDetailsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(detailsAdapter);
    }

    private void refresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPolicyContent();
            }
        });
    }

    @Override
    public void setEvent() {
        super.setEvent();
        RxView.clicks(tvContent).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getContext(), PolicyOriginalActivity.class);
                // pid is read at click time, so the value written by setPolicyContent(Policy) is
                // used; with the did entry point, a click before that callback reads 0.
                intent.putExtra("pid", getArguments().getInt("pid"));
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the content reloads whenever the fragment returns to the
        // foreground.
        getPolicyContent();
    }

    @Override
    public void setPolicyContent(List<Title> data) {
        // Ends the pull animation after 300 ms and replaces the adapter's items with the new
        // titles.
        refreshLayout.finishRefresh(300);
        detailsAdapter.setData(data);
    }

    @Override
    public void setPolicyContent(Policy policy) {
        setTitle(policy.getTitle());
        // Writing into the arguments bundle lets the click handler and later refreshes see the id
        // of the policy that was actually loaded.
        getArguments().putInt("pid",policy.getId());
    }

    private void getPolicyContent() {
        int did = getArguments().getInt("did");
        // Bundle.getInt returns 0 for a missing key, so 0 means there is no did. For example,
        // instantiate(5) calls getPolicyContent(5), while instantiate(2, 7, "x") calls
        // getPolicyContent(2, 7).
        if (did != 0) {
            presenter.getPolicyContent(did);
        } else {
            presenter.getPolicyContent(getArguments().getInt("cid"), getArguments().getInt("pid"));
        }
    }

    @Override
    public void setPresenter(PolicyDetailsContract.Presenter presenter) {

    }
}
