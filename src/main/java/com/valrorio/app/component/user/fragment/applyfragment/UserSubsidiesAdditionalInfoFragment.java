/*
 * Lets the user add supplementary material for one rental-subsidy matter: the monthly rent, a bank
 * card number and attachments. setEvent asks the presenter for the existing supplement and for the
 * attachment titles under the key "rentalAgreementInfoAttch". The replies arrive through
 * setAddInfo, which fills the form and builds the attachment list, and through setMatter, which
 * refreshes the titles. Submitting copies the form into the shared request object that
 * getSubmitInfo hands to the presenter, and a successful submit closes the screen. The back button
 * asks for confirmation before leaving.
 */
package com.valrorio.app.component.user.fragment.applyfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.BigDecimalUtils;
import com.valrorio.app.component.common.utils.PriceUtil;
import com.valrorio.app.component.common.view.LineViewEdit;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.adpter.UserSubsidiesAddInfoAttachmentAdp;
import com.valrorio.app.component.user.contract.UserSubsidiesAddInfoContract;
import com.valrorio.app.component.user.contract.impl.UserSubsidiesAddInfoPresenterImpl;
import com.valrorio.app.component.user.entity.HouseApplyAttchEntity;
import com.valrorio.app.http.req.MobileMatterReqAttchDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySupplementDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MobileMatterResAttchDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySupplementInfoDto;

import java.util.ArrayList;
import java.util.List;

public class UserSubsidiesAdditionalInfoFragment extends AbsTitleFragment implements UserSubsidiesAddInfoContract.View {

  /**
   * 月租金
   */
  private LineViewEdit lvtMonthlyRent;
  /**
   * 银行卡号
   */
  private LineViewEdit lvtBankCardNumber;
  /**
   * 所需资料
   */
  private RecyclerView recAttch;
  /**
   * title
   */
  private TitleView titleView;
  /**
   * 提交
   */
  private TextView tvSubmit;

  /**
   * Identifier of the matter being supplemented. It is set by newInstance, read back from the
   * arguments in initView, and sent with both the load and the submit.
   */
  private String matterId;


  /**
   * 所需资料 标题
   */
  private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
  /**
   * 附件列表
   */
  private List<HouseApplyAttchEntity> attchEntities = new ArrayList<>();

  /**
   * 附件列表 adp
   */
  private UserSubsidiesAddInfoAttachmentAdp attachmentAdp;

  /**
   * presenter
   */
  private UserSubsidiesAddInfoContract.Presenter presenter;

  /**
   * Stores matterId on the instance and also in the arguments Bundle. The field alone is lost when
   * the system recreates the fragment through the no-argument constructor, which is why initView
   * reads the value back from the arguments.
   */
  public static UserSubsidiesAdditionalInfoFragment newInstance(String matterId) {
    Bundle args = new Bundle();
    UserSubsidiesAdditionalInfoFragment fragment = new
        UserSubsidiesAdditionalInfoFragment();
    fragment.matterId = matterId;
    args.putString("matterId", matterId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The presenter is created here with this view, and setPresenter ignores its argument, so this
   * instance is the one every call uses.
   */
  public UserSubsidiesAdditionalInfoFragment() {
    presenter = new UserSubsidiesAddInfoPresenterImpl(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_subsidies_additional_info_fragment;
  }

  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {
    // The arguments take priority over the field, so a recreated fragment gets its matterId back.
    if (getArguments() != null && getArguments().containsKey("matterId")) {
      matterId = getArguments().getString("matterId");
    }
    titleView = (TitleView) rootView.findViewById(R.id.common_title_view);
    initTitleView(titleView);
    setTitle("上传租房协议及资料");
    lvtMonthlyRent = (LineViewEdit) rootView.findViewById(R.id.lvt_monthly_rent);
    lvtBankCardNumber = (LineViewEdit) rootView.findViewById(R.id.lvt_bank_card_number);
    recAttch = (RecyclerView) rootView.findViewById(R.id.rec_attch);
    tvSubmit = (TextView) rootView.findViewById(R.id.tv_submit);
  }

  /**
   * 退出提示
   */
  private void setDialog() {
    // The neutral button only closes the dialog, while the negative button finishes the screen and
    // drops anything not yet submitted.
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle("还未提交资料，确定要返回吗？");
    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    });
    builder.show();
  }

  private void setRecAttch() {

    // The fragment later mutates matterInfo and attchEntities in place and notifies this adapter,
    // so these same list objects must be the ones passed here.
    attachmentAdp = new UserSubsidiesAddInfoAttachmentAdp(matterInfo, this, attchEntities);

    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    recAttch.setLayoutManager(manager);
    recAttch.setAdapter(attachmentAdp);
    attachmentAdp.notifyDataSetChanged();
  }

  @Override
  public void setEvent() {
    // Limits the rent input to two decimal places by rewriting the field when more digits are
    // typed. An empty field or a lone "." is left alone so the user can keep typing.
    lvtMonthlyRent.getContentTextView().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // 格式化，不清空输入框中的内容
        //删除“.”后面超过2位后的数据
        if (TextUtils.isEmpty(editable)) {
          return;
        }
        if (editable.length() == 1 && editable.toString().equals(".")) {
          return;
        }
        // Example: "12.345" has length 6 with the dot at index 2; 6 - 2 = 4 is over 3, so the text
        // is cut to its first 5 characters, "12.34". "12.34" gives 5 - 2 = 3 and is kept.
        if (editable.toString().contains(".")
            && editable.toString().length() - editable.toString().indexOf(".") > 3) {
          int indexOf = editable.toString().indexOf('.');
          lvtMonthlyRent.setText(editable.subSequence(0, indexOf + 3));
        }
      }
    });

    // Starts both loads, whose results come back through setAddInfo and setMatter. This method
    // uses the views found in initView, so initView must already have run.
    presenter.getAddInfo(matterId);
    presenter.getMatter("rentalAgreementInfoAttch");

    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        saveData();
      }
    });

    // Leaving by the title bar goes through the confirmation dialog instead of closing at once.
    titleView.setBackClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setDialog();
      }
    });
  }

  @Override
  public void setData() {
    // An empty rent is shown as "0" before it goes through PriceUtil.format, so the field never
    // starts blank once a supplement has loaded.
    if (addInfo != null) {
      lvtMonthlyRent.setText(PriceUtil.format(!TextUtils.isEmpty(addInfo.getRentAmount()) ?
          addInfo.getRentAmount() : "0"));
      lvtBankCardNumber.setText(addInfo.getBankCardNo());

      if (addInfo.getAttchList() != null && addInfo.getAttchList().size() > 0) {
        // Converts each returned attachment into the entity type the adapter works with, copying
        // its type, type name, file id and file type.
        for (MobileMatterResAttchDto attchDto : addInfo.getAttchList()) {
          HouseApplyAttchEntity attachment = new HouseApplyAttchEntity();
          attachment.setAttchType(attchDto.getAttchType());
          attachment.setAttchTypeName(attchDto.getAttchTypeName());
          attachment.setFileId(attchDto.getFileId());
          attachment.setFileType(attchDto.getFileType());
          attchEntities.add(attachment);
        }
      }
    }
    // The attachment adapter is first created here, so the attachment list only appears once the
    // supplement has been delivered.
    setRecAttch();
  }

  /**
   * Gathers the attachments from the adapter's save() result, the rent, the card number and
   * matterId into the shared dto, then triggers the submit. The presenter reads the request back
   * through getSubmitInfo.
   */
  private void saveData() {
    List<MobileMatterReqAttchDto> attchDtos = new ArrayList<>();
    // A null result from save() leaves the attachment list empty instead of failing.
    if (attachmentAdp.save() != null) {
      for (HouseApplyAttchEntity attachment : attachmentAdp.save()) {
        MobileMatterReqAttchDto dto = new MobileMatterReqAttchDto();
        dto.setAttchType(attachment.getAttchType());
        dto.setFileId(attachment.getFileId());
        dto.setFileType(attachment.getFileType());
        attchDtos.add(dto);
      }
    }
    dto.setAttchList(attchDtos);

    String rentAmount = lvtMonthlyRent.getText().toString().trim();
    // A non-empty rent is passed to BigDecimalUtils.mul together with "100" and 0. An empty field
    // sends an empty string.
    dto.setRentAmount(!TextUtils.isEmpty(rentAmount) ? BigDecimalUtils.mul(rentAmount,
        "100", 0) : "");

    String cardNo = lvtBankCardNumber.getText().toString().trim();
    dto.setBankCardNo(TextUtils.isEmpty(cardNo) ? "" : cardNo);

    dto.setMatterId(matterId);
    presenter.submitAddInfo(matterInfo);
  }

  /**
   * Shape of an object that returns the current attachment entities; saveData depends on the
   * adapter's save() returning such a list.
   */
  public interface SaveData {
    List<HouseApplyAttchEntity> save();
  }

  /**
   * One request object reused for every submit. saveData overwrites its attachment list, rent,
   * card number and matter id each time, and getSubmitInfo returns this same instance.
   */
  private MobileMatterReqRentalSubsidySupplementDto dto = new
      MobileMatterReqRentalSubsidySupplementDto();

  /**
   * Starts as a blank object and is replaced by whatever setAddInfo receives. setData still checks
   * for null because that result may be null.
   */
  private MobileMatterResRentalSubsidySupplementInfoDto addInfo =
      new MobileMatterResRentalSubsidySupplementInfoDto();

  @Override
  public void submitAddInfoSuccess() {
    showToast("提交成功");
    finish();
  }

  @Override
  public void setPresenter(UserSubsidiesAddInfoContract.Presenter presenter) {

  }

  @Override
  public void setMatter(List<MatterConfigResDictListDto> dtoList) {
    matterInfo.clear();
    matterInfo.addAll(dtoList);
    attachmentAdp.notifyDataSetChanged();
  }

  @Override
  public void setAddInfo(MobileMatterResRentalSubsidySupplementInfoDto dto) {
    this.addInfo = dto;
    setData();
  }

  @Override
  public MobileMatterReqRentalSubsidySupplementDto getSubmitInfo() {
    return dto;
  }
}
