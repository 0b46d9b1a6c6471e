/*
 * Lists the user's future-house declarations in a pull-to-refresh list and lets the user add,
 * edit, delete and, in "homePage" mode, submit them. The presenter loads the list with the same
 * arguments in onStart, on pull-down and after a delete, and it delivers the rows through
 * setFutureList. Adding and editing open HouseNewFutureFragment for a result, and a result code of
 * -1 triggers a refresh. The submit button asks the presenter for the operation manual, and
 * setApplyManual then opens HouseApplyActivity and closes this page.
 */
package com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.applyutil.ApplyManualUtils;
import com.valrorio.app.component.applyutil.contract.ApplyManualContact;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.DialogView;
import com.valrorio.app.component.common.view.EmptyRecyclerView;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseFutureActivity;
import com.valrorio.app.component.house.adpter.HouseFutureListAdp;
import com.valrorio.app.component.house.contract.HouseFutureHouseContract;
import com.valrorio.app.component.house.contract.impl.HouseFutureHousePresentImpl;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 期房信息申报列表
 */
public class HouseFutureListFragment extends AbsTitleFragment implements HouseFutureHouseContract.View {

    private EmptyRecyclerView recFutureList;
    private SmartRefreshLayout srlFutureRefresh;
    private TextView tvSubmit;
    /**
     * The adapter holds this same list instance, so updates must clear and refill it in place
     * rather than assign a new list, or the adapter would keep showing stale rows.
     */
    private List<MobileHouseFutureHouseResListDto> houseFutureList = new ArrayList<>();
    private HouseFutureListAdp futureListAdp;
    private String type;
    private TextView tvContent;
    /**
     * Created with this view, so the presenter's callbacks (setFutureList, deleteSuccess,
     * setApplyManual) arrive on this fragment.
     */
    private HouseFutureHouseContract.Presenter presenter = new HouseFutureHousePresentImpl(this);
    private TitleView titleView;
    private TextView tvHint;
    private View viewLine;

    /**
     * Builds the list page. Only "homePage" shows the submit button and hint and loads with "yes".
     * Any other value, null included, hides them and loads with "no". type is kept in the field
     * and in the arguments bundle, so it survives recreation.
     */
    public static HouseFutureListFragment newInstance(String type) {
        Bundle args = new Bundle();
        HouseFutureListFragment fragment = new HouseFutureListFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The field is set directly by newInstance, but it is null on a fragment the system
        // recreated, so it is read back from the arguments.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        titleView = (TitleView) rootView.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("期房信息申报");
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvContent.setText("新增");
        recFutureList = (EmptyRecyclerView) rootView.findViewById(R.id.rec_future_list);
        srlFutureRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.srl_future_refresh);
        tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
        tvHint = (TextView) rootView.findViewById(R.id.tv_hint);
        viewLine = rootView.findViewById(R.id.view_line);
        // This is only the initial state; setFutureList hides the submit button again whenever the
        // loaded list is empty.
        if ("homePage".equals(type)) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvSubmit.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
        }
        setRecFutureList();
        setSrlFutureRefresh();
    }


    @Override
    public void onStart() {
        super.onStart();
        if ("homePage".equals(type)) {
            // Reloads on every start, so the list is current again after returning from another
            // screen.
            presenter.getFutureList(20, 0, "yes");

        } else {
            presenter.getFutureList(20, 0, "no");

        }
    }

    private void setRecFutureList() {
        // The adapter is bound to houseFutureList itself, which is why setFutureList mutates that
        // list instead of replacing it.
        futureListAdp = new HouseFutureListAdp(houseFutureList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recFutureList.setAdapter(futureListAdp);
        recFutureList.setLayoutManager(manager);
        futureListAdp.notifyDataSetChanged();
        // Shown by the adapter while houseFutureList is empty, e.g. before the first load finishes
        // or after deleting the last row.
        futureListAdp.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.searchnocontent, null));
        futureListAdp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//recycleView 中的view点击
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's DTO is passed to the form, which therefore opens in edit mode; the
                // empty type makes the form rebuild a non-"homePage" list if it has to replace
                // itself.
                if (view.getId() == R.id.tv_edit) {
                    startForResult(HouseNewFutureFragment.newInstance(houseFutureList.get(position),
                            ""), 0);
                } else if (view.getId() == R.id.tv_delete) {
                    // Only the row's id is captured for the confirmation dialog, so later changes
                    // to the list do not affect which record is deleted.
                    setDiaolg(houseFutureList.get(position).getFutureHouseId());
                }
            }
        });

    }

    @Override
    public void setEvent() {
        // A null DTO opens the form in create mode; on a successful save it returns -1, which
        // onFragmentResult turns into a refresh.
        RxView.clicks(tvContent)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startForResult(HouseNewFutureFragment.newInstance(null, ""), 0);
                    }
                });


        // Submitting first fetches the "operationManual" entry; the actual navigation happens in
        // setApplyManual.
        RxView.clicks(tvSubmit)//完成
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.getApplyManual("operationManual", "1", null);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_future_list_fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {//父Fragment获取数据
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 is the code HouseNewFutureFragment sets after a save or delete; autoRefresh fires the
        // pull-down listener, which reloads the list.
        if (resultCode == -1) {
            srlFutureRefresh.autoRefresh();
        }
    }

    @Override
    public void setFutureList(List<MobileHouseFutureHouseResListDto> list) {
        // A null list is treated like an empty one: the rows are cleared and the empty view
        // appears.
        houseFutureList.clear();
        if (list != null) {
            houseFutureList.addAll(list);
        }
        // Submit is visible only when there is at least one row and the page is in "homePage"
        // mode; e.g. 3 rows in "homePage" mode show it, while 0 rows hide it in any mode.
        if (list != null && list.size() > 0) {
            if ("homePage".equals(type)) {
                tvSubmit.setVisibility(View.VISIBLE);
            } else {
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
        futureListAdp.notifyDataSetChanged();
        // Ends the pull-down animation whether this load came from a pull, from onStart or from a
        // delete.
        srlFutureRefresh.finishRefresh();
    }

    private void setSrlFutureRefresh() {
        // 下拉刷新
        srlFutureRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Uses the same arguments as onStart, so a pull-down reloads the list the page
                // started with.
                if ("homePage".equals(type)) {
                    presenter.getFutureList(20, 0, "yes");

                } else {
                    presenter.getFutureList(20, 0, "no");

                }
            }

        });
    }

    /**
     * Deletion happens only on the positive button; cancelling just closes the dialog.
     */
    private void setDiaolg(final String futureHouseId) {
        final DialogView view = new DialogView(getContext());
        view.setTitle("确定要删除此期房信息吗？");
        view.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        view.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteFuture(futureHouseId);
                dialog.dismiss();
            }
        });
        view.show();

    }

    @Override
    public void deleteSuccess() {
        // Reloads from the presenter instead of removing the row locally, so the list matches the
        // server after the delete.
        if ("homePage".equals(type)) {
            presenter.getFutureList(20, 0, "yes");

        } else {
            presenter.getFutureList(20, 0, "no");

        }
        showToast("删除成功");
    }

    @Override
    public void setApplyManual(CommonConfigResDictListDto detailManual, Object tag) {
        // The callback receives no data, so the apply page is built from what the host activity
        // already holds.
        new ApplyManualUtils(getHoldingActivity()).tryToManual(detailManual,
                "operationManual",
                new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        MobileHouseResHouseInfoDto houseInfoDto = new MobileHouseResHouseInfoDto();
                        // The cast requires this fragment to be hosted by HouseFutureActivity; the
                        // apply page gets the activity's preview DTO and a fresh, empty house info
                        // object.
                        HouseFutureActivity activity = (HouseFutureActivity) getHoldingActivity();
                        HouseApplyActivity.Companion.start(activity, activity.getApplyPreviewDto(), houseInfoDto, "apply");
                        finish();
                    }
                });

    }

    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto data, String nextPageUrl) {

    }

    @Override
    public void setPresenter(ApplyManualContact.Presenter presenter) {

    }

}
