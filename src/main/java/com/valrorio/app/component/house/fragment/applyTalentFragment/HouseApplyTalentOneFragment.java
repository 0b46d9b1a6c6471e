/*
 * Shows and edits the first page of a talent identification application, backed by the shared
 * talentApplyEntity with its basic, company and verified sections. setData fills the rows from the
 * entity, and setEvent attaches a picker, a date dialog or a company selection screen to each row
 * through one HouseTalentApplyDialogs instance. saveData then merges the picks and the typed text
 * back into the entity, and the holding HouseTalentApplyActivity is told to apply("no"). The
 * listener registered in onStart reacts to the activity's answer by adding the second-page
 * fragment or finishing. setEvent has to run before saveData or onDestroy, because it is the only
 * place that creates applyDialogs.
 */
package com.valrorio.app.component.house.fragment.applyTalentFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.valrorio.app.component.common.dialog.wheel.Region;
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelDialog;
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper;
import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.utils.TakeDateDialogHelper;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoThreeEmployActivity;
import com.valrorio.app.component.house.contract.ApplyEnployTalentContract;
import com.valrorio.app.component.house.contract.impl.ApplyEnployTalentPresenterImpl;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity;
import com.valrorio.app.component.house.entity.HouseTalentCorpInfoEntity;
import com.valrorio.app.component.house.entity.HouseTalentInfoEntity;
import com.valrorio.app.component.house.entity.HouseVerifiedInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.DictSelectListener;
import com.valrorio.app.component.house.utils.DictSelectListener1;
import com.valrorio.app.component.house.utils.HouseTalentApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.module.framework.OnActivityResultListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * F类人才认定申请
 */


public class HouseApplyTalentOneFragment extends ApplyFragment implements ApplyEnployTalentContract.View,
        HouseTalentApplyActivity.TalentApplySuccessListener {
    /**
     * Built at field initialisation with this fragment as its view, and setPresenter ignores
     * whatever it is given, so this is the only presenter used. Its answers come back through
     * setDictList and setMatterInfo.
     */
    private ApplyEnployTalentContract.Presenter presenter = new ApplyEnployTalentPresenterImpl(this);
    /**
     * Company list, cached after the first fetch. When it is empty, a tap on the work-unit row
     * asks the presenter for it. When it is filled, the tap opens the selection screen directly.
     */
    private List<DictEntits> dictEntits = new ArrayList<>();
    /**
     * Replaced wholesale by setMatterInfo. It is handed to the activity before each apply and to
     * the second-page fragment.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
    private HouseTalentApplyDialogs applyDialogs;
    /**
     * The last company returned by the selection screen. Its value and label are copied into
     * corpId and corp.
     */
    private DictEntits dictEntity;
    /**
     * pro and city hold the birthplace names and seed the address wheel's defaults. proId and
     * cityId are set only by a wheel pick, and saveData uses the picked region only when both ids
     * are non-empty. corpId and corp come only from the company selection screen.
     */
    private String proId, cityId, pro, city, corpId, corp;
    private TitleView titleView;
    private LineViewText lvtName, lvtCertificateCategory, lvtSex, lvtDateBirth,
            lvtNation, lvtBirthplace, lvtPoliticalLandscape, lvtWorkUnits, lvtWorkingHours,
            lvtIndustryType, lvtWorkingState, lvtUnitType, lvtFundsForm,
            lvtTypeLaborContract, lvtWhetherPaySocialSecurity;
    private LineViewClearEdit lvtIdNumber, lvtAdministrativeDuties, lvtMajorIn, lvtPhone;
    /**
     * Assigned straight by newInstance rather than through the arguments bundle, and restored from
     * the saved state under "previewAppley". setData, setEvent and saveData dereference it without
     * a null check, so it must be set before the view is built.
     */
    public HouseTalentApplyEntity talentApplyEntity;
    /**
     * tvStartTime and tvEndTime hold labor contract dates as yyyy-MM-dd text, which StringToDate
     * parses. llTime is the row that contains them.
     */
    private TextView tvSaveAndNext, tvStartTime, tvEndTime;
    private LinearLayout llTime;


    /**
     * presenter callback method
     */
    @Override
    public void setPresenter(ApplyEnployTalentContract.Presenter presenter) {
    }

    /**
     * 创建Fragment实例
     */
    public static HouseApplyTalentOneFragment newInstance(HouseTalentApplyEntity talentApplyEntity) {
        // The bundle stays empty, so the entity survives only as a field or through the saved
        // state.
        Bundle args = new Bundle();
        HouseApplyTalentOneFragment fragment = new HouseApplyTalentOneFragment();
        fragment.talentApplyEntity = talentApplyEntity;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 用于保存的Bundle数据只有在Activity被回收时才有可能被调用。
     *
     * @param bundle 用于保存的Bundle数据
     */
    @Override
    public void handleSavedInstanceState(@Nullable Bundle bundle) {
        super.handleSavedInstanceState(bundle);
        // The field is replaced only when the saved state actually holds the entity. Otherwise the
        // value set by newInstance is kept.
        if (bundle != null && bundle.getSerializable("previewAppley") != null) {
            talentApplyEntity = (HouseTalentApplyEntity) bundle.getSerializable("previewAppley");
        }
    }

    /**
     * view callback method
     */
    @Override
    protected void initView(android.view.View view, android.os.Bundle bundle) {
        //标题
        titleView = view.findViewById(R.id.common_title_view);
        // The title bar is set up first, so its back arrow can be redirected below.
        initTitleView(titleView);
        setTitle("F类人才认定申请");
        lvtName = view.findViewById(R.id.lvt_name);  //姓名
        lvtCertificateCategory = view.findViewById(R.id.lvt_certificate_category);  //证件类别
        lvtIdNumber = view.findViewById(R.id.lvt_id_number);//证件号
        lvtSex = view.findViewById(R.id.lvt_sex); //性别
        lvtDateBirth = view.findViewById(R.id.lvt_date_birth); //出生日期
        lvtNation = view.findViewById(R.id.lvt_nation);//民族
        lvtBirthplace = view.findViewById(R.id.lvt_birthplace); //籍贯
        lvtPoliticalLandscape = view.findViewById(R.id.lvt_political_landscape);//政治面貌
        lvtWorkUnits = view.findViewById(R.id.lvt_work_units); //工作单位
        lvtAdministrativeDuties = view.findViewById(R.id.lvt_administrative_duties); //行政职务
        lvtMajorIn = view.findViewById(R.id.lvt_major_in); //专业
        lvtWorkingHours = view.findViewById(R.id.lvt_working_hours); //工作时间
        lvtIndustryType = view.findViewById(R.id.lvt_industry_type); //行业类型
        lvtWorkingState = view.findViewById(R.id.lvt_working_state); //在职状态
        lvtPhone = view.findViewById(R.id.lvt_phone); //手机号
        lvtUnitType = view.findViewById(R.id.lvt_unit_type);//单位性质
        lvtFundsForm = view.findViewById(R.id.lvt_funds_form); //资金形式
        lvtTypeLaborContract = view.findViewById(R.id.lvt_type_labor_contract); //劳动合同类型
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        llTime = view.findViewById(R.id.ll_time);
        lvtWhetherPaySocialSecurity = view.findViewById(R.id.lvt_whether_pay_social_security);  //是否缴纳社保
        tvSaveAndNext = view.findViewById(R.id.tv_save_and_next);  //保存并继续
        // The title back arrow asks for confirmation through setDialog instead of leaving at once.
        titleView.setBackClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                setDialog();
            }
        });
    }

    /**
     * Confirmation dialog shared by the title back arrow and the system back key. Cancel only
     * closes it. Confirm runs page(0), then saveData, then the same matterInfos and apply("no")
     * calls as the save button. saveData comes before apply so the entity already holds the edits
     * when the activity acts on it.
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("还未提交申请，返回也会保存之前已填写的资料，确定要返回吗？");
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((HouseTalentApplyActivity) getHoldingActivity()).page(0);
                // saveData reads applyDialogs, so this needs setEvent to have run.
                saveData(applyDialogs);
                ((HouseTalentApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseTalentApplyActivity) getHoldingActivity()).apply("no");
            }
        });
        builder.show();
    }

    /**
     * 此时的Activity已执行完Activity#onCreate()
     */
    @Override
    public void onStart() {
        super.onStart();
        // The attachment configuration is requested each time the fragment starts. setMatterInfo
        // clears the list before filling it, so repeated starts don't pile up entries.
        presenter.getMatter("talentIdentificationInfoAttch");
        ((HouseTalentApplyActivity) getHoldingActivity()).page(1);
        ((HouseTalentApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseTalentApplyActivity.TalentApplySuccessListener() {
            @Override
            public void success(@NotNull String s, int type) {
                switch (type) {
                    case 0:
                        if ("no".equals(s)) finish();
                        break;
                    case 5:
                        break;
                    default:
                        if ("no".equals(s)) {
                            addFragment(HouseApplyTalentTwoFragment.newInstance(matterInfo, talentApplyEntity));
                            showToast("保存成功");
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void setData() {
        // Both isIDCard and isIdCard read getVerifiedInfo() without a null check, so the
        // basic-info branch needs verified info to be present.
        if (talentApplyEntity != null && talentApplyEntity.getBasicInfo() != null) {
            HouseTalentInfoEntity talentInfoEntity = talentApplyEntity.getBasicInfo();
            lvtName.setText(talentInfoEntity.getUserName());
            lvtCertificateCategory.setText(talentInfoEntity.getCredentialsTypeName());
            lvtIdNumber.setText(talentInfoEntity.getCredentialsNo());
            // isIDCard runs before isIdCard. With a non-verified ID card it reads the number set
            // just above. isIdCard may afterwards replace that number with the verified one.
            isIDCard(talentInfoEntity.getCredentialsType(), talentInfoEntity);
            isIdCard(talentInfoEntity.getCredentialsType(), talentInfoEntity);
            lvtNation.setText(talentInfoEntity.getNationName());
            // Province and city names are joined without a separator, in the same way as a wheel
            // pick.
            lvtBirthplace.setText(talentInfoEntity.getBornPro() + talentInfoEntity.getBornCity());
            // These names become the address wheel's starting selection.
            pro = talentInfoEntity.getBornPro();
            city = talentInfoEntity.getBornCity();
            lvtPoliticalLandscape.setText(talentInfoEntity.getPoliticalStatusName());
        } else {
            // With no basic info, both rows get a null type, which shows the picker arrow. Sex
            // starts at 男 and the birth date starts blank.
            isBirthDate("", null);
            isSex("男", null);
        }
        // From here on talentApplyEntity is dereferenced directly, even when basic info is
        // missing.
        HouseTalentCorpInfoEntity talentCorpInfoEntity = talentApplyEntity.getCorpInfo();
        if (talentCorpInfoEntity != null) {
            lvtWorkUnits.setText(talentCorpInfoEntity.getCorpName());
            lvtAdministrativeDuties.setText(talentCorpInfoEntity.getPost());
            lvtMajorIn.setText(talentCorpInfoEntity.getProfession());
            lvtWorkingHours.setText(talentCorpInfoEntity.getWorkTime());
            lvtIndustryType.setText(talentCorpInfoEntity.getIndustryTypeName());
            lvtWorkingState.setText(talentCorpInfoEntity.getInServiceStatusName());
            lvtPhone.setText(talentCorpInfoEntity.getMobile());
            lvtUnitType.setText(talentCorpInfoEntity.getUnitCategoryName());
            // The funds form code is parsed as an integer. An empty code becomes 0, which hides
            // the row, and only 2 shows it. A non-numeric code would make Integer.valueOf throw
            // NumberFormatException.
            isShowFundsForm(!TextUtils.isEmpty(talentCorpInfoEntity.getFundsForm()) ? Integer.valueOf(talentCorpInfoEntity.getFundsForm()) : 0);
            lvtFundsForm.setText(talentCorpInfoEntity.getFundsFormName());
            // With no saved contract type name, the row reads 固定期限, which matches the "1" default
            // that saveData writes.
            lvtTypeLaborContract.setText(!TextUtils.isEmpty(talentCorpInfoEntity.getLaborContractTypeName()) ? talentCorpInfoEntity.getLaborContractTypeName() : "固定期限");
            tvStartTime.setText(talentCorpInfoEntity.getLaborContractBeginTime());
            tvEndTime.setText(talentCorpInfoEntity.getLaborContractEndTime());
            // Only the exact string "no" shows 否. Null, empty or any other value shows 是, in line
            // with the "yes" default in saveData.
            lvtWhetherPaySocialSecurity.setText("no".equals(talentCorpInfoEntity.getIsSocialSecurityPay()) ? "否" : "是");
            // An empty contract type counts as 1, so the start and end dates are shown.
            isShowTime(!TextUtils.isEmpty(talentCorpInfoEntity.getLaborContractType()) ? Integer.valueOf(talentCorpInfoEntity.getLaborContractType()) : 1);
        } else {
            // With no company info, the rows show the same defaults that saveData would write:
            // fixed term with dates visible, social security 是, and the funds row hidden.
            lvtTypeLaborContract.setText("固定期限");
            isShowTime(1);
            lvtWhetherPaySocialSecurity.setText("是");
            isShowFundsForm(0);

        }
    }

    /**
     * Chooses where sex and birth date come from by comparing the verified credential type with
     * the current type, both against "1". Both "1": verified values are shown and locked. Only the
     * current type "1": the values are derived from the typed number. Only the verified type "1":
     * an empty current type uses verified values, while any other type shows the entity's own
     * values with picker arrows. Neither "1" and a non-empty type: the entity's own values with
     * arrows. Neither and an empty type: nothing changes.
     */
    private void isIDCard(String type, HouseTalentInfoEntity talentInfoEntity) {
        HouseVerifiedInfoEntity verifiedEntity = talentApplyEntity.getVerifiedInfo();
        if ("1".equals(verifiedEntity.getCredentialsType()) && "1".equals(type)) {
            // Only "woman", in any letter case, maps to 女, and every other value maps to 男.
            // getSex() must not be null here, because toLowerCase is called on it.
            isSex("woman".equals(verifiedEntity.getSex().toLowerCase()) ? "女" : "男", "no");
            // Focus leaves the number field, because the verified number needs no typing.
            lvtIdNumber.getContentTextView().clearFocus();
            isBirthDate(verifiedEntity.getBirthDate(), "no");
            talentInfoEntity.setGender(verifiedEntity.getSex().toLowerCase());
            talentInfoEntity.setBirthDate(verifiedEntity.getBirthDate());
        } else if (!"1".equals(verifiedEntity.getCredentialsType()) && "1".equals(type)) {
            // Focus goes to the number field, since sex and birth date now depend on what is typed
            // there.
            lvtIdNumber.getContentTextView().requestFocus();
            String idCard = lvtIdNumber.getText().toString().trim();
            // The check passes for a non-empty valid 18-digit number or a valid 15-digit number.
            // While a number is still incomplete, the else branch below clears both rows.
            if ((!TextUtils.isEmpty(idCard) && RegexUtils.isIDCard18(idCard)) || RegexUtils.isIDCard15(idCard)) {
                // The 17th character (index 16), or the last of a 15-digit number, decides gender by parity: an odd digit gives 男 and
                // "man", an even digit gives 女 and "woman". For example, '3' there is odd, so 男.
                boolean is18 = idCard.length() == 18;
                int num = Integer.valueOf(is18 ? idCard.substring(16, 17) : idCard.substring(14, 15));
                if (num % 2 == 1) {
                    isSex("男", "no");
                    talentInfoEntity.setGender("man");
                } else {
                    isSex("女", "no");
                    talentInfoEntity.setGender("woman");
                }
                // In an 18-digit number characters 6–9 are the year, 10–11 the month and 12–13 the day
                // (a 15-digit number has a two-digit 19xx year at 6–7, then month and day). For example,
                // "19900115" at those positions becomes "1990-01-15", the same yyyy-MM-dd form
                // that StringToDate parses.
                String birthDate = is18 ? idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14)
                        : "19" + idCard.substring(6, 8) + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);
                // "no" shows the derived date without the picker arrow. The birth-date click
                // handler also refuses to open a picker while the credential type is "1".
                isBirthDate(birthDate, "no");
                talentInfoEntity.setBirthDate(birthDate);
            } else {
                // For an invalid or incomplete number, sex and birth date are blanked in both the
                // rows and the entity. Typing a 10-character number, for example, leaves both
                // empty until the number validates.
                isSex("", "no");
                isBirthDate("", "no");
                talentInfoEntity.setGender("");
                talentInfoEntity.setBirthDate("");
            }
        } else if ("1".equals(verifiedEntity.getCredentialsType()) && !"1".equals(type)) {
            if (TextUtils.isEmpty(type)) {
                isSex("woman".equals(verifiedEntity.getSex().toLowerCase()) ? "女" : "男", "no");
                isBirthDate(verifiedEntity.getBirthDate(), "no");
                lvtIdNumber.getContentTextView().clearFocus();
                talentInfoEntity.setGender(verifiedEntity.getSex().toLowerCase());
                talentInfoEntity.setBirthDate(verifiedEntity.getBirthDate());
            } else {
                // The "yes" type shows the picker arrow, so the user can change the entity's own
                // values. getGender() must be non-null for toLowerCase.
                isSex("woman".equals(talentInfoEntity.getGender().toLowerCase()) ? "女" : "男", "yes");
                isBirthDate(talentInfoEntity.getBirthDate(), "yes");
                lvtIdNumber.getContentTextView().requestFocus();
                talentInfoEntity.setGender(talentInfoEntity.getGender());
                talentInfoEntity.setBirthDate(talentInfoEntity.getBirthDate());
            }
        } else if (!"1".equals(verifiedEntity.getCredentialsType()) && !"1".equals(type) && !TextUtils.isEmpty(type)) {
            // Same presentation as the branch above, for a credential type that isn't an ID card
            // on either side.
            isSex("woman".equals(talentInfoEntity.getGender().toLowerCase()) ? "女" : "男", "yes");
            isBirthDate(talentInfoEntity.getBirthDate(), "yes");
            lvtIdNumber.getContentTextView().requestFocus();
            talentInfoEntity.setGender(talentInfoEntity.getGender());
            talentInfoEntity.setBirthDate(talentInfoEntity.getBirthDate());
        }
    }

    /**
     * Copies the verified ID number into the field when the verified type is "1" and the current
     * type is "1" or empty. Both conditions of the second branch together reduce to an empty type.
     * In any other case the typed number is left alone.
     */
    private void isIdCard(String type, HouseTalentInfoEntity talentInfoEntity) {
        HouseVerifiedInfoEntity verifiedEntity = talentApplyEntity.getVerifiedInfo();
        if ("1".equals(verifiedEntity.getCredentialsType()) && "1".equals(type)) {
            lvtIdNumber.setText(verifiedEntity.getIdcardNo());
        } else if ("1".equals(verifiedEntity.getCredentialsType()) && !"1".equals(type) &&
                TextUtils.isEmpty(type)) {
            lvtIdNumber.setText(verifiedEntity.getIdcardNo());
        }
    }

    /**
     * "no" shows the date as plain text with padding 0 and no drawable. Anything else, including
     * null and "yes", adds the public_arrow1 arrow on the right with padding 5. This changes only
     * the look; whether a tap opens a picker is decided in setEvent.
     */
    private void isBirthDate(String birthDate, String type) {
        if (!TextUtils.isEmpty(type) && "no".equals(type)) {
            lvtDateBirth.setText(birthDate);
            lvtDateBirth.getContentTextView().setCompoundDrawablePadding(0);
            lvtDateBirth.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            lvtDateBirth.setText(birthDate);
            lvtDateBirth.getContentTextView().setCompoundDrawablePadding(5);
            lvtDateBirth.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.public_arrow1, 0);
        }
    }

    /**
     * Same two looks as isBirthDate, applied to the sex row.
     */
    private void isSex(String sex, String type) {
        if (!TextUtils.isEmpty(type) && "no".equals(type)) {
            lvtSex.setText(sex);
            lvtSex.getContentTextView().setCompoundDrawablePadding(0);
            lvtSex.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            lvtSex.setText(sex);
            lvtSex.getContentTextView().setCompoundDrawablePadding(5);
            lvtSex.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.public_arrow1, 0);
        }
    }

    /*是否显示开始终止时间*/
    private void isShowTime(int value) {
        // Only contract type 1 shows the start and end date row, and every other value hides it.
        if (value == 1) {
            llTime.setVisibility(android.view.View.VISIBLE);
        } else {
            llTime.setVisibility(android.view.View.GONE);
        }
    }

    /*是否显示资金形式*/
    private void isShowFundsForm(int value) {
        // Only unit type or funds form value 2 shows the funds form row.
        if (value == 2) {
            lvtFundsForm.setVisibility(android.view.View.VISIBLE);
        } else {
            lvtFundsForm.setVisibility(android.view.View.GONE);
        }
    }


    /**
     * 绑定各控件的事件
     */
    @Override
    public void setEvent() {
        // Basic info is captured once, and every handler below uses this same object. When it is
        // null, the sex and birth-date rows never open pickers, and category picks are ignored.
        HouseTalentInfoEntity infoData = talentApplyEntity.getBasicInfo();
        // The returned value is not used.
        talentApplyEntity.getVerifiedInfo();
        // The dialogs hold this fragment through a weak reference and use the child fragment
        // manager. Every picker and saveData read their selections from this one instance.
        applyDialogs = new HouseTalentApplyDialogs(new WeakReference<>(this), getChildFragmentManager());
        // Save button: the same sequence as confirming the back dialog, without the page(0) call.
        tvSaveAndNext.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                saveData(applyDialogs);
                ((HouseTalentApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseTalentApplyActivity) getHoldingActivity()).apply("no");
            }
        });
        // Sex picker. The credential type is read at tap time, so switching to an ID card through
        // the category row locks this row at once.
        RxView.clicks(lvtSex).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (infoData != null && !"1".equals(infoData.getCredentialsType())) {
                    applyDialogs.showSexDialog(lvtSex.getContentTextView());
                }
            }
        });
        RxView.clicks(lvtDateBirth).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (infoData != null && !"1".equals(infoData.getCredentialsType())) {
                    applyDialogs.showDateBirthDialog(lvtDateBirth.getContentTextView());
                }
            }
        });
        // Certificate category picker. A pick stores the new type and name in infoData, then
        // reruns isIDCard and isIdCard, so the sex, birth date and number rows follow the new type
        // immediately.
        RxView.clicks(lvtCertificateCategory).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                applyDialogs.showCategoryDialog(lvtCertificateCategory.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {
                        if (infoData != null) {
                            infoData.setCredentialsType(dictEntity.getValue());
                            infoData.setCredentialsTypeName(dictEntity.getLabel());
                            isIDCard(dictEntity.getValue(), infoData);
                            isIdCard(dictEntity.getValue(), infoData);
                        }
                    }
                });
            }
        });
        RxView.clicks(lvtNation).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Nation picker. The choice is kept in applyDialogs and read by saveData through
                // getonTnation.
                applyDialogs.showOnTnationDialog(lvtNation.getContentTextView());
            }
        });
        //籍贯
        RxView.clicks(lvtBirthplace).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The address wheel starts at the current pro/city names. A pick updates the row
                // and the names, and sets the ids that make saveData use this region.
                new TakeAddrWheelHelper(getChildFragmentManager(), HouseApplyTalentOneFragment.this).setInitDefault2(pro, city)
                        .setOnSelectedCompleteListener2(new TakeAddrWheelDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(Region province, Region city) {
                                lvtBirthplace.setText(String.format("%s%s",
                                        province.getName(),
                                        city.getName()));
                                pro = province.getName();
                                // The lambda parameter named city shadows the field, so the field
                                // is reached through the fragment instance.
                                HouseApplyTalentOneFragment.this.city = city.getName();
                                proId = province.getAreaId();
                                cityId = city.getAreaId();
                            }
                        }).show2();
            }
        });
        //政治面貌
        RxView.clicks(lvtPoliticalLandscape).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The selection callback is empty. saveData reads the choice later through
                // getPoliticalData.
                applyDialogs.showPoliticalDialog(lvtPoliticalLandscape.getContentTextView(), new DictSelectListener() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {

                    }
                });
            }
        });

        //工作单位
        RxView.clicks(lvtWorkUnits).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The first tap only fetches. setDictList opens the selection screen once the list
                // arrives, and later taps reuse the cached list.
                if (dictEntits.isEmpty()) {
                    presenter.getDictList();
                } else {
                    toSelectCorp((Serializable) dictEntits);
                }
            }
        });
        //工作时间
        RxView.clicks(lvtWorkingHours).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The working time ends up as a plain string, read back through getWorkingHours in
                // saveData.
                applyDialogs.showWorkingHoursDialog(lvtWorkingHours.getContentTextView());
            }
        });
        //行业类型
        RxView.clicks(lvtIndustryType).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                applyDialogs.showIndustryTypeDialog(lvtIndustryType.getContentTextView());
            }
        });
        //在职状态
        RxView.clicks(lvtWorkingState).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                applyDialogs.showWorkingStateDialog(lvtWorkingState.getContentTextView());
            }
        });
        //单位性质
        RxView.clicks(lvtUnitType).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The picked unit type value is parsed as an integer, and value 2 reveals the
                // funds form row. A non-numeric value would throw NumberFormatException.
                applyDialogs.showUnitTypeDialog(lvtUnitType.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {
                        isShowFundsForm(Integer.valueOf(dictEntity.getValue()));
                    }
                });
            }
        });
        //资金形式
        RxView.clicks(lvtFundsForm).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                applyDialogs.showFundsFormDialog(lvtFundsForm.getContentTextView());
            }
        });
        //劳动合同类型
        RxView.clicks(lvtTypeLaborContract).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The picked contract type value is parsed as an integer, and value 1 reveals the
                // start and end dates.
                applyDialogs.showTypeLaborContractDialog(lvtTypeLaborContract.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {
                        isShowTime(Integer.valueOf(dictEntity.getValue()));
                    }
                });
            }
        });
        //开始时间
        RxView.clicks(tvStartTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The start-date dialog writes into tvStartTime, which fires the start watcher
                // below.
                applyDialogs.showTermLaborContractSDialog(tvStartTime);
            }
        });
        //终止时间
        RxView.clicks(tvEndTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                applyDialogs.showTermLaborContractEDialog(tvEndTime);
            }
        });
        //根据开始时间来改变结束时间
        tvStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A fresh helper is created on every start change, and setTimeClick(0, ...) then
                // uses it.
                helper[0] = new TakeDateDialogHelper(getChildFragmentManager());
                try {
                    Date dateTime1 = StringToDate(tvEndTime.getText().toString().trim());
                    Date dateTime2 = StringToDate(editable.toString().trim());
                    // If the end date is earlier than the new start, the end takes the start's
                    // text. The end watcher then sees equal dates and leaves the start alone.
                    if (dateTime1.getTime() < dateTime2.getTime()) {
                        tvEndTime.setText(editable.toString().trim());
                    }
                    // After each valid start change, the end-date picker opens at once, using the
                    // new start as its starting point.
                    setTimeClick(0, tvStartTime, tvEndTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        //根据结束时间来改变开始时间
        tvEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                helper[1] = new TakeDateDialogHelper(getChildFragmentManager());
                try {
                    Date dateTime1 = StringToDate(tvStartTime.getText().toString().trim());
                    Date dateTime2 = StringToDate(editable.toString().trim());
                    // If the new end is earlier than the start, the start takes the end's text.
                    // That write fires the start watcher, which opens the end-date picker again.
                    if (dateTime1.getTime() > dateTime2.getTime()) {
                        tvStartTime.setText(editable.toString().trim());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        //是否缴纳社保
        RxView.clicks(lvtWhetherPaySocialSecurity).throttleFirst(0, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                applyDialogs.showWhetherPaySocialSecurityDialog(lvtWhetherPaySocialSecurity.getContentTextView());
            }
        });

        // Recomputes sex and birth date on every change to the ID number. When basic info is
        // missing, nothing happens.
        lvtIdNumber.getContentTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (infoData == null) return;
                if ("1".equals(infoData.getCredentialsType()) && !TextUtils.isEmpty(editable) && editable.toString().length() >= 14) {
                    // Once 14 or more ID card characters are typed, the birth date is cut from positions
                    // 6–13 as in isIDCard. isIDCard then runs on every edit, so the sex and birth
                    // rows follow the number as it is typed.
                    String birthDate = editable.toString().substring(6, 10) + "-" + editable.toString().substring(10, 12) + "-" + editable.toString().substring(12, 14);
                    infoData.setBirthDate(birthDate);
                }
                // This runs on every edit whatever the credential type. isIDCard itself decides
                // whether the typed number, the verified data or the entity's values apply.
                isIDCard(infoData.getCredentialsType(), infoData);
            }
        });
    }

    /**
     * Slot 0 is refreshed by the start watcher and slot 1 by the end watcher. The array is final
     * so the anonymous watchers can replace its elements.
     */
    final TakeDateDialogHelper[] helper = {null, null};

    /**
     * Opens a date picker whose starting date is tvTime1's text, or today when that text is empty,
     * and writes the picked date into tvTime2. It reuses helper[v] when present and otherwise
     * builds a new helper; both paths set the picker up the same way. v must be 0 or 1 to index
     * the array. A ParseException is only logged and no picker is shown.
     */
    public void setTimeClick(int v, TextView tvTime1, TextView tvTime2) {
        try {
            if (helper.length > 0 && helper[v] != null) {
                helper[v].setStart(StringToDate(tvTime1.getText().toString().trim())).setListener(new TakeDateDialog.OnTakeDateListener() {
                    @Override
                    public void takeTime(int year, int month, int day) {
                        // The day is zero-padded, so month 3 day 5 gives "-03-05".
                        // SimpleDateFormat reads this back with yyyy-MM-dd.
                        String date = String.format("%04d-%02d-%02d", year, month, day);
                        tvTime2.setText(date);
                    }
                }).bind(tvTime2, tvTime2).show();
            } else {
                new TakeDateDialogHelper(getChildFragmentManager()).setStart(StringToDate(tvTime1.getText().toString().trim())).setListener(new TakeDateDialog.OnTakeDateListener() {
                    @Override
                    public void takeTime(int year, int month, int day) {
                        String date = String.format("%04d-%02d-%02d", year, month, day);
                        tvTime2.setText(date);
                    }
                }).bind(tvTime2, tvTime2).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses text in yyyy-MM-dd form with a new SimpleDateFormat on each call. Empty or null text
     * gives the current time instead of failing, which the watchers rely on when one field is
     * still blank.
     */
    private Date StringToDate(String dateTime) throws ParseException {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        if (!TextUtils.isEmpty(dateTime)) {
            date = d.parse(dateTime);
        } else {
            date = new Date();
        }
        return date;
    }

    /**
     * Writes the form back into talentApplyEntity. For each picker field, a value chosen in this
     * session wins, then the entity's existing value, then a default. The defaults are "" for most
     * fields, "man" for gender, "1" with 固定期限 for the contract type, and "yes" for social
     * security. Typed fields (ID number, post, profession, phone) always take the current trimmed
     * text, with empty text stored as "". applyDialogs must be non-null.
     */
    private void saveData(HouseTalentApplyDialogs applyDialogs) {
        HouseTalentInfoEntity talentInfoEntity = talentApplyEntity.getBasicInfo();
        if (talentInfoEntity != null) {
            // The name is never read from its row; only a null or empty stored name is turned into
            // "".
            talentInfoEntity.setUserName(!TextUtils.isEmpty(talentInfoEntity.getUserName()) ? talentInfoEntity.getUserName() : "");  //姓名
            if (applyDialogs.getCategory() != null) {
                talentInfoEntity.setCredentialsType(!TextUtils.isEmpty(applyDialogs.getCategory().getValue()) ? applyDialogs.getCategory().getValue() : "");  //证件类别
                talentInfoEntity.setCredentialsTypeName(!TextUtils.isEmpty(applyDialogs.getCategory().getLabel()) ? applyDialogs.getCategory().getLabel() : "");  //证件类别
            } else {
                talentInfoEntity.setCredentialsType(!TextUtils.isEmpty(talentInfoEntity.getCredentialsType()) ? talentInfoEntity.getCredentialsType() : "");  //证件类别
                talentInfoEntity.setCredentialsTypeName(!TextUtils.isEmpty(talentInfoEntity.getCredentialsTypeName()) ? talentInfoEntity.getCredentialsTypeName() : "");  //证件类别
            }
            String iDNumber = lvtIdNumber.getText().toString().trim();
            talentInfoEntity.setCredentialsNo(TextUtils.isEmpty(iDNumber) ? "" : iDNumber); //证件号
            if (applyDialogs.getSex() != null) {
                // The chosen sex value is lowercased. Without a pick, the stored gender is kept,
                // which must not be null for toLowerCase, and an empty value falls back to "man".
                talentInfoEntity.setGender(!TextUtils.isEmpty(applyDialogs.getSex().getValue().toLowerCase()) ? applyDialogs.getSex().getValue().toLowerCase() : "man");  //性别
            } else {
                talentInfoEntity.setGender(!TextUtils.isEmpty(talentInfoEntity.getGender().toLowerCase()) ? talentInfoEntity.getGender().toLowerCase() : "man");  //性别
            }
            // A birth date picked in the dialog overrides the value that isIDCard derived from the
            // ID number.
            if (!TextUtils.isEmpty(applyDialogs.getDateBirth())) {
                talentInfoEntity.setBirthDate(applyDialogs.getDateBirth()); //生日
            } else {
                talentInfoEntity.setBirthDate(!TextUtils.isEmpty(talentInfoEntity.getBirthDate()) ? talentInfoEntity.getBirthDate() : "");  //生日
            }
            if (applyDialogs.getonTnation() != null) {
                talentInfoEntity.setNation(!TextUtils.isEmpty(applyDialogs.getonTnation().getValue()) ? applyDialogs.getonTnation().getValue() : "");  //民族
                talentInfoEntity.setNationName(!TextUtils.isEmpty(applyDialogs.getonTnation().getLabel()) ? applyDialogs.getonTnation().getLabel() : "");  //民族
            } else {
                talentInfoEntity.setNation(!TextUtils.isEmpty(talentInfoEntity.getNation()) ? talentInfoEntity.getNation() : "");  //民族
                talentInfoEntity.setNationName(!TextUtils.isEmpty(talentInfoEntity.getNationName()) ? talentInfoEntity.getNationName() : "");  //民族
            }
            // Only a wheel pick in this session sets both ids. Otherwise the stored ids and names
            // are kept as they are.
            if (!TextUtils.isEmpty(proId) && !TextUtils.isEmpty(cityId)) {
                talentInfoEntity.setBornProId(proId);   //籍贯
                talentInfoEntity.setBornCityId(cityId);  //籍贯
                talentInfoEntity.setBornPro(pro);  //籍贯
                talentInfoEntity.setBornCity(city);  //籍贯
            } else {
                talentInfoEntity.setBornProId(!TextUtils.isEmpty(talentInfoEntity.getBornProId()) ? talentInfoEntity.getBornProId() : "");   //籍贯
                talentInfoEntity.setBornCityId(!TextUtils.isEmpty(talentInfoEntity.getBornCityId()) ? talentInfoEntity.getBornCityId() : "");  //籍贯
                talentInfoEntity.setBornPro(!TextUtils.isEmpty(talentInfoEntity.getBornPro()) ? talentInfoEntity.getBornPro() : "");  //籍贯
                talentInfoEntity.setBornCity(!TextUtils.isEmpty(talentInfoEntity.getBornCity()) ? talentInfoEntity.getBornCity() : "");  //籍贯
            }
            if (applyDialogs.getPoliticalData() != null) {
                talentInfoEntity.setPoliticalStatus(!TextUtils.isEmpty(applyDialogs.getPoliticalData().getValue()) ? applyDialogs.getPoliticalData().getValue() : "");  //政治面貌
                talentInfoEntity.setPoliticalStatusName(!TextUtils.isEmpty(applyDialogs.getPoliticalData().getLabel()) ? applyDialogs.getPoliticalData().getLabel() : "");  //政治面貌
            } else {
                talentInfoEntity.setPoliticalStatus(!TextUtils.isEmpty(talentInfoEntity.getPoliticalStatus()) ? talentInfoEntity.getPoliticalStatus() : "");  //政治面貌
                talentInfoEntity.setPoliticalStatusName(!TextUtils.isEmpty(talentInfoEntity.getPoliticalStatusName()) ? talentInfoEntity.getPoliticalStatusName() : "");  //政治面貌
            }
        }
        HouseTalentCorpInfoEntity talentCorpInfoEntity = talentApplyEntity.getCorpInfo();
        if (talentCorpInfoEntity != null) {
            // The company selection screen is the only source of corpId and corp. Without a
            // selection, the stored company is kept.
            if (!TextUtils.isEmpty(corpId) && !TextUtils.isEmpty(corp)) {
                talentCorpInfoEntity.setCorpId(corpId);  //工作单位
                talentCorpInfoEntity.setCorpName(corp);  //工作单位
            } else {
                talentCorpInfoEntity.setCorpId(!TextUtils.isEmpty(talentCorpInfoEntity.getCorpId()) ? talentCorpInfoEntity.getCorpId() : "");  //工作单位
                talentCorpInfoEntity.setCorpName(!TextUtils.isEmpty(talentCorpInfoEntity.getCorpName()) ? talentCorpInfoEntity.getCorpName() : "");  //工作单位
            }
            String post = lvtAdministrativeDuties.getText().toString().trim();
            talentCorpInfoEntity.setPost(TextUtils.isEmpty(post) ? "" : post);  //行政职务
            String profession = lvtMajorIn.getText().toString().trim();
            talentCorpInfoEntity.setProfession(TextUtils.isEmpty(profession) ? "" : profession); //所学专业
            if (!TextUtils.isEmpty(applyDialogs.getWorkingHours())) {
                talentCorpInfoEntity.setWorkTime(applyDialogs.getWorkingHours());  //工作时间
            } else {
                talentCorpInfoEntity.setWorkTime(!TextUtils.isEmpty(talentCorpInfoEntity.getWorkTime()) ? talentCorpInfoEntity.getWorkTime() : "");  //工作时间
            }
            if (applyDialogs.getIndustryType() != null) {
                talentCorpInfoEntity.setIndustryType(!TextUtils.isEmpty(applyDialogs.getIndustryType().getValue()) ? applyDialogs.getIndustryType().getValue() : "");  //行业类型
                talentCorpInfoEntity.setIndustryTypeName(!TextUtils.isEmpty(applyDialogs.getIndustryType().getLabel()) ? applyDialogs.getIndustryType().getLabel() : "");  //行业类型名称
            } else {
                talentCorpInfoEntity.setIndustryType(!TextUtils.isEmpty(talentCorpInfoEntity.getIndustryType()) ? talentCorpInfoEntity.getIndustryType() : "");  //行业类型
                talentCorpInfoEntity.setIndustryTypeName(!TextUtils.isEmpty(talentCorpInfoEntity.getIndustryTypeName()) ? talentCorpInfoEntity.getIndustryTypeName() : "");  //行业类型名称
            }
            if (applyDialogs.getWorkingState() != null) {
                talentCorpInfoEntity.setInServiceStatus(!TextUtils.isEmpty(applyDialogs.getWorkingState().getValue()) ? applyDialogs.getWorkingState().getValue() : "");  //在职状态
                talentCorpInfoEntity.setInServiceStatusName(!TextUtils.isEmpty(applyDialogs.getWorkingState().getLabel()) ? applyDialogs.getWorkingState().getLabel() : "");  //在职状态
            } else {
                talentCorpInfoEntity.setInServiceStatus(!TextUtils.isEmpty(talentCorpInfoEntity.getInServiceStatus()) ? talentCorpInfoEntity.getInServiceStatus() : "");  //在职状态
                talentCorpInfoEntity.setInServiceStatusName(!TextUtils.isEmpty(talentCorpInfoEntity.getInServiceStatusName()) ? talentCorpInfoEntity.getInServiceStatusName() : "");  //在职状态
            }
            String phone = lvtPhone.getText().toString().trim();
            talentCorpInfoEntity.setMobile(TextUtils.isEmpty(phone) ? "" : phone);  //手机号码
            if (applyDialogs.getUnitType() != null) {
                talentCorpInfoEntity.setUnitCategory(!TextUtils.isEmpty(applyDialogs.getUnitType().getValue()) ? applyDialogs.getUnitType().getValue() : "");  //单位类别
                talentCorpInfoEntity.setUnitCategoryName(!TextUtils.isEmpty(applyDialogs.getUnitType().getLabel()) ? applyDialogs.getUnitType().getLabel() : "");  //单位类别
            } else {
                talentCorpInfoEntity.setUnitCategory(!TextUtils.isEmpty(talentCorpInfoEntity.getUnitCategory()) ? talentCorpInfoEntity.getUnitCategory() : "");  //单位类别
                talentCorpInfoEntity.setUnitCategoryName(!TextUtils.isEmpty(talentCorpInfoEntity.getUnitCategoryName()) ? talentCorpInfoEntity.getUnitCategoryName() : "");  //单位类别
            }
            if (applyDialogs.getFundsForm() != null) {
                talentCorpInfoEntity.setFundsForm(!TextUtils.isEmpty(applyDialogs.getFundsForm().getValue()) ? applyDialogs.getFundsForm().getValue() : "");  //资金形式
                talentCorpInfoEntity.setFundsFormName(!TextUtils.isEmpty(applyDialogs.getFundsForm().getLabel()) ? applyDialogs.getFundsForm().getLabel() : "");  //资金形式
            } else {
                talentCorpInfoEntity.setFundsForm(!TextUtils.isEmpty(talentCorpInfoEntity.getFundsForm()) ? talentCorpInfoEntity.getFundsForm() : "");  //资金形式
                talentCorpInfoEntity.setFundsFormName(!TextUtils.isEmpty(talentCorpInfoEntity.getFundsFormName()) ? talentCorpInfoEntity.getFundsFormName() : "");  //资金形式
            }
            if (applyDialogs.getTypeLaborContract() != null) {
                // Defaulting to "1" keeps the saved value consistent with isShowTime, where 1
                // shows the dates.
                talentCorpInfoEntity.setLaborContractType(!TextUtils.isEmpty(applyDialogs.getTypeLaborContract().getValue()) ? applyDialogs.getTypeLaborContract().getValue() : "1");  //劳动合同类型
                talentCorpInfoEntity.setLaborContractTypeName(!TextUtils.isEmpty(applyDialogs.getTypeLaborContract().getLabel()) ? applyDialogs.getTypeLaborContract().getLabel() : "固定期限");  //劳动合同类型
            } else {
                talentCorpInfoEntity.setLaborContractType(!TextUtils.isEmpty(talentCorpInfoEntity.getLaborContractType()) ? talentCorpInfoEntity.getLaborContractType() : "1");  //劳动合同类型
                talentCorpInfoEntity.setLaborContractTypeName(!TextUtils.isEmpty(talentCorpInfoEntity.getLaborContractTypeName()) ? talentCorpInfoEntity.getLaborContractTypeName() : "固定期限");  //劳动合同类型
            }
            // The date texts are taken as shown, so dates set by the watchers or pickers are
            // saved. An empty field keeps the stored date.
            String beginTime = tvStartTime.getText().toString().trim();
            if (!TextUtils.isEmpty(beginTime)) {
                talentCorpInfoEntity.setLaborContractBeginTime(beginTime);  //劳动合同起始时间
            } else {
                talentCorpInfoEntity.setLaborContractBeginTime(!TextUtils.isEmpty(talentCorpInfoEntity.getLaborContractBeginTime()) ? talentCorpInfoEntity.getLaborContractBeginTime() : "");  //劳动合同起始时间
            }
            String endTime = tvEndTime.getText().toString().trim();
            if (!TextUtils.isEmpty(endTime)) {
                talentCorpInfoEntity.setLaborContractEndTime(endTime);  //劳动合同终止时间
            } else {
                talentCorpInfoEntity.setLaborContractEndTime(!TextUtils.isEmpty(talentCorpInfoEntity.getLaborContractEndTime()) ? talentCorpInfoEntity.getLaborContractEndTime() : "");  //劳动合同终止时间
            }
            // The "yes" default matches setData, which shows 是 for anything except "no".
            if (applyDialogs.getWhetherPaySocialSecurity() != null) {
                talentCorpInfoEntity.setIsSocialSecurityPay(!TextUtils.isEmpty(applyDialogs.getWhetherPaySocialSecurity().getValue()) ? applyDialogs.getWhetherPaySocialSecurity().getValue() : "yes");  //是否缴纳社保
            } else {
                talentCorpInfoEntity.setIsSocialSecurityPay(!TextUtils.isEmpty(talentCorpInfoEntity.getIsSocialSecurityPay()) ? talentCorpInfoEntity.getIsSocialSecurityPay() : "yes");  //是否缴纳社保
            }
        }
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment. Every findViewById in initView refers to it.
        return R.layout.house_apply_talent_one_fragment;
    }


    @Override
    public boolean onBackPressedSupport() {
        // Shows the same confirmation as the title back arrow, then returns whatever the base
        // class decides.
        setDialog();
        return super.onBackPressedSupport();
    }

    /**
     * fragment销毁时回调接口
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialogs created in setEvent.
        applyDialogs.onDestroy();
    }

    /**
     * Starts the company selection screen with the cached list under "list" and request code 1. A
     * new result listener is registered on each call. Only RESULT_OK is handled, and the request
     * code is not checked.
     */
    private void toSelectCorp(Serializable list) {
        Intent intent = new Intent(getHoldingActivity(), HouseApplyInfoThreeEmployActivity.class);
        intent.putExtra("list", list);
        startActivityForResult(intent, 1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int i, int i1, Intent intent) {
                if (i1 == Activity.RESULT_OK) {
                    // The screen returns the chosen company as a DictEntits extra under "corp".
                    // Its value becomes corpId and its label becomes corp and the row text.
                    dictEntity = (DictEntits) intent.getSerializableExtra("corp");
                    corpId = dictEntity.getValue();
                    corp = dictEntity.getLabel();
                    lvtWorkUnits.setText(corp);
                }
            }

        });
    }

    @Override
    public void setDictList(List<DictEntits> data) {
        // The fetched list is appended to the cache, then the selection screen opens right away.
        // This completes the first tap on the work-unit row.
        dictEntits.addAll(data);
        toSelectCorp((Serializable) dictEntits);
    }

    @Override
    public void setMatterInfo(List<MatterConfigResDictListDto> data) {
        // Clearing first means each onStart request replaces the list rather than adding to it.
        matterInfo.clear();
        matterInfo.addAll(data);
    }

    @Override
    public void success(@NotNull String s, int type) {

    }
}
