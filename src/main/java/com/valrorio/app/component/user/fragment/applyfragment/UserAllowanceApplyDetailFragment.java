/*
 * Shows one life-allowance application: a status header, a progress list, an info list and a row
 * of action buttons chosen by the application's state. Each onStart asks the presenter to load the
 * detail for matterId, and the contract callbacks (setDetailPage, setInfoText, setProgress,
 * setInfoAttachment, setAttachmentTitle) refill lists that the adapters already hold. Button
 * clicks open the detail activity, call the ComponentHouse component through CC, ask the presenter
 * to cancel or preview a re-application, or push the attachment fragment with the lists gathered
 * so far. The callbacks use adapters created in initView, so they rely on it having run.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.applyAcivity.UserAllowanceApplyDetailActivity;
import com.valrorio.app.component.user.adpter.UserApplyInfoAdp;
import com.valrorio.app.component.user.adpter.UserApplyProgressAdp;
import com.valrorio.app.component.user.adpter.UserBtnAdp;
import com.valrorio.app.component.user.contract.UserAllowanceApplyDetaliContract;
import com.valrorio.app.component.user.contract.impl.UserAllowanceApplyDetaliPresenterImpl;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活津贴申请详情fragment
 */
public class UserAllowanceApplyDetailFragment extends AbsTitleFragment implements UserAllowanceApplyDetaliContract.View {
    private TitleView titleView;
    private TextView tvApply;
    private TextView tvStart;
    private TextView tvApplyNumber;
    private TextView tvApplyTime;
    private RecyclerView recApplyProgress;
    private RecyclerView recApplyInfo;
    private RecyclerView recBtn;
    private UserApplyProgressAdp progressAdp;
    private UserApplyInfoAdp infoAdp;
    private UserBtnAdp btnAdp;
    /**
     * The same list instance is handed to progressAdp, so setProgress refills it in place rather
     * than replacing it.
     */
    private List<UserApplyProgressEntity> progressList = new ArrayList<>();
    /**
     * Shared by reference with infoAdp; setInfoText clears and refills it so the adapter sees the
     * new rows.
     */
    private List<UserApplyInfo> applyInfos = new ArrayList<UserApplyInfo>();
    /**
     * Not bound to any adapter here; the list reference is passed to UserApplyAttachmentFragment
     * when the attachment button is clicked.
     */
    private List<UserApplyAttachment> attachmentList = new ArrayList<>();
    private List<MatterConfigResDictListDto> attachment = new ArrayList<>();
    /**
     * Set directly by newInstance; a fragment the system recreates through the no-arg constructor
     * has it null until onStart reads it back from the arguments.
     */
    private String matterId;
    private UserAllowanceApplyDetaliContract.Presenter presenter;
    private MobileMatterResLifeAllowanceInfoDto infoDto;

    public UserAllowanceApplyDetailFragment() {
        // Each instance, including one the system recreates, builds its own presenter bound to
        // this view.
        this.presenter = new UserAllowanceApplyDetaliPresenterImpl(this);
    }

    /**
     * The id is kept in a field and also in the arguments Bundle, so it survives recreation.
     */
    public static UserAllowanceApplyDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        UserAllowanceApplyDetailFragment fragment = new UserAllowanceApplyDetailFragment();
        fragment.matterId = id;
        args.putString("matterId", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Falls back to the arguments only when the field is null.
        if (matterId == null && getArguments() != null) {
            matterId = getArguments().getString("matterId");
        }
        // Runs on every start, so the detail reloads each time the fragment becomes visible again,
        // for example after returning from an activity it started.
        presenter.loadApplyDetail(matterId);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.user_title);
        initTitleView(titleView);
        setTitle("我的申请");
        tvApply = view.findViewById(R.id.tv_apply);
        tvStart = view.findViewById(R.id.tv_start);
        tvApplyNumber = view.findViewById(R.id.tv_apply_number);
        tvApplyTime = view.findViewById(R.id.tv_apply_time);
        recApplyProgress = view.findViewById(R.id.rec_apply_progress);
        recBtn = view.findViewById(R.id.rec_btn);
        recApplyInfo = view.findViewById(R.id.rec_apply_info);
        // The adapters are created here over the field lists, before any presenter callback
        // refills them.
        setRecApplyProgress();
        setRecApplyInfo();
        setRecBtn();
    }

    /**
     * 设置recBtn
     */
    private void setRecBtn() {
        // Starts from a freshly constructed dto; setDetailPage replaces these buttons once the
        // real detail arrives.
        btnAdp = new UserBtnAdp(R.layout.user_talent_btn_item, getBtnData(new MobileMatterResLifeAllowanceInfoDto()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recBtn.setAdapter(btnAdp);
        recBtn.setLayoutManager(manager);
        btnAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Behaviour is chosen by the entity's type string, which has to match the keys
                // produced in getBtnData; an unmatched type does nothing.
                UserApplyBntEntity entity = (UserApplyBntEntity) adapter.getData().get(position);
                if ("check".equals(entity.getType())) {
                    Intent intent = new Intent(getContext(), UserAllowanceApplyDetailActivity.class);
                    intent.putExtra("matterId", matterId);
                    startActivity(intent);
                } else if ("downloadApply".equals(entity.getType())) {
                    // Download goes to ComponentHouse's talentEmail action, tagged as a
                    // life-allowance detail together with this matterId.
                    CC.obtainBuilder("ComponentHouse")
                            .setContext(getHoldingActivity())
                            .setActionName("talentEmail")
                            .addParam("applyClass", "lifeAllowanceApplyDetail")
                            .addParam("matterId", matterId)
                            .build().call();

                } else if ("reapply".equals(entity.getType())) {
                    // reApply is the contract callback that forwards such a preview to
                    // ComponentHouse's allowanceApply action.
                    presenter.allowancePreviewApply();
                } else if ("acncelApply".equals(entity.getType())) {
                    setDialog();
                } else if ("attachment".equals(entity.getType())) {
                    // Passes the current list references, so the attachment page shows whatever
                    // setInfoAttachment and setAttachmentTitle last filled in.
                    addFragment(UserApplyAttachmentFragment.newInstance(attachment, attachmentList, "allowance"));
                }
            }
        });
    }


    /**
     * 根据申请状态生成按钮列表
     */
    private List<UserApplyBntEntity> getBtnData(MobileMatterResLifeAllowanceInfoDto dto) {
        List<UserApplyBntEntity> list = new ArrayList<>();
        // The constant is the receiver of equals, so a null state or canCancel gives no match
        // rather than an exception, and any unlisted state yields an empty row. Example: state
        // processing with canCancel no gives download and attachment; with yes, cancel is inserted
        // between them.
        if ("processing".equals(dto.getMatterState())) {
            list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
            if ("yes".equals(dto.getCanCancel())) {
                list.add(new UserApplyBntEntity("取消申请", "acncelApply", true));
            }
            list.add(new UserApplyBntEntity("附件", "attachment", true));
        } else if ("passed".equals(dto.getMatterState())) {
            list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
            list.add(new UserApplyBntEntity("附件", "attachment", true));
        } else if ("failure".equals(dto.getMatterState()) || "end".equals(dto.getMatterState())) {
            list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
            list.add(new UserApplyBntEntity("重新申请", "reapply", true));
            list.add(new UserApplyBntEntity("附件", "attachment", true));
        } else if ("cancel".equals(dto.getMatterState())) {
            list.add(new UserApplyBntEntity("附件", "attachment", true));
        }
        return list;
    }

    /**
     * 取消申请dialog
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确定要取消申请吗？取消后不可恢复");
        // The neutral button only closes the dialog; the negative one, labelled as confirmation,
        // sends the cancel request.
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing changes locally here; the page closes only when setSuccess is called.
                presenter.cancelApply(matterId);
            }
        });
        builder.show();
    }

    public void setData(MobileMatterResLifeAllowanceInfoDto dto) {
        tvApply.setText("生活津贴申请");
        tvStart.setText(dto.getMatterStateName());
        // Both values go through %s, so a null serial number or time is shown as the text null.
        tvApplyNumber.setText(String.format("申请编号：%s", dto.getMatterSn()));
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
        // This list does not take part in nested scrolling with an enclosing scrolling view.
        recApplyInfo.setNestedScrollingEnabled(false);
        infoAdp.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_subsidies_apply_detail_fragment;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void setPresenter(UserAllowanceApplyDetaliContract.Presenter presenter) {

    }

    @Override
    public void setDetailPage(MobileMatterResLifeAllowanceInfoDto infoDto) {
        this.infoDto = infoDto;
        setData(infoDto);
        // The row is rebuilt from the real state, replacing the buttons set up in setRecBtn.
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
        // Stored only for the attachment page; nothing on this screen shows these files.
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
        attachment.clear();
        attachment.addAll(list);
    }

    @Override
    public void setSuccess() {
        showToast("取消成功");
        finish();
    }

    @Override
    public void reApply(MobileMatterResLifeAllowancePreviewDto dto) {
        // Opens ComponentHouse's allowanceApply action with the preview dto as a parameter.
        CC.obtainBuilder("ComponentHouse")
                .setActionName("allowanceApply")
                .setContext(getHoldingActivity())
                .addParam("preview", dto)
                .build().call();
    }
}
