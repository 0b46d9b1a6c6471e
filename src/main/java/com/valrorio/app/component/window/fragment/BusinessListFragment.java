/*
 * Shows the list of businesses the presenter delivers in a RecyclerView, with pull-to-refresh,
 * load-more and a local filter by name, and starts four kinds of application from the list rows.
 * All loaded rows are kept in businessess, and each filter pass rebuilds the adapter's data from
 * it, so filtering never loses rows. The refresh flag decides whether the next page delivered to
 * setBusinessList replaces or extends that list. An application button fetches preview data
 * through the presenter, then an operation manual keyed "1" to "4" through ApplyManualViews, and
 * setApplyManual sends the user to the matching ComponentHouse action through CC. The house
 * preview is cached in previewDto and read by several of those later steps.
 */
package com.valrorio.app.component.window.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.applyutil.ApplyManualUtils;
import com.valrorio.app.component.applyutil.tool.applyTool;
import com.valrorio.app.component.applyutil.views.ApplyManualViews;
import com.valrorio.app.component.applyutil.views.FutureHouseViews;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.utils.HousetalentApplyDialogs;
import com.valrorio.app.component.window.R;
import com.valrorio.app.component.window.activity.CommitRecordAcitvity;
import com.valrorio.app.component.window.adapter.BusinessAdapter;
import com.valrorio.app.component.window.contract.BusinessListContract;
import com.valrorio.app.component.window.contract.impl.BusinessListPresenter;
import com.valrorio.app.component.window.entity.Business;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BusinessListFragment extends AbsTitleFragment implements BusinessListContract.View,
        FutureHouseViews.FutureCallback, applyTool.applyOnclick, ApplyManualViews.Callback {
    /**
     * The presenter is built at field initialisation with this fragment as its view, so it exists
     * before any lifecycle method runs.
     */
    private BusinessListContract.Presenter presenter = new BusinessListPresenter(this);
    private RecyclerView recyclerView;
    private BusinessAdapter adapter;
    /**
     * The same page size is used for the first page and for every load-more request.
     */
    private static final int PAGE_SIZE = 20;
    private SmartRefreshLayout smartRefresh;
    private EditText etSearch;
    private HousetalentApplyDialogs applyDialogs;
    private applyTool tool;
    private FutureHouseViews futureHouseViews;
    /**
     * Null until setPreviewData runs. setFutureHouseList, periodRoomIntent, isSkipOnclick and the
     * "1" branch of setApplyManual all pass along whatever is stored here at that moment.
     */
    private MobileHouseApplyResPreviewDto previewDto;
    private MobileHouseResHouseInfoDto infoData = new MobileHouseResHouseInfoDto();
    private ApplyManualViews applyManualViews;
    /**
     * Master list of every loaded row, whatever the current search text. The adapter only ever
     * receives this list or a filtered copy of it.
     */
    private List<Business> businessess = new ArrayList<>();
    private String description;
    /**
     * True only while a load-more page is pending. setBusinessList then appends instead of
     * clearing the master list.
     */
    private Boolean refresh = false;

    public static BaseFragment instantiate() {
        return new BusinessListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helper views are bound to the holding activity here and released in onDestroy.
        futureHouseViews = new FutureHouseViews(getHoldingActivity(), this);
        applyManualViews = new ApplyManualViews(getHoldingActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.business_list);
        smartRefresh = view.findViewById(R.id.smart_layout);
        etSearch = view.findViewById(R.id.et_search);
        applyDialogs = new HousetalentApplyDialogs(new WeakReference<>(this), getChildFragmentManager());
        // The tool receives the presenter and fragment manager so it can run the rental-subsidy
        // and filing dialogs itself. setOnclick registers this fragment as its click listener.
        tool = new applyTool(getContext(), presenter, getFragmentManager());
        tool.setOnclick(this);
        adapter();
    }

    private void adapter() {
        adapter = new BusinessAdapter();
        adapter.setBusinessAdapterCallBack(new BusinessAdapter.CallBack() {
            @Override
            public void commitBtnOnClicked(int bid) {
                showHintDialog(bid);//跳转前显示提示对话框
                presenter.addUserOperation("window",bid);
            }

            @Override
            public void titleOnClicked(int bid) {
                presenter.addUserOperation("window",bid);

            }

            @Override
            public void materialOnClicked(int bid) {
                presenter.addUserOperation("window",bid);
            }

            @Override
            public void ransactionBtntOnClick(int bid, String content) {

                if (content.indexOf("人才房申请") != -1) {
                    presenter.addUserOperation("application",1);
                    presenter.previewApply("yes");


                } else if (content.indexOf("F类人才分类认定申请") != -1) {
                    presenter.addUserOperation("application",2);
                    presenter.getTalentInfo();
                } else if (content.indexOf("金梧桐租房补贴申请") != -1) {
                    presenter.addUserOperation("application",3);
                    tool.subsidiesDialog();
                } else if (content.indexOf("金梧桐生活津贴申请") != -1) {
                    presenter.addUserOperation("application",4);
                    presenter.allowancePreviewApply();

                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.generateDefaultLayoutParams();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_frag_business_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reloads the first page. Resetting
        // refresh makes that page replace the loaded rows instead of being appended to them.
        presenter.getMeaggesNumber();
        presenter.getWindowDescription();
        refresh = false;
        presenter.getBusinessList(-1000, -1000, -1000, PAGE_SIZE);
    }

    @Override
    public void setEvent() {
        super.setEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh repeats the first-page request from onStart, so the rows are
                // replaced.
                refresh = false;
                presenter.getBusinessList(-1000, -1000, -1000, PAGE_SIZE);

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh = true;
                // The offset is the number of rows loaded (shown or filtered out). For example, with
                // one page of 20 rows the next request starts at 20.
                presenter.getMoreBusinessList(-1000, -1000, -1000, businessess.size(), PAGE_SIZE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered again after every edit of the search box.
                setSearch(s.toString());
            }
        });
    }

    /**
     * Empty search text shows the full master list. Any other text keeps the rows whose name
     * contains it, case-sensitively, in a new list, so the master list is never modified. For
     * example, "abc" matches "xabcx" but not "ABC", and no match leaves the list empty.
     */
    private void setSearch(String s) {
        if (!TextUtils.isEmpty(s)) {
            List<Business> business = new ArrayList<>();
            if (businessess != null && businessess.size() > 0) {
                for (Business business2 : businessess) {

                    if (business2.getName().contains(s.toString())) {

                        business.add(business2);
                    }
                }
            }
            adapter.setData(business);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setData(businessess);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void setMeaggesNumber(String number) {
    }

    @Override
    public void bindWindowDescription(String description) {
        this.description = description;
    }

    @Override
    public void setBusinessList(List<Business> list) {
        if (!refresh) {
            businessess.clear();
        }
        businessess.addAll(list);
        adapter.setData(list);
        setSearch(etSearch.getText().toString());
    }

    @Override
    public void setMoreBusinessList(List<Business> list) {
        businessess.addAll(list);
        setSearch(etSearch.getText().toString());
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        smartRefresh.setEnableLoadMore(enable);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * The dialog's only button opens CommitRecordAcitvity with the clicked business id under
     * "bus_id".
     */
    private void showHintDialog(final int bid) {
        AlertDialog.Builder dialog_hint = new AlertDialog.Builder(getContext());
        // Before the window description arrives, and while it is empty, the string resource is
        // shown instead.
        dialog_hint.setMessage(TextUtils.isEmpty(description) ? getContext().getString(R.string.window_toast_hint_dialog_desc) : description);
        dialog_hint.setPositiveButton(getContext().getString(R.string.window_dialog_confirm_btn_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(getContext(), CommitRecordAcitvity.class);
                i.putExtra("bus_id", bid);
                startActivity(i);
            }
        });
        dialog_hint.show();
    }


    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto previewDto, String id) {
        this.previewDto=previewDto;
        futureHouseViews.getFutureHouseList();

    }

    @Override
    public void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto previewDto) {

        // Requests the manual under key "2" and carries the talent preview along with it to
        // setApplyManual.
        applyManualViews.getApplyManual("operationManual", "2", previewDto);

    }

    @Override
    public void setIsApply(MobileMatterResTalentIdentificationCanApplyDto canApplyDto) {
        if (("yes").equals(canApplyDto.getIsCanApply())) {//isApply：yes/no
            if (("yes").equals(canApplyDto.getIsFilingApply())) {//isFilingApply：yes/no
                if (("yes").equals(canApplyDto.getIsExpired())) {//isExpired： yes/no
                    tool.isApplyDialog("您的申请已到期，是否要进行备案？", "取消", "确定", "filingApply");
                } else {
                    tool.isApplyDialog("您的申请即将到期，是否要进行备案？", "取消", "确定", "filingApply");
                    }
            } else {
                presenter.talentPreviewAppley("no");
            }
        } else {
            if (!TextUtils.isEmpty(canApplyDto.getMsg()))
                showToast(canApplyDto.getMsg());
            else
                showToast("已有正在审核或审核通过的申请，不可再次发起");
        }
    }

    @Override
    public void setSubsidiesPreviewAppley(MobileMatterResRentalSubsidyPreviewDto subsidyPreviewDto) {
        applyManualViews.getApplyManual("operationManual", "3", subsidyPreviewDto);

    }

    @Override
    public void setTalentInfo(MobileMatterResCredentialsInfoDto infoDto) {

        tool.setTalentInfo(infoDto);
    }

    @Override
    public void setFutureHouseList(List<MobileHouseFutureHouseResListDto> data) {


        if (data != null && data.size() > 0) {
            CC.obtainBuilder("ComponentHouse")
                    .setActionName("futureList")
                    .setContext(getHoldingActivity())
                    .addParam("size", data.size())
                    .addParam("type", "homePage")
                    .addParam("previewDto", previewDto)
                    .build()
                    .call();
        } else {
            tool.setPeriodRoomInformation(previewDto,"yes");
        }

    }

    @Override
    public void setAllowance(MobileMatterResLifeAllowancePreviewDto lifeAllowancePreviewDto) {

        applyManualViews.getApplyManual("operationManual", "4", lifeAllowancePreviewDto);
    }

    @Override
    public void setApplyManual(CommonConfigResDictListDto configResDictListDto, Object preview) {

        if (configResDictListDto != null) {
            ApplyManualUtils applyManualUtils = new ApplyManualUtils(getHoldingActivity());
            if (configResDictListDto.getValue().equals("4")) {
                applyManualUtils.tryToManual(configResDictListDto, "allowanceOperationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        CC.obtainBuilder("ComponentHouse")
                                .setActionName("allowanceApply")
                                .setContext(getHoldingActivity())
                                .addParam("preview", preview)
                                .build()
                                .call();
                    }
                });

            } else if (configResDictListDto.getValue().equals("3")) {
                applyManualUtils.tryToManual(configResDictListDto, "subsidiesOperationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        CC.obtainBuilder("ComponentHouse")
                                .setActionName("subsidiesApply")
                                .setContext(getHoldingActivity())
                                .addParam("preview", preview)
                                .build()
                                .call();

                    }
                });
            } else if (configResDictListDto.getValue().equals("2")) {
                applyManualUtils.tryToManual(configResDictListDto, "talentOperationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        CC.obtainBuilder("ComponentHouse")
                                .setActionName("talentApply")
                                .setContext(getHoldingActivity())
                                .addParam("preview", preview)
                                .build()
                                .call();
                    }
                });

            } else if (configResDictListDto.getValue().equals("1")) {
                // The "1" branch passes the cached previewDto field rather than the preview
                // argument, with type "apply".
                applyManualUtils.tryToManual(configResDictListDto, "operationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        // A new, empty house-info object is sent each time, not the infoData
                        // field.
                        MobileHouseResHouseInfoDto houseInfoDto = new MobileHouseResHouseInfoDto();
                        CC.obtainBuilder("ComponentHouse")
                                .setActionName("toApply")
                                .setContext(getHoldingActivity())
                                .addParam("preview",previewDto)
                                .addParam("houseInfo",houseInfoDto)
                                .addParam("type","apply")
                                .build()
                                .call();
                    }
                });
            }
        }
    }

    @Override
    public void applyDialog(LineViewText contentText) {
        applyDialogs.showCategoryDialog(contentText.getContentTextView(), null);

    }

    @Override
    public void getCategory(MobileMatterResCredentialsInfoDto infoDto){
        if (applyDialogs.getCategory() != null) {
            infoDto.setCredentialsType(!TextUtils.isEmpty(applyDialogs.getCategory().getValue()) ? applyDialogs.getCategory().getValue() : "");
        } else {
            infoDto.setCredentialsType(!TextUtils.isEmpty(infoDto.getCredentialsType())?infoDto.getCredentialsType():"");
        }
    }

    @Override
    public void periodRoomIntent() {
        CC.obtainBuilder("ComponentHouse")
                .setActionName("futureList")
                .setContext(getHoldingActivity())
                .addParam("size", 0)
                .addParam("type", "homePage")
                .addParam("previewDto", previewDto)
                .build()
                .call();

    }

    @Override
    public void isSkipOnclick(String type) {
        applyManualViews.getApplyManual("operationManual", "1", previewDto);
    }

    @Override
    public void onDestroy() {
        futureHouseViews.onDestroy();
        applyManualViews.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object object) {

    }

}
