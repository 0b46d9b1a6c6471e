/*
 * Shows policy guide categories in a three-column grid that fills from a presenter. The presenter
 * is built with this view and loads on every onStart and on each pull-to-refresh, then hands the
 * result to setLoad. setLoad replaces the contents of the list the adapter already holds and
 * notifies it, so the grid and the click handler read from that same list. Tapping a cell opens
 * the policy list for that position, and a test label shows a throttled "under development" toast.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueGuideActivity;
import com.valrorio.app.component.house.adpter.HomeGuideAdp;
import com.valrorio.app.component.house.contract.HouseGuideContract;
import com.valrorio.app.component.house.contract.impl.HouseGuidePresenterImpl;
import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.component.house.fragment.guidefragment.HousePolicyListFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HosueGuideFragment extends AbsTitleFragment implements HouseGuideContract.View {
    private RecyclerView recyclerView;
    private HomeGuideAdp homeGuideAdp;
    /**
     * This instance is given to the adapter and to the click handler, so it must be changed in
     * place, never reassigned.
     */
    private List<HosueGuideEntity> hosueGuideEntities = new ArrayList<>();
    /**
     * Created with this fragment as its view when the fragment is constructed; setPresenter does
     * not replace it.
     */
    private HouseGuideContract.Presenter presenter = new HouseGuidePresenterImpl(this);
    private SmartRefreshLayout refreshLayout;
    private TextView tvContent;
    private TextView tvTest;

    public static BaseFragment instantiate() {
        return new HosueGuideFragment();
    }

    /**
     * Opens the hosting activity rather than adding this fragment directly.
     */
    public static void guide(Context context) {
        context.startActivity(new Intent(context, HosueGuideActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen fetches the categories again.
        presenter.load();
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        TitleView mTitleView = (TitleView) view.findViewById(R.id.user_title);
        initTitleView(mTitleView);
        setTitle("人才政策指南——目标分类");
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setVisibility(View.GONE);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_guide);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_guide_refresh);
        tvTest = (TextView) view.findViewById(R.id.tv_test);
        // adapter() must run before setEvent, which attaches the click listener to homeGuideAdp.
        adapter();
        refresh();
    }

    private void adapter() {
        homeGuideAdp = new HomeGuideAdp(hosueGuideEntities);
        // Three columns: for example, seven categories give two full rows and one cell in a third.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setAdapter(homeGuideAdp);
        recyclerView.setLayoutManager(manager);
    }

    private void refresh() {
        // Load-more is off, so pull-down is the only gesture that reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.load();
            }
        });
    }

    @Override
    public void setEvent() {
        // Passes the whole category list plus the tapped index, so the index matches the list only
        // while setLoad has not changed it in between.
        homeGuideAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //展示政策列表
                HousePolicyListFragment.policyList(getContext(),hosueGuideEntities,position);
            }
        });
        // throttleFirst lets the first tap in each one-second window through; three taps in half a
        // second show one toast.
        RxView.clicks(tvTest)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showToast("抱歉，正在开发中");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_guide_layout;
    }

    @Override
    public void setLoad(List<HosueGuideEntity> list) {
        // Clearing first prevents duplicate entries after a reload; a null list would make addAll
        // throw after the clear, leaving the grid empty.
        hosueGuideEntities.clear();
        hosueGuideEntities.addAll(list);
        homeGuideAdp.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(HouseGuideContract.Presenter presenter) {
    }
}
