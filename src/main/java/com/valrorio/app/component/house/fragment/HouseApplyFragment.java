/*
 * Acts as the policy application hub, with a message icon and four application entries: housing,
 * talent identification, rent subsidy and living allowance. Each entry click records the operation
 * with index 1 to 4 and then starts a presenter request or a tool dialog. The presenter answers
 * through the set... callbacks, which ask applyManualViews for the operation manual of type "1" to
 * "4". The manual comes back in setApplyManual, which picks the manual key and the application
 * activity to start from the dictionary value. The housing path first stores the preview in
 * previewDto and checks for future-house listings. The helper views are created in
 * onActivityCreated and must exist before those callbacks arrive.
 */
package com.valrorio.app.component.house.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.applyutil.ApplyManualUtils;
import com.valrorio.app.component.applyutil.contract.ApplyContract;
import com.valrorio.app.component.applyutil.contract.impl.ApplyPresenter;
import com.valrorio.app.component.applyutil.tool.applyTool;
import com.valrorio.app.component.applyutil.views.ApplyManualViews;
import com.valrorio.app.component.applyutil.views.FutureHouseViews;
import com.valrorio.app.component.common.view.AbsUserTitleFragment;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseFutureActivity;
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.house.utils.HouseTalentApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class HouseApplyFragment extends AbsUserTitleFragment implements
        View.OnClickListener, ApplyContract.View, applyTool.applyOnclick, FutureHouseViews.FutureCallback, ApplyManualViews.Callback {
    private TextView tvContent;
    private TextView tvTalentRoom;
    private TextView tvTalentThat;
    private TextView tvRentSubsidies;
    private TextView tvLivingAllowance;
    /**
     * The presenter is created when the field is initialised, with this fragment as its view. The
     * empty setPresenter at the end ignores any injected one.
     */
    private ApplyContract.Presenter presenter = new ApplyPresenter(this);
    private MobileHouseApplyResPreviewDto previewDto;
    /**
     * This object is created empty and is never filled here. It is passed as-is to the housing
     * application activity.
     */
    private MobileHouseResHouseInfoDto infoData = new MobileHouseResHouseInfoDto();
    private applyTool tool;
    private FutureHouseViews futureHouseViews;
    private ApplyManualViews applyManualViews;
    private HouseTalentApplyDialogs applyDialogs;
    private TitleView titleView;

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        titleView = (TitleView) view.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("政策申请");
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTalentRoom = (TextView) view.findViewById(R.id.tv_talent_room);
        tvTalentThat = (TextView) view.findViewById(R.id.tv_talent_that);
        tvRentSubsidies = (TextView) view.findViewById(R.id.tv_rent_subsidies);
        tvLivingAllowance = (TextView) view.findViewById(R.id.tv_living_allowance);
        tvContent.setBackgroundResource(R.drawable.message_matter_icon_read);
        tvContent.setOnClickListener(this);
        tvTalentRoom.setOnClickListener(this);
        tvTalentThat.setOnClickListener(this);
        tvRentSubsidies.setOnClickListener(this);
        tvLivingAllowance.setOnClickListener(this);
        // The dialogs keep only a weak reference to this fragment and use the child fragment
        // manager for their dialogs.
        applyDialogs = new HouseTalentApplyDialogs(new WeakReference<>(this),
                getChildFragmentManager());
        // The tool shares this fragment's presenter and reports user choices back through the
        // applyOnclick methods implemented below.
        tool = new applyTool(getContext(), presenter, getFragmentManager());
        tool.setOnclick(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Both helper views need the holding activity, so they are built here rather than in
        // initView. onDestroy calls into both of them.
        super.onActivityCreated(savedInstanceState);
        // 创建 FutureHouseViews
        futureHouseViews = new FutureHouseViews(getHoldingActivity(), this);
        // 创建 applyManualViews
        applyManualViews = new ApplyManualViews(getHoldingActivity(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The unread message count is requested on every start. The result arrives in
        // setMeaggesNumber and updates the icon.
        presenter.getMeaggesNumber();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_apply;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_content) {
            // Opening the message page requires a logged-in user; otherwise the login flow is
            // started instead.
            if (isLogin()) {
                CC.obtainBuilder("ComponentUser").setContext(getContext()).setActionName("messagePage").build().call();
            } else {
                onToLogin();
            }

        } else if (v.getId() == R.id.tv_talent_room) {
            // The second argument is the entry index. For each entry it equals the manual type
            // code that entry later requests ("1" here, "2" for talent, and so on).
            presenter.addUserOperation("application", 1);
            // The preview result arrives in setPreviewData, which then triggers the future-house
            // check.
            presenter.previewApply("yes");

        } else if (v.getId() == R.id.tv_talent_that) {
            presenter.addUserOperation("application", 2);
            // The credentials result arrives in setTalentInfo and is passed straight to the tool.
            presenter.getTalentInfo();

        } else if (v.getId() == R.id.tv_rent_subsidies) {//租房补贴
            presenter.addUserOperation("application", 3);
            // Rent subsidy starts with a tool dialog rather than a presenter request.
            tool.subsidiesDialog();

        } else if (v.getId() == R.id.tv_living_allowance) {
            presenter.addUserOperation("application", 4);
            // The allowance preview arrives in setAllowance, which requests manual type "4".
            presenter.allowancePreviewApply();
        }
    }

    @Override
    public void setPreviewData(MobileHouseApplyResPreviewDto data, String isSuppleMet) {
        // The preview is kept because the future-house page and the housing application activity
        // both read it later.
        this.previewDto = data;
        // The list of future houses arrives in setFutureHouseList.
        futureHouseViews.getFutureHouseList();
    }

    @Override
    public void setIsApply(MobileMatterResTalentIdentificationCanApplyDto dto) {
        // If the user cannot apply, they see the server message, or a default toast when it is
        // empty. If they can apply with filing, the prompt depends on whether the application has
        // expired. Otherwise a talent preview is requested with "no".
        if ("yes".equals(dto.getIsCanApply())) {
            if ("yes".equals(dto.getIsFilingApply())) {
                if ("yes".equals(dto.getIsExpired())) {
                    tool.isApplyDialog("您的申请已到期，是否要进行备案？", "取消", "确定", "filingApply");
                } else {
                    tool.isApplyDialog("您的申请即将到期，是否要进行备案？", "取消", "确定", "filingApply");
                }
            } else {
                presenter.talentPreviewAppley("no");
            }
        } else {
            if (!TextUtils.isEmpty(dto.getMsg())) {
                showToast(dto.getMsg());
            } else {
                showToast("已有正在审核或审核通过的申请，不可再次发起");
            }
        }
    }

    @Override
    public void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto dto) {
        previewDto = previewDto;
        // The talent preview is forwarded with manual type "2". setApplyManual later casts it back
        // for the talent activity.
        applyManualViews.getApplyManual("operationManual", "2", dto);
    }

    @Override
    public void setSubsidiesPreviewAppley(MobileMatterResRentalSubsidyPreviewDto dto) {
        applyManualViews.getApplyManual("operationManual", "3", dto);
    }

    @Override
    public void setTalentInfo(MobileMatterResCredentialsInfoDto data) {
        tool.setTalentInfo(data);
    }

    @Override
    public void setFutureHouseList(List<MobileHouseFutureHouseResListDto> data) {
        // A non-empty list opens the future-house page with the list size. A null or empty list
        // makes the tool show period-room information for the stored preview.
        if (data != null && data.size() > 0) {
            HouseFutureActivity.start(getContext(), data.size(), "homePage", previewDto);
        } else {
            tool.setPeriodRoomInformation(previewDto, "yes");
        }
    }

    @Override
    public void setAllowance(MobileMatterResLifeAllowancePreviewDto dto) {
        applyManualViews.getApplyManual("operationManual", "4", dto);


    }

    /**
     * 消息数
     */
    @Override
    public void setMeaggesNumber(String number) {
        // An empty or null count, or a value of zero or below, shows the read icon; only a
        // positive count shows the alert icon. A non-empty value must be numeric, because
        // Integer.parseInt throws otherwise.
        if (!TextUtils.isEmpty(number)) {
            if (Integer.parseInt(number) > 0) {
                tvContent.setBackgroundResource(R.drawable.alerts);
            } else {
                tvContent.setBackgroundResource(R.drawable.message_matter_icon_read);
            }
        } else {
            tvContent.setBackgroundResource(R.drawable.message_matter_icon_read);
        }
    }

    /**
     * 根据申请类型打开对应的申请页面
     */
    @Override
    public void setApplyManual(CommonConfigResDictListDto data, Object preview) {
        // A null dictionary entry does nothing. Otherwise its value selects the manual key, and
        // the callback starts the matching activity once the manual step completes. The preview is
        // cast to the DTO type that belongs to that value.
        if (data != null) {
            ApplyManualUtils applyManualUtils = new ApplyManualUtils(getHoldingActivity());
            if (data.getValue().equals("4")) {
                // 生活补贴下一步
                applyManualUtils.tryToManual(data, "allowanceOperationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        HouseAllowanceApplyActivity.Companion.start(getHoldingActivity(), (MobileMatterResLifeAllowancePreviewDto) preview);
                    }
                });
            } else if (data.getValue().equals("3")) {
//                        房租补贴下一步
                applyManualUtils.tryToManual(data, "subsidiesOperationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        HouseSubsidiesApplyActivity.Companion.start(getHoldingActivity(), (MobileMatterResRentalSubsidyPreviewDto) preview);
                    }
                });
            } else if (data.getValue().equals("2")) {
//                        人才申请下一步
                applyManualUtils.tryToManual(data, "talentOperationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        HouseTalentApplyActivity.Companion.start(getHoldingActivity(), (MobileMatterResTalentIdentificationPreviewDto) preview);
                    }
                });
            } else if (data.getValue().equals("1")) {
                //                     住房申请下一步
                applyManualUtils.tryToManual(data, "operationManual", new ApplyManualUtils.ManualCallback() {
                    @Override
                    public void callback() {
                        // The housing path ignores the preview argument and uses the previewDto
                        // stored in setPreviewData, plus the empty infoData.
                        HouseApplyActivity.Companion.start(getHoldingActivity(), previewDto, infoData, "apply");
                    }
                });
            }
        }
    }

    /**
     * 设置证件类型
     */
    @Override
    public void getCategory(MobileMatterResCredentialsInfoDto data) {
        // A category picked in the dialog wins. Otherwise the existing credentials type is kept,
        // and an empty or null value is stored as "".
        if (applyDialogs.getCategory() != null) {
            data.setCredentialsType(!TextUtils.isEmpty(applyDialogs.getCategory().getValue())
                    ? applyDialogs.getCategory().getValue() : "");
        } else {
            data.setCredentialsType(!TextUtils.isEmpty(data.getCredentialsType())
                    ? data.getCredentialsType() : "");
        }
    }

    /**
     * 显示证件类别选择框
     */
    @Override
    public void applyDialog(LineViewText data) {
        // The chosen category is written into the row's content text view, and getCategory later
        // reads it back from applyDialogs.
        applyDialogs.showCategoryDialog(data.getContentTextView(), null);
    }

    /**
     * 打开期房页面
     */
    @Override
    public void periodRoomIntent() {
        // The count of 0 is passed here, unlike setFutureHouseList, which passes the real list
        // size.
        HouseFutureActivity.start(getContext(), 0, "homePage", previewDto);
    }

    /**
     * 跳过后获取住房申请须知
     */
    @Override
    public void isSkipOnclick(String applyType) {
        // The applyType argument is not used. The request is always for housing manual type "1"
        // with the stored preview.
        applyManualViews.getApplyManual("operationManual", "1", previewDto);
    }

    @Override
    public void onDestroy() {
        // The helper views are torn down before super.onDestroy. This assumes onActivityCreated
        // has run, because the fields would be null otherwise.
        futureHouseViews.onDestroy();
        applyManualViews.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
