/*
 * Shows the detail of one talent identification application, selected by a matter id, with action
 * buttons that depend on the application's state. newInstance stores the id, initView wires three
 * RecyclerViews around list fields, and onStart asks the presenter to load the detail. The
 * contract's View methods then refill those lists in place, set the header texts and rebuild the
 * buttons from the returned state. A button click does one of four things: it routes to another
 * component through CC, opens the attachment fragment with the two attachment lists, calls the
 * presenter to cancel, or requests a preview that opens the apply component.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.UserApplyInfoAdp;
import com.valrorio.app.component.user.adpter.UserApplyProgressAdp;
import com.valrorio.app.component.user.adpter.UserBtnAdp;
import com.valrorio.app.component.user.contract.UserTalentApplyDetaliContract;
import com.valrorio.app.component.user.contract.impl.UserTalentApplyDetalPresenterImpl;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationInfoDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import java.util.ArrayList;
import java.util.List;

public class UserTalentApplyDetailFragment extends AbsTitleFragment implements UserTalentApplyDetaliContract.View {

    private TitleView titleView;
    private TextView tvApply, tvStart;
    private TextView tvApplyNumber, tvApplyTime;
    private RecyclerView recApplyProgress;
    private RecyclerView recApplyInfo;
    private RecyclerView recBtn;

    private UserApplyInfoAdp infoAdp;
    private UserApplyProgressAdp progressAdp;
    private UserBtnAdp btnAdp;

    private String matterId;
    /**
     * Built in the field initializer with this fragment as its view, so it already exists before
     * initView runs; setPresenter is therefore left empty.
     */
    private UserTalentApplyDetaliContract.Presenter presenter = new UserTalentApplyDetalPresenterImpl(this);
    /**
     * These lists back the adapters and the attachment fragment. The View callbacks clear and
     * refill them instead of assigning new lists, so the adapters built on these same objects in
     * initView keep showing current content.
     */
    List<UserApplyProgressEntity> progressList = new ArrayList<>();
    private List<UserApplyInfo> applyInfos = new ArrayList<>();
    private List<UserApplyAttachment> attachmentList = new ArrayList<>();
    private MobileMatterResTalentIdentificationInfoDto infoDto;
    private List<MatterConfigResDictListDto> attachment = new ArrayList<>();

    /**
     * Type keys carried by each button entity and matched in the click listener; behaviour depends
     * on the stored string, not on the constant name.
     */
    public static final String LAUNCHED_RECORD = "launchedRecord";
    public static final String DOWELO_ADAPPLY = "downloadApply";
    public static final String REAPPLY = "reapply";
    public static final String ATTACHMENT = "attachment";
    public static final String CANCEL_APPLY = "acncelApply";

    /**
     * The id goes both into the field for immediate use and into the arguments. A fragment rebuilt
     * by the system through its empty constructor loses the field, and initView then reads the id
     * back from the bundle.
     */
    public static UserTalentApplyDetailFragment newInstance(String matterId) {
        Bundle args = new Bundle();
        UserTalentApplyDetailFragment fragment = new UserTalentApplyDetailFragment();
        fragment.matterId = matterId;
        args.putString("matterId", matterId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (matterId == null && getArguments() != null) {
            matterId = getArguments().getString("matterId");
        }
        titleView = (TitleView) rootView.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("我的申请");
        tvApply = (TextView) rootView.findViewById(R.id.tv_apply);
        tvStart = (TextView) rootView.findViewById(R.id.tv_start);
        tvApplyNumber = (TextView) rootView.findViewById(R.id.tv_apply_number);
        tvApplyTime = (TextView) rootView.findViewById(R.id.tv_apply_time);
        recApplyProgress = (RecyclerView) rootView.findViewById(R.id.rec_apply_progress);
        recApplyInfo = (RecyclerView) rootView.findViewById(R.id.rec_apply_info);
        recBtn = (RecyclerView) rootView.findViewById(R.id.rec_btn);
        setRecApplyProgress();
        setRecApplyInfo();
        setRecBtn();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads on every start rather than once, so the page is fetched again when the user comes
        // back from the attachment, apply or email screens.
        presenter.loadApplyDetail(matterId);
    }

    public void setData(MobileMatterResTalentIdentificationInfoDto dto) {
        tvApply.setText("F类人才认定申请");
        tvStart.setText(dto.getMatterStateName());
        Spanned bntContent = Html.fromHtml(String.format("申请编号：%s", dto.getMatterSn() + "  <font color='#104dff'>[备案]</font>"));
        // The blue bracketed tag is appended to the serial number only when isFilingApply is
        // "yes"; for any other value, including null, only the plain number is shown.
        if ("yes".equals(dto.getIsFilingApply())) {
            tvApplyNumber.setText(bntContent);
        } else {
            tvApplyNumber.setText(String.format("申请编号：%s", dto.getMatterSn()));
        }
        tvApplyTime.setText(String.format("申请时间：%s", dto.getApplyTime()));
    }

    private void setRecApplyProgress() {
        progressAdp = new UserApplyProgressAdp(progressList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recApplyProgress.setAdapter(progressAdp);
        recApplyProgress.setLayoutManager(manager);
    }

    private void setRecApplyInfo() {
        infoAdp = new UserApplyInfoAdp(applyInfos);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recApplyInfo.setAdapter(infoAdp);
        recApplyInfo.setLayoutManager(manager);
        // Disabled so this list does not scroll on its own and scrolling is left to an enclosing
        // scrolling parent.
        recApplyInfo.setNestedScrollingEnabled(false);
        infoAdp.notifyDataSetChanged();
    }

    private void setRecBtn() {
        // Starts from the buttons of an empty dto. A state that matches none of the branches in
        // getBtnData yields an empty list, and setDetailPage replaces it once real data arrives.
        btnAdp = new UserBtnAdp(R.layout.user_talent_btn_item, getBtnData(new MobileMatterResTalentIdentificationInfoDto()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(false);
        // Horizontal, so the buttons sit in one row in the order getBtnData adds them.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(manager);
        btnAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch uses the entity's type string, so a label can change without changing
                // what the button does.
                UserApplyBntEntity entity = (UserApplyBntEntity) adapter.getData().get(position);
                if (DOWELO_ADAPPLY.equals(entity.getType())) {
                    CC.obtainBuilder("ComponentHouse")
                            .setContext(getHoldingActivity())
                            .setActionName("talentEmail")
                            .addParam("applyClass", "talentIdentificationApplyDetail")
                            .addParam("matterId", matterId)
                            .build()
                            .call();
                } else if (REAPPLY.equals(entity.getType())) {
                    // REAPPLY and LAUNCHED_RECORD both request a preview and differ only in the
                    // flag passed: "no" for reapply, "yes" for filing.
                    presenter.talentPreviewAppley("no");
                } else if (LAUNCHED_RECORD.equals(entity.getType())) {
                    presenter.talentPreviewAppley("yes");
                } else if (ATTACHMENT.equals(entity.getType())) {
                    // Passes the attachment titles and entries last stored by setAttachmentTitle
                    // and setInfoAttachment; both lists stay empty until those callbacks have run.
                    addFragment(UserApplyAttachmentFragment.newInstance(attachment, attachmentList, "talent"));
                } else if (CANCEL_APPLY.equals(entity.getType())) {
                    setDialog();
                }
            }
        });
    }

    /**
     * Builds the button row from the matter state. For example, state "processing", dealType
     * "corpVerify" and canCancel "yes" give no download button, then cancel, then attachment.
     * Every listed state adds the attachment button last, and a state that is not listed returns
     * an empty list.
     */
    private List<UserApplyBntEntity> getBtnData(MobileMatterResTalentIdentificationInfoDto dto) {
        List<UserApplyBntEntity> list = new ArrayList<>();
        if ("processing".equals(dto.getMatterState())) {
            if (setDoweloAdapply(dto.getDealType(), dto.getDealStatus()) != null) {
                list.add(setDoweloAdapply(dto.getDealType(), dto.getDealStatus()));
            }
            if ("yes".equals(dto.getCanCancel())) {
                list.add(new UserApplyBntEntity("取消申请", CANCEL_APPLY, true));
            }
            list.add(new UserApplyBntEntity("附件", ATTACHMENT, true));
        } else if ("passed".equals(dto.getMatterState())) {
            if ("yes".equals(dto.getCanFilingApply())) {
                list.add(new UserApplyBntEntity("发起备案", LAUNCHED_RECORD, true));
            }
            if (setDoweloAdapply(dto.getDealType(), dto.getDealStatus()) != null) {
                list.add(setDoweloAdapply(dto.getDealType(), dto.getDealStatus()));
            }
            list.add(new UserApplyBntEntity("附件", ATTACHMENT, true));
        } else if ("failure".equals(dto.getMatterState()) || "end".equals(dto.getMatterState())) {
            // A failed or ended matter that was itself a filing application gets no reapply
            // button.
            if (!"yes".equals(dto.getIsFilingApply())) {
                list.add(new UserApplyBntEntity("重新申请", REAPPLY, true));
            }
            if (setDoweloAdapply(dto.getDealType(), dto.getDealStatus()) != null) {
                list.add(setDoweloAdapply(dto.getDealType(), dto.getDealStatus()));
            }
            list.add(new UserApplyBntEntity("附件", ATTACHMENT, true));
        } else if ("cancel".equals(dto.getMatterState())) {
            list.add(new UserApplyBntEntity("附件", ATTACHMENT, true));
        } else if ("expired".equals(dto.getMatterState())) {
            if (setDoweloAdapply(dto.getDealType(), dto.getDealStatus()) != null) {
                list.add(setDoweloAdapply(dto.getDealType(), dto.getDealStatus()));
            }
            list.add(new UserApplyBntEntity("附件", ATTACHMENT, true));
        }
        return list;
    }

    /**
     * Returns null to suppress the download button in two cases: corpReport while the status is
     * still wait, and corpVerify whatever its status. Every other combination gets the button.
     */
    private UserApplyBntEntity setDoweloAdapply(String dealType, String dealStatus) {
        if (dealType.equals("corpReport") && dealStatus.equals("wait")) {
            return null;
        } else if (dealType.equals("corpVerify")) {
            return null;
        } else {
            return new UserApplyBntEntity("下载申请", DOWELO_ADAPPLY, true);
        }
    }

    /**
     * Asks for confirmation before cancelling. The neutral button only dismisses the dialog, and
     * the negative button sends the cancel request for the current matterId; setSuccess then shows
     * a toast and closes the page.
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定要取消申请吗？取消后不可恢复");
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.cancelApply(matterId);
            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_talent_apply_detail_fragment;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setDetailPage(MobileMatterResTalentIdentificationInfoDto infoDto) {
        this.infoDto = infoDto;
        setData(infoDto);
        // The buttons are rebuilt from the fresh dto on each call, so they follow state changes
        // after the reload in onStart.
        btnAdp.setNewData(getBtnData(infoDto));
        btnAdp.notifyDataSetChanged();
    }

    @Override
    public void setInfoText(List<UserApplyInfo> list) {
        applyInfos.clear();
        applyInfos.addAll(list);
        infoAdp.notifyDataSetChanged();
    }

    @Override
    public void setInfoAttachment(List<UserApplyAttachment> list) {
        // No notify is needed because no adapter displays these entries; they are read only when
        // the attachment button is pressed.
        attachmentList.clear();
        attachmentList.addAll(list);
    }

    @Override
    public void setProgress(List<UserApplyProgressEntity> list) {
        progressList.clear();
        progressList.addAll(list);
        progressAdp.notifyDataSetChanged();
    }

    @Override
    public void setAttachmentTitle(List<MatterConfigResDictListDto> list) {
        // Like setInfoAttachment, these titles are kept only for the attachment fragment, so there
        // is no view to refresh.
        attachment.clear();
        attachment.addAll(list);
    }

    @Override
    public void setSuccess() {
        showToast("取消成功");
        finish();
    }

    @Override
    public void setTalentPreviewAppley(MobileMatterResTalentIdentificationPreviewDto dto) {
        // Routes the talentApply action with the preview dto as a parameter; this one path serves
        // both the REAPPLY and LAUNCHED_RECORD buttons.
        CC.obtainBuilder("ComponentHouse")
                .setActionName("talentApply")
                .setContext(getHoldingActivity())
                .addParam("preview", dto)
                .build()
                .call();
    }

    @Override
    public void setPresenter(UserTalentApplyDetaliContract.Presenter presenter) {

    }
}
