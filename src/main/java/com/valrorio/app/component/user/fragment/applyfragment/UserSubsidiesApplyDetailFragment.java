/*
 * Shows the status of one rental-subsidy application and the actions its current state allows.
 * Each onStart asks the presenter to load the detail for matterId. The presenter answers through
 * setDetailPage, setInfoText, setProgress, setInfoAttachment and setAttachmentTitle, which refill
 * the lists behind the adapters built in initView. getBtnData rebuilds the action buttons from the
 * matter state. A tap is routed by the button's type string to an activity, a component call, the
 * attachment fragment, a reapply preview or a confirmed cancellation.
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
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesAdditionalInfoActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesApplyDetailActivity;
import com.valrorio.app.component.user.adpter.UserApplyInfoAdp;
import com.valrorio.app.component.user.adpter.UserApplyProgressAdp;
import com.valrorio.app.component.user.adpter.UserBtnAdp;
import com.valrorio.app.component.user.contract.UserSubsidiesApplyDetaliContract;
import com.valrorio.app.component.user.contract.impl.UserSubsidiesApplyDetaliPresenterImpl;
import com.valrorio.app.component.user.entity.UserApplyAttachment;
import com.valrorio.app.component.user.entity.UserApplyBntEntity;
import com.valrorio.app.component.user.entity.UserApplyInfo;
import com.valrorio.app.component.user.entity.UserApplyProgressEntity;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyInfoDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;

import java.util.ArrayList;
import java.util.List;

public class UserSubsidiesApplyDetailFragment extends AbsTitleFragment implements
    UserSubsidiesApplyDetaliContract.View {

  private TitleView titleView;
  private TextView tvApply;
  private TextView tvStart;
  private TextView tvApplyNumber;
  private TextView tvApplyTime;
  private RecyclerView recApplyProgress;
  private RecyclerView recBtn;
  private RecyclerView recApplyInfo;

  /**
   * progressList and applyInfos are handed to their adapters once in initView. Later, setProgress
   * and setInfoText clear and refill them in place, so the adapters keep the same list objects.
   */
  private List<UserApplyProgressEntity> progressList = new ArrayList<>();

  private List<UserApplyInfo> applyInfos = new ArrayList<>();

  /**
   * Filled by setInfoAttachment and passed, together with the attachment titles, to the attachment
   * fragment when its button is tapped.
   */
  private List<UserApplyAttachment> attachmentList = new ArrayList<>();

  /**
   * presenter
   */
  private UserSubsidiesApplyDetaliContract.Presenter presenter;

  /**
   * 显示的所需资料列表
   */
  private List<MatterConfigResDictListDto> attachment = new ArrayList<>();

  /**
   * Set by newInstance, or read from the arguments in onStart when it is null; it is sent with
   * every load, download, cancel and navigation.
   */
  private String matterId;

  private UserApplyInfoAdp infoAdp;

  private UserApplyProgressAdp progressAdp;

  private UserBtnAdp btnAdp;

  private MobileMatterResRentalSubsidyInfoDto infoDto;


  /**
   * Keeps matterId in the arguments Bundle as well as the field, so onStart can recover it after
   * the fragment has been recreated.
   */
  public static UserSubsidiesApplyDetailFragment newInstance(String matterId) {
    Bundle args = new Bundle();
    UserSubsidiesApplyDetailFragment fragment = new
        UserSubsidiesApplyDetailFragment();
    fragment.matterId = matterId;
    args.putString("matterId", matterId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The presenter is created once here, and setPresenter leaves it unchanged.
   */
  public UserSubsidiesApplyDetailFragment() {
    presenter = new UserSubsidiesApplyDetaliPresenterImpl(this);
  }

  /**
   * The load runs on every start, so coming back from the supplement or detail activity shows the
   * current state. The field is only refilled from the arguments when it is null, as after a
   * recreation.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (matterId == null && getArguments() != null) {
      matterId = getArguments().getString("matterId");
    }
    presenter.loadApplyDetail(matterId);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_subsidies_apply_detail_fragment;
  }

  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {

    titleView = (TitleView) rootView.findViewById(R.id.user_title);
    initTitleView(titleView);
    setTitle("我的申请");

    tvApply = (TextView) rootView.findViewById(R.id.tv_apply);
    tvStart = (TextView) rootView.findViewById(R.id.tv_start);
    tvApplyNumber = (TextView) rootView.findViewById(R.id.tv_apply_number);
    tvApplyTime = (TextView) rootView.findViewById(R.id.tv_apply_time);
    recApplyProgress = (RecyclerView) rootView.findViewById(R.id.rec_apply_progress);
    recBtn = (RecyclerView) rootView.findViewById(R.id.rec_btn);
    recApplyInfo = (RecyclerView) rootView.findViewById(R.id.rec_apply_info);
    // The presenter's setters notify these adapters, so the adapters must exist before any load
    // result arrives.
    setRecApplyProgress();
    setRecApplyInfo();

    setRecBtn();
  }

  private void setRecBtn() {

    // Built from a blank DTO, so the row shows whatever getBtnData gives for an unset state until
    // setDetailPage supplies the loaded matter.
    btnAdp = new UserBtnAdp(R.layout.user_talent_btn_item, getBtnData(new
        MobileMatterResRentalSubsidyInfoDto()));

    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setSmoothScrollbarEnabled(false);
    // The buttons sit in a single horizontal row.
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);

    recBtn.setAdapter(btnAdp);
    recBtn.setLayoutManager(manager);
    btnAdp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Dispatches on the type string that getBtnData assigned to the button; a type matching
        // none of these branches does nothing.
        UserApplyBntEntity applyBntEntity = (UserApplyBntEntity) adapter.getData().get(pos);
        if ("check".equals(applyBntEntity.getType())) {
          Intent intent = new Intent(getContext(), UserSubsidiesApplyDetailActivity.class);
          intent.putExtra("matterId", matterId);
          startActivity(intent);
        } else if ("downloadApply".equals(applyBntEntity.getType())) {

          // Hands the download to the talentEmail action of the ComponentHouse component, with
          // this matter's id and "rentalSubsidyApplyDetail" as the apply class.
          CC.obtainBuilder("ComponentHouse")
              .setContext(getHoldingActivity())
              .setActionName("talentEmail")
              .addParam("applyClass", "rentalSubsidyApplyDetail")
              .addParam("matterId", matterId)
              .build()
              .call();
        } else if ("reapply".equals(applyBntEntity.getType())) {
          // Asks the presenter for a preview of a new application; the result comes back through
          // reApply.
          presenter.subsidiesPreviewApply();
        } else if ("additionalInfo".equals(applyBntEntity.getType())) {
          Intent intent = new Intent(getContext(), UserSubsidiesAdditionalInfoActivity.class);
          intent.putExtra("matterId", matterId);
          startActivity(intent);
        } else if ("acncelApply".equals(applyBntEntity.getType())) {
          setDialog();
        } else if ("attachment".equals(applyBntEntity.getType())) {
          // Opens the attachment view with the titles and attachments most recently delivered by
          // setAttachmentTitle and setInfoAttachment.
          addFragment(UserApplyAttachmentFragment.newInstance(attachment, attachmentList, "subsidies"));
        }
      }
    });
  }

  /**
   * Maps the matter state to its buttons. A processing matter gets download, then cancel and
   * supplement when their flags are "yes", then attachment. Passed and checking get download and
   * attachment, failure and end add reapply between those two, and cancel gets attachment only.
   * Any other state gives an empty list. Example: processing with canCancel "yes" and
   * canSupplement "no" yields download, cancel, attachment.
   */
  private List<UserApplyBntEntity> getBtnData(MobileMatterResRentalSubsidyInfoDto dto) {

    List<UserApplyBntEntity> list = new ArrayList<>();
    if ("processing".equals(dto.getMatterState())) {
      list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
      // Calling equals on the literal means a null flag just hides the button instead of throwing.
      if ("yes".equals(dto.getCanCancel())) {
        list.add(new UserApplyBntEntity("取消申请", "acncelApply", true));
      }

      if ("yes".equals(dto.getCanSupplement())) {
        list.add(new UserApplyBntEntity("补充资料", "additionalInfo", true));
      }
      list.add(new UserApplyBntEntity("附件", "attachment", true));

    } else if ("passed".equals(dto.getMatterState())) {
      list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
      list.add(new UserApplyBntEntity("附件", "attachment", true));
    } else if ("failure".equals(dto.getMatterState())
        || "end".equals(dto.getMatterState())) {
      list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
      list.add(new UserApplyBntEntity("重新申请", "reapply", true));
      list.add(new UserApplyBntEntity("附件", "attachment", true));

    } else if ("cancel".equals(dto.getMatterState())) {
      list.add(new UserApplyBntEntity("附件", "attachment", true));
    } else if ("checking".equals(dto.getMatterState())) {
      list.add(new UserApplyBntEntity("下载申请", "downloadApply", true));
      list.add(new UserApplyBntEntity("附件", "attachment", true));
    }
    return list;

  }


  /**
   * 取消申请提示
   */
  private void setDialog() {
    // Only the negative button cancels the application; success comes back through setSuccess,
    // which closes the screen.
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

  /**
   * Fills the header with the fixed application title plus the state name, number and time taken
   * from the loaded detail.
   */
  public void setData(MobileMatterResRentalSubsidyInfoDto dto) {
    tvApply.setText("租房补贴资格申请");
    tvStart.setText(dto.getMatterStateName());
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
    recApplyInfo.setNestedScrollingEnabled(false);
    // The adapter already holds applyInfos, so later updates only need setInfoText's notify.
    infoAdp.notifyDataSetChanged();

  }

  @Override
  public void setEvent() {

  }

  /**
   * Stores the detail, fills the header and swaps in the button list that matches the loaded
   * state.
   */
  @Override
  public void setDetailPage(MobileMatterResRentalSubsidyInfoDto dto) {
    this.infoDto = dto;
    setData(dto);
    btnAdp.setNewData(getBtnData(dto));
    btnAdp.notifyDataSetChanged();
  }

  @Override
  public void setInfoText(List<UserApplyInfo> infos) {
    this.applyInfos.clear();
    applyInfos.addAll(infos);
    infoAdp.notifyDataSetChanged();
  }

  @Override
  public void setInfoAttachment(List<UserApplyAttachment> attachments) {
    this.attachmentList.clear();
    attachmentList.addAll(attachments);
  }

  @Override
  public void setProgress(List<UserApplyProgressEntity> progress) {
    this.progressList.clear();
    progressList.addAll(progress);
    progressAdp.notifyDataSetChanged();
  }

  @Override
  public void setAttachmentTitle(List<MatterConfigResDictListDto> matterInfo) {
    this.attachment.clear();
    this.attachment.addAll(matterInfo);
  }

  @Override
  public void setSuccess() {
    showToast("取消成功");
    finish();
  }

  @Override
  public void setPresenter(UserSubsidiesApplyDetaliContract.Presenter presenter) {

  }

  @Override
  public void reApply(MobileMatterResRentalSubsidyPreviewDto dto) {
    CC.obtainBuilder("ComponentHouse")
        .setActionName("subsidiesApply")
        .setContext(getHoldingActivity())
        .addParam("preview", dto)
        .build()
        .call();
  }
}
