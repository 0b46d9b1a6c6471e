/*
 * Shows the user's life-allowance application records in a pull-to-refresh list and routes each
 * row's actions. The presenter is built in the constructor with this fragment as its view. onStart
 * and every pull-down refresh ask it for 20 records at offset 0, and it answers through
 * setAllowanceApplyList, which refills the list the adapter reads and ends the refresh. Row
 * buttons either open a detail action in the ComponentHouse component or ask the presenter for a
 * preview, which comes back to reApply and is forwarded to that component's allowanceApply action.
 * Tapping a row opens the local detail activity with that row's matterId.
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
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserAllowanceApplyDetailActivity;
import com.valrorio.app.component.user.adpter.UserAllowanceApplyAdp;
import com.valrorio.app.component.user.contract.UserAllowanceApplyContract;
import com.valrorio.app.component.user.contract.impl.UserAllowanceApplyPresenterImpl;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  本会申请记录
 **/
public class UserAllowanceApplyFragment extends BaseFragment implements UserAllowanceApplyContract.View{


    /**
     * Fixed in the constructor; setPresenter ignores its argument, so this instance is the only
     * one used.
     */
    private UserAllowanceApplyContract.Presenter presenter;


    private RecyclerView recApplyList;

    private SmartRefreshLayout srlApplyRefresh;

    /**
     * Shared by reference with the adapter, so it must be refilled in place rather than replaced.
     */
    private List<MobileMatterResLifeAllowanceListDto> listDtos = new ArrayList<>();

    private UserAllowanceApplyAdp allowanceApplyAdp;

    public UserAllowanceApplyFragment() {
        this.presenter = new UserAllowanceApplyPresenterImpl(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        srlApplyRefresh = (SmartRefreshLayout) view.findViewById(R.id.srl_apply_refresh);
        recApplyList = (RecyclerView) view.findViewById(R.id.rv_apply);
        // Both helpers use the views found above, so they must run after the lookups.
        setRecApplyList();
        setSrlApplyRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_allowance_apply_fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from a detail or apply screen reloads the first
        // page of 20 rows at offset 0.
        presenter.getAllowanceApplyList(20,0);
    }

    private void setRecApplyList(){
        allowanceApplyAdp = new UserAllowanceApplyAdp(listDtos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recApplyList.setAdapter(allowanceApplyAdp);
        recApplyList.setLayoutManager(layoutManager);
        // The adapter shows this layout whenever listDtos is empty.
        allowanceApplyAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent,null));
        allowanceApplyAdp.setClick(new UserAllowanceApplyAdp.OnClick() {
            @Override
            public void downloadApply(String matterId) {
                // The component name, action name and the fixed applyClass value must match what
                // the ComponentHouse component handles; the row's matterId selects the record.
                CC.obtainBuilder("ComponentHouse")
                        .setContext(getHoldingActivity())
                        .setActionName("talentEmail")
                        .addParam("applyClass","lifeAllowanceApplyDetail")
                        .addParam("matterId",matterId)
                        .build()
                        .call();
            }

            @Override
            public void reApply() {
                // The preview arrives later through
                // reApply(MobileMatterResLifeAllowancePreviewDto), not as a return value.
                presenter.allowancePreviewApply();
            }
        });
        allowanceApplyAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), UserAllowanceApplyDetailActivity.class);
                // position can index listDtos directly because the adapter was built on this same
                // list object.
                intent.putExtra("matterId",listDtos.get(position).getMatterId());
                startActivity(intent);
            }
        });
    }

    private void setSrlApplyRefresh(){
        srlApplyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always reloads from offset 0 with 20 rows; nothing is appended.
                presenter.getAllowanceApplyList(20,0);
            }
        });
    }

    @Override
    public void setAllowanceApplyList(List<MobileMatterResLifeAllowanceListDto> lifeAllowanceListDtos) {
        // clear plus addAll keeps the list instance the adapter holds; assigning a new list would
        // leave the adapter showing the old rows.
        listDtos.clear();
        listDtos.addAll(lifeAllowanceListDtos);
        allowanceApplyAdp.notifyDataSetChanged();
        // Also reached after the onStart load, when no pull-down is in progress.
        srlApplyRefresh.finishRefresh();
    }

    @Override
    public void reApply(MobileMatterResLifeAllowancePreviewDto allowancePreviewDto) {
        // Hands the whole preview object to the house component's allowanceApply action under the
        // key "preview".
        CC.obtainBuilder("ComponentHouse")
                .setActionName("allowanceApply")
                .setContext(getHoldingActivity())
                .addParam("preview",allowancePreviewDto)
                .build()
                .call();
    }

    /**
     * Intentionally empty: the presenter is set once in the constructor.
     */
    @Override
    public void setPresenter(UserAllowanceApplyContract.Presenter presenter) {

    }
}
