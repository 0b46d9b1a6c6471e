/*
 * Shows a list of application entries with pull-to-refresh and routes each row's buttons to detail
 * screens, to the "ComponentHouse" component through CC, or to the presenter. A
 * UserApplyPresenterImpl created with the fragment loads entries through loadApply. Results come
 * back through setLoadApplyData, which fills the list that the adapter displays. setPreviewData
 * and setChooseApplyRelet forward a preview to the house component's "toApply" action. Many of the
 * contract's other callbacks have empty bodies here.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.ListViewUtils;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyDetaiActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyRentLicensesActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserCheckDetailsActivity;
import com.valrorio.app.component.user.adpter.UserMyApplyAdp;
import com.valrorio.app.component.user.contract.UserApplyContract;
import com.valrorio.app.component.user.contract.impl.UserApplyPresenterImpl;
import com.valrorio.app.component.user.entity.UserApplyStateEntity;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserMyApplyFragment extends AbsTitleFragment implements UserApplyContract.View {

    /**
     * 适配器
     */
    private UserMyApplyAdp userMyApplyAdp;
    /**
     * 实体类
     */
    private List<UserMyApplyEntity> userMyApplyEntities = new ArrayList<>();
    /**
     * 刷新控件
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Page size passed to every loadApply call; the second argument is always 0 in this fragment.
     */
    private final int size = 20;
    private EmptyRecyclerView recyclerView;

    /**
     * 下拉刷新后加载数据时先清空旧数据
     */
    private Boolean tag = false;

    /**
     * 接口  调用方法
     */
    private UserApplyContract.Presenter presenter = new UserApplyPresenterImpl(this);








    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the list is emptied and loading starts again. Clearing
        // first keeps rows from doubling, because setLoadApplyData appends unless the refresh flag
        // is set. This relies on initView having already created the adapter.
        userMyApplyEntities.clear();
        presenter.loadApply(size, 0);
        userMyApplyAdp.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_apply_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.rv_apply);
        ListViewUtils.setDefaultEmpty(recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_apply_refresh);
        // The adapter must exist before adapterOnClick attaches its listener, which is why
        // setRecyclerView runs first.
        setRecyclerView();
        setRefreshLayout();
        adapterOnClick();
    }

    /**
     * 设置  recyclerView
     */
    private void setRecyclerView() {
        userMyApplyAdp = new UserMyApplyAdp(userMyApplyEntities);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userMyApplyAdp);
    }

    /**
     * 设置  SmartRefreshLayout
     */
    private void setRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Marks that results should replace the list rather than be appended; nothing
                // resets the flag afterwards, so every later load also replaces.
                tag = true;
                presenter.loadApply(size, 0);
                userMyApplyAdp.notifyDataSetChanged();
            }
        });
    }

    private void adapterOnClick() {
        userMyApplyAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on which child view was tapped; position picks the entry from the
                // adapter's data.
                int i = view.getId();
                UserMyApplyEntity userMyApplyEntity = (UserMyApplyEntity) userMyApplyAdp.getData().get(position);
                if (i == R.id.tv_detail) {
                    // The detail button and the whole info row (ll_info) open the same detail
                    // screen with the same five values.
                    UserApplyDetaiActivity.start(getHoldingActivity(), userMyApplyEntity.getApplyId(), userMyApplyEntity.getHouseId(),
                            userMyApplyEntity.getResidencePermit(),userMyApplyEntity.getVillageName(),userMyApplyEntity.getHouseSelectionNotice());

                } else if (i == R.id.tv_email) {
                    // Sends the apply-detail email by house id and apply id, like the download
                    // button below.
                    CC.obtainBuilder("ComponentHouse")
                            .setContext(getHoldingActivity())
                            .setActionName("toSendEmail")
                            .addParam("emailType", "applyDetail")
                            .addParam("houseId", userMyApplyEntity.getHouseId())
                            .addParam("applyId", userMyApplyEntity.getApplyId())
                            .build()
                            .call();

                } else if (i == R.id.ll_house) {
                    // Opens the house detail through the house component, keyed by house id under
                    // "HOUSEID".
                    CC.obtainBuilder("ComponentHouse")
                            .setContext(getHoldingActivity())
                            .setActionName("getIndexHouseDetail")
                            .addParam("HOUSEID", userMyApplyEntity.getHouseId())
                            .build()
                            .call();
                } else if (i == R.id.tv_rent_licenses) {
                    // Opens the rent-licence screen with the entry's house id, application id,
                    // residence permit and selection notice.
                    UserApplyRentLicensesActivity.rentLicenses(getContext(), userMyApplyEntity.getHouseId(), userMyApplyEntity.getApplyId(),
                            userMyApplyEntity.getResidencePermit(),userMyApplyEntity.getHouseSelectionNotice());
                } else if (i == R.id.tv_download_apply) {
                    CC.obtainBuilder("ComponentHouse")
                            .setContext(getHoldingActivity())
                            .setActionName("toSendEmail")
                            .addParam("emailType", "applyDetail")
                            .addParam("houseId", userMyApplyEntity.getHouseId())
                            .addParam("applyId", userMyApplyEntity.getApplyId())
                            .build()
                            .call();
                } else if (i == R.id.tv_reapply) {
                    // Asks the presenter to apply again for this house and application.
                    presenter.applyHouse(userMyApplyEntity.getHouseId(), userMyApplyEntity.getApplyId());
                } else if (i == R.id.tv_choose_room) {
                    // Starts whatever activity handles this implicit action, passing the
                    // application id and village name as extras.
                    String action = "com.valrorio.action.SELECT_HOUSE";//用户选房跳转启动的action
                    Intent intent = new Intent(action);
                    intent.putExtra("applyId", userMyApplyEntity.getApplyId());
                    intent.putExtra("villageName", userMyApplyEntity.getVillageName());
                    startActivity(intent);
                } else if (i == R.id.tv_details_of_the) {
                    // Opens the check-details screen keyed only by application id.
                    UserCheckDetailsActivity.checkDetails(getContext(), userMyApplyEntity.getApplyId());
                } else if (i == R.id.ll_info) {
                    UserApplyDetaiActivity.start(getHoldingActivity(), userMyApplyEntity.getApplyId(), userMyApplyEntity.getHouseId(),
                            userMyApplyEntity.getResidencePermit(), userMyApplyEntity.getVillageName(),userMyApplyEntity.getHouseSelectionNotice());

                }
            }
        });
    }

    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto dto) {
        // An empty house-info object is sent with the preview; type "apply" separates this from
        // the "relet" call in setChooseApplyRelet.
        MobileHouseResHouseInfoDto mobileHouseResHouseInfoDto = new MobileHouseResHouseInfoDto();
        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(this.getHoldingActivity())
                .addParam("preview", dto)
                .addParam("houseInfo", mobileHouseResHouseInfoDto)
                .addParam("type", "apply")
                .build()
                .call();
    }

    @Override
    public void setChooseApplyRelet(MobileHouseApplyResPreviewDto dto) {
        MobileHouseResHouseInfoDto mobileHouseResHouseInfoDto = new MobileHouseResHouseInfoDto();
        // Same call as setPreviewData except that type is "relet".
        CC.obtainBuilder("ComponentHouse")
                .setActionName("toApply")
                .setContext(this.getHoldingActivity())
                .addParam("preview", dto)
                .addParam("houseInfo", mobileHouseResHouseInfoDto)
                .addParam("type", "relet")
                .build()
                .call();

    }

    @Override
    public void setLoadToChooseRoom() {

    }

    @Override
    public void setLoadApplyData(List<UserMyApplyEntity> data) {
        // When the refresh flag is set, old rows are dropped first; otherwise new data is
        // appended. finishRefresh stops the pull-to-refresh indicator in both cases.
        if (tag) {
            userMyApplyEntities.clear();
        }
        userMyApplyEntities.addAll(data);
        userMyApplyAdp.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void setLoadApplyDetail(UserApplyStateEntity data) {
    }

    @Override
    public void setLoadState(UserApplyStateEntity data) {
    }

    @Override
    public void cancleApplySuccess() {
    }

    @Override
    public void giveUpApplySuccess() {
    }

    @Override
    public void alreadyLivedSuccess() {
    }

    @Override
    public void reletLineUpSuccess() {
    }

    @Override
    public void cancleReletSuccess() {
    }

    @Override
    public void submitTimeSuccess() {
    }

    @Override
    public void setPresenter(UserApplyContract.Presenter presenter) {



    }

    @Override
    public void setRelet(MobileHouseApplyResPreviewDto payload) {

    }
    @Override
    public void setServicePhone(String data) {}

    @Override
    public void setServiceTime(String data) {}
}
