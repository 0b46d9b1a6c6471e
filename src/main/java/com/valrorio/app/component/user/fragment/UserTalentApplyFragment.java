/*
 * Shows the user's talent-identification applications in a pull-to-refresh list and routes the
 * actions on each row to other screens. The fragment builds its presenter on itself when it is
 * constructed. onStart asks the presenter for the first page (20 items from offset 0), and a
 * pull-to-refresh repeats that request with the refresh flag set. Results arrive through
 * setApplyList, which refills the list shared with the adapter. A preview object arriving through
 * setTalentPreviewAppley is handed to the "ComponentHouse" component, while a tap on an item opens
 * the detail activity for that item's matter id.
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
import com.valrorio.app.component.user.activity.applyAcivity.UserTalentApplyDetailActivity;
import com.valrorio.app.component.user.adpter.UserTalentApplyAdp;
import com.valrorio.app.component.user.contract.UserTalentApplyContract;
import com.valrorio.app.component.user.contract.impl.UserTalentApplyPresenterImpl;
import com.valrorio.app.component.user.entity.TalentApplyEntity;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserTalentApplyFragment extends AbsTitleFragment implements UserTalentApplyContract.View {
    private SmartRefreshLayout srlTalentApply;
    private RecyclerView recTalentApply;

    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place and
     * never reassigned; assigning a new list would leave the adapter showing the old one.
     */
    private List<TalentApplyEntity> talentApplyList=new ArrayList<>();
    private UserTalentApplyAdp talentApplyAdp;

    /**
     * Built during field initialization, so it already exists when initView and onStart run;
     * setPresenter is empty and never replaces it.
     */
    private UserTalentApplyContract.Presenter presenter=new UserTalentApplyPresenterImpl(this);

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recTalentApply=(RecyclerView) view.findViewById(R.id.rec_talent_apply);
        setRecTalentApply();

        srlTalentApply=(SmartRefreshLayout)view.findViewById(R.id.srl_talent_apply);
        setSrlTalentApply();
    }

    private void setRecTalentApply(){
        talentApplyAdp =new UserTalentApplyAdp(talentApplyList);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getContext());
        recTalentApply.setLayoutManager(layoutManager);
        recTalentApply.setAdapter(talentApplyAdp);
        // The adapter shows this empty view while the shared list has no rows, for example before
        // the first load returns.
        talentApplyAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null));
        talentApplyAdp.notifyDataSetChanged();

        talentApplyAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent applyDetail=new Intent(getContext(),UserTalentApplyDetailActivity.class);
                // The position indexes the shared list directly, which works because the adapter
                // renders that same list.
                applyDetail.putExtra("matterId",talentApplyList.get(position).getMatterId());
                startActivity(applyDetail);
            }
        });

        talentApplyAdp.setClick(new UserTalentApplyAdp.OnClick() {
            @Override
            public void downloadApply(String matterId) {
                CC.obtainBuilder("ComponentHouse")
                        .setContext(getHoldingActivity())
                        .setActionName("talentEmail")
                        .addParam("applyClass","talentIdentificationApplyDetail")
                        .addParam("matterId",matterId)
                        .build()
                        .call();
            }

            @Override
            public void reApply() {
                // reApply and launchedRecord both request a preview and differ only in the flag
                // string: "no" here and "yes" for the launched record.
                presenter.talentPreviewAppley("no");
            }

            @Override
            public void launchedRecord(String matterId) {
                presenter.talentPreviewAppley("yes");
            }
        });
    }

    private void setSrlTalentApply(){
        srlTalentApply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always reloads the first page (size 20, offset 0) with the third
                // argument true, whereas the load in onStart passes false.
                presenter.loadApply(20,0,true);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so the list also reloads when the user returns from
        // the detail activity.
        presenter.loadApply(20,0,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_talent_apply_fragment;
    }

    @Override
    public void setPresenter(UserTalentApplyContract.Presenter presenter) {

    }

    @Override
    public void setApplyList(List<TalentApplyEntity> mApplyList, Boolean isLast) {
        // Replaces the rows instead of appending, so only the page just delivered is shown.
        talentApplyList.clear();
        talentApplyList.addAll(mApplyList);
        // Stops the pull-to-refresh animation. It is also called after the onStart load, when no
        // refresh is running.
        srlTalentApply.finishRefresh();
        talentApplyAdp.notifyDataSetChanged();
    }

    @Override
    public void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto previewAppley) {
        // Passes the preview object as the "preview" parameter of the "talentApply" action, with
        // the holding activity as context.
        CC.obtainBuilder("ComponentHouse")
                .setActionName("talentApply")
                .setContext(getHoldingActivity())
                .addParam("preview",previewAppley)
                .build()
                .call();
    }
}
