/*
 * Lists the user's rental subsidy applications and sends each action elsewhere. The list is
 * requested with (20, 0) on every onStart and on each pull-to-refresh. setSubsidiesApplyList
 * refills the list shared with the adapter and stops the refresh indicator. The download action
 * calls the house component with the matter id. Re-applying first asks the presenter for a
 * preview, which comes back in reApply(preview) and is passed to the house component's apply
 * action.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesApplyDetailActivity;
import com.valrorio.app.component.user.adpter.UserSubsidiesApplyAdp;
import com.valrorio.app.component.user.contract.UserSubsidiesApplyContract;
import com.valrorio.app.component.user.contract.impl.UserSubsidiesApplyPresenterImpl;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserSubsidiesApplyFragment extends AbsTitleFragment implements UserSubsidiesApplyContract.View{

    private SmartRefreshLayout srlApplyRefresh;

    private RecyclerView recApplyList;

    private UserSubsidiesApplyAdp subsidiesApplyAdp;

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, and item
     * positions index straight into it.
     */
    private List<MobileMatterResRentalSubsidyListDto> listDtos = new ArrayList<>();

    private UserSubsidiesApplyContract.Presenter presenter = new UserSubsidiesApplyPresenterImpl(this);

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        srlApplyRefresh = view.findViewById(R.id.srl_apply_refresh);
        recApplyList = view.findViewById(R.id.rv_apply);
        setRecApplyList();
        setSrlApplyRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts again, so the list reloads after returning from the
        // detail or apply screens.
        presenter.getSubsidiesApplyList(20,0);
    }

    private void setRecApplyList(){
        subsidiesApplyAdp = new UserSubsidiesApplyAdp(listDtos);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recApplyList.setAdapter(subsidiesApplyAdp);
        recApplyList.setLayoutManager(manager);
        // Empty view inflated with no parent; the adapter shows it when the list has no items.
        subsidiesApplyAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent,null));
        subsidiesApplyAdp.setClick(new UserSubsidiesApplyAdp.OnClick() {
            @Override
            public void downloadApply(String matterId) {
                // The download action goes through the CC component bus and passes the matter id
                // with a fixed applyClass value.
                CC.obtainBuilder("ComponentHouse")
                        .setContext(getHoldingActivity())
                        .setActionName("talentEmail")
                        .addParam("applyClass","rentalSubsidyApplyDetail")
                        .addParam("matterId",matterId)
                        .build()
                        .call();
            }

            @Override
            public void reApply() {
                // Asks only for a preview here; the apply screen opens when the presenter answers
                // in reApply(preview).
                presenter.subsidiesPreviewApply();
            }
        });
        subsidiesApplyAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(),UserSubsidiesApplyDetailActivity.class);
                // The tapped position indexes listDtos directly, which holds because the adapter
                // was built on that list.
                intent.putExtra("matterId",listDtos.get(position).getMatterId());
                startActivity(intent);
            }
        });
    }

    private void setSrlApplyRefresh(){
        srlApplyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Uses the same (20, 0) arguments as onStart, so a refresh sends the same request
                // again and never appends.
                presenter.getSubsidiesApplyList(20,0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_subsidies_apply_fragment;
    }

    @Override
    public void setSubsidiesApplyList(List<MobileMatterResRentalSubsidyListDto> listDtos) {
        this.listDtos.clear();
        // Contents are copied in, not the reference, so the adapter's list stays the same object.
        this.listDtos.addAll(listDtos);
        subsidiesApplyAdp.notifyDataSetChanged();
        // Ends the pull-to-refresh animation once data arrives; it also runs after the onStart
        // load.
        srlApplyRefresh.finishRefresh();
    }

    @Override
    public void setPresenter(UserSubsidiesApplyContract.Presenter presenter) {

    }

    @Override
    public void reApply(MobileMatterResRentalSubsidyPreviewDto preview) {
        // The preview object from the presenter is passed to the apply action as is, under the
        // "preview" key.
        CC.obtainBuilder("ComponentHouse")
                .setActionName("subsidiesApply")
                .setContext(getHoldingActivity())
                .addParam("preview",preview)
                .build()
                .call();
    }
}
