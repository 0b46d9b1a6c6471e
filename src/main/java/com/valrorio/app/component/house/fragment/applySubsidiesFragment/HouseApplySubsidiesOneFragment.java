/*
 * Drives the first step of a rental-subsidy qualification form, showing and editing the
 * applicant's basic info held in a HouseSubsidiesApplyEntity. setData fills the widgets from the
 * entity, and setEvent wires each row to a picker dialog, a selection screen or a presenter
 * request. Results come back through presenter callbacks, activity results and picker listeners,
 * and are kept in fields until saveData writes everything into the entity's basic info. Saving,
 * and the back button once confirmed, hand matterInfo to the holding HouseSubsidiesApplyActivity
 * and call apply("no"). The activity's success listener then either finishes or opens
 * HouseApplySubsidiesTwoFragment.
 */
package com.valrorio.app.component.house.fragment.applySubsidiesFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplySubsidiesGoingActivity;
import com.valrorio.app.component.house.activity.HouseApplySubsidiesOneReportingActivity;
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoThreeEmployActivity;
import com.valrorio.app.component.house.contract.ApplyEnploySubsidiesContract;
import com.valrorio.app.component.house.contract.impl.ApplyEnploySubsidiesPresenterImpl;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.entity.HouseReportingEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity;
import com.valrorio.app.component.house.entity.HouseSubsidiesInfoEntity;
import com.valrorio.app.component.house.entity.HouseVerifiedInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.DictSelectListener1;
import com.valrorio.app.component.house.utils.HouseSubsidiesApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MatterResReportingSubsidyListDto;
import com.valrorio.app.module.framework.OnActivityResultListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HouseApplySubsidiesOneFragment extends ApplyFragment implements ApplyEnploySubsidiesContract.View{
    private TitleView titleView;
    /**
     * Built in the field initializer with this fragment as its view, so it exists before any
     * lifecycle method runs. Its results return through setMatterInfo, setDictList and
     * setDictGoingList.
     */
    private ApplyEnploySubsidiesContract.Presenter presenter = new ApplyEnploySubsidiesPresenterImpl(this);
    /**
     * Set directly by newInstance rather than through arguments. After the fragment is recreated
     * it comes back only from the "previewAppley" key in handleSavedInstanceState. Most methods
     * dereference it without a null check.
     */
    private HouseSubsidiesApplyEntity subsidiesApply;
    private TextView tvSaveAndNext;
    private HouseSubsidiesApplyDialogs applyDialogs;
    /**
     * Cache of the employer list. It is fetched from the presenter only while empty, so later
     * clicks on the work-unit row reuse it.
     */
    private List<DictEntits> dictEntits =new ArrayList<>();
    /**
     * Work-situation list, cleared and refilled on every fetch in setDictGoingList.
     */
    private List<DictEntits> dictEntits1 =new ArrayList<>();
    private DictEntits dictEntity;
    private DictEntits dictEntity1;
    /**
     * corpId/corp and goingId/going are set only by the picker listeners. saveData uses each pair
     * only when both parts are non-empty.
     */
    private String corpId;
    private String corp;
    private String going;
    private String goingId;
    /**
     * Filled by presenter.getMatter in onStart. The same list object is passed to the activity and
     * to the step-two fragment, which is why setMatterInfo refills it instead of replacing it.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();

    public HouseApplySubsidiesOneFragment() {
    }

    /**
     * The argument bundle stays empty. The entity lives only in the field, so it is not restored
     * from arguments.
     */
    public static HouseApplySubsidiesOneFragment newInstance(HouseSubsidiesApplyEntity subsidiesApply) {
        Bundle args = new Bundle();
        HouseApplySubsidiesOneFragment fragment = new HouseApplySubsidiesOneFragment();
        fragment.setArguments(args);
        fragment.subsidiesApply = subsidiesApply;
        return fragment;
    }

    @Override
    public void handleSavedInstanceState(@Nullable Bundle bundle) {
        super.handleSavedInstanceState(bundle);
        if(bundle == null)
            return;
        if(bundle.getSerializable("previewAppley") != null)
            subsidiesApply = (HouseSubsidiesApplyEntity)bundle.getSerializable("previewAppley");
    }

    private LineViewClearEdit lvtName;
    private LineViewText lvtSex;
    private LineViewText lvtDateBirth;
    private LineViewText lvtCertificateCategory;
    private LineViewClearEdit lvtIdNumber;
    private LineViewText lvtMaritalStatus;
    private LineViewClearEdit lvtPhone;
    private LineViewText lvtHouseholdType;
    private LineViewClearEdit lvtRegisteredResidenceAddress;
    private LineViewClearEdit lvtContactAddress;
    private LineViewText lvtWorkUnits;
    private LineViewText lvtUnitNature;
    private LineViewText lvtCompetentDepartment;
    private LineViewText lvtApplicationTalents;
    private LineViewText lvtDeclaredSubsidy;
    private LineViewText lvtWorkingShaw;
    private LineViewText lvtWorkingHours;

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        titleView = (TitleView)root.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("租房补贴资格申请");
        lvtName = (LineViewClearEdit)root.findViewById(R.id.lvt_name);
        lvtSex = (LineViewText)root.findViewById(R.id.lvt_sex);
        lvtDateBirth = (LineViewText)root.findViewById(R.id.lvt_date_birth);
        lvtCertificateCategory = (LineViewText)root.findViewById(R.id.lvt_certificate_category);
        lvtIdNumber = (LineViewClearEdit)root.findViewById(R.id.lvt_id_number);
        lvtMaritalStatus = (LineViewText)root.findViewById(R.id.lvt_marital_status);
        lvtPhone = (LineViewClearEdit)root.findViewById(R.id.lvt_phone);
        lvtHouseholdType = (LineViewText)root.findViewById(R.id.lvt_household_type);
        lvtRegisteredResidenceAddress = (LineViewClearEdit)root.findViewById(R.id.lvt_registered_residence_address);
        lvtContactAddress = (LineViewClearEdit)root.findViewById(R.id.lvt_contact_address);
        lvtWorkUnits = (LineViewText)root.findViewById(R.id.lvt_work_units);
        lvtUnitNature = (LineViewText)root.findViewById(R.id.lvt_unit_nature);
        lvtCompetentDepartment = (LineViewText)root.findViewById(R.id.lvt_competent_department);
        lvtApplicationTalents = (LineViewText)root.findViewById(R.id.lvt_application_talents);
        lvtDeclaredSubsidy = (LineViewText)root.findViewById(R.id.lvt_declared_subsidy);
        lvtWorkingShaw = (LineViewText)root.findViewById(R.id.lvt_working_shaw);
        lvtWorkingHours = (LineViewText)root.findViewById(R.id.lvt_working_hours);
        tvSaveAndNext = (TextView)root.findViewById(R.id.tv_save_and_next);
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDialog();
            }
        });
    }

    /**
     * Confirmation shown on back. The neutral button only dismisses. The negative button resets
     * the activity page to 0, then saves and submits the same way the save button does. saveData
     * must run before apply so the activity submits the updated entity. It dereferences
     * applyDialogs, so setEvent must already have run.
     */
    private void setDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        builder.setTitle("还未提交申请，返回也会保存之前已填写的资料，确定要返回吗？");//标题
        builder.setNeutralButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((HouseSubsidiesApplyActivity)getHoldingActivity()).page(0);
                saveData(applyDialogs);
                ((HouseSubsidiesApplyActivity)getHoldingActivity()).matterInfos(matterInfo);
                ((HouseSubsidiesApplyActivity)getHoldingActivity()).apply("no");

            }
        });
        builder.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.getMatter("rentalSubsidyInfoAttch");
        ((HouseSubsidiesApplyActivity)getHoldingActivity()).page(1);
        ((HouseSubsidiesApplyActivity)getHoldingActivity()).setApplySuccessListener(new HouseSubsidiesApplyActivity.SubsidiesApplySuccessListener() {
            @Override
            public void success(@NotNull String title, int code) {
                // Callback for apply results. Code 0 with title "no" closes this screen, and code
                // 5 does nothing. Any other code with title "no" opens step two with the current
                // matterInfo and entity and shows a saved toast.
                if(code == 0){
                    if("no".equals(title))
                        finish();
                }else if(code == 5){

                }else{
                    if("no".equals(title)) {
                        HouseApplySubsidiesTwoFragment Fragment = HouseApplySubsidiesTwoFragment.newInstance(matterInfo, subsidiesApply);
                        addFragment(Fragment);
                        showToast("保存成功");
                    }
                }
            }
        });
    }

    @Override
    public void setData() {
       if(subsidiesApply != null){
           HouseSubsidiesInfoEntity basicInfo = subsidiesApply.getBasicInfo();
           if(basicInfo != null){
               lvtName.setText(basicInfo.getUserName());
               lvtCertificateCategory.setText(basicInfo.getCredentialsTypeName());
               lvtIdNumber.setText(basicInfo.getCredentialsNo());
               // isIDCard runs after the number is placed, because its typed-number branch reads
               // lvtIdNumber. isIdCard runs second and may then replace that number with the
               // verified one.
               isIDCard(basicInfo.getCredentialsType(),basicInfo);
               isIdCard(basicInfo.getCredentialsType(),basicInfo);
               lvtMaritalStatus.setText(!TextUtils.isEmpty(basicInfo.getMaritalStatusName()) ? basicInfo.getMaritalStatusName() : "已婚");
               lvtPhone.setText(basicInfo.getMobile());
               lvtHouseholdType.setText(!TextUtils.isEmpty(basicInfo.getCensusRegisterTypeName()) ? basicInfo.getCensusRegisterTypeName() : "萧山区常住居民户口");
               lvtRegisteredResidenceAddress.setText(basicInfo.getAccountLocation());
               lvtContactAddress.setText(basicInfo.getContactAddress());
               lvtWorkUnits.setText(basicInfo.getCorpName());
               lvtUnitNature.setText(basicInfo.getUnitNatureName());
               lvtCompetentDepartment.setText(!TextUtils.isEmpty(basicInfo.getAcceptDepartmentName()) ? basicInfo.getAcceptDepartmentName() : "萧山区");
               lvtApplicationTalents.setText(!TextUtils.isEmpty(basicInfo.getTalentTypeName()) ? basicInfo.getTalentTypeName() : "A类");
               showSeclaredSubsidy(basicInfo.getReportingSubsidyList());
               lvtWorkingShaw.setText(!TextUtils.isEmpty(basicInfo.getWorkSituationName()) ? basicInfo.getWorkSituationName() : "已与用人单位签订5年（含）以上全职劳动（聘用）合同，连续缴纳社会养老保险半年（含）以上，持有3个月以上的工资奖金收入完税证明");
               lvtWorkingHours.setText(!TextUtils.isEmpty(basicInfo.getWorkTimeName()) ? basicInfo.getWorkTimeName() : "2018年1月1日以后来萧山");
           }
       }
    }
    /**
     * Decides sex and birth date from two credential types: the verified one from getVerifiedInfo
     * and status, the type currently selected. Type "1" is treated as an ID card. Values passed
     * with "no" are shown locked with no arrow, while "yes" leaves them editable. If the verified
     * type is not "1" and status is empty, nothing changes.
     */
    private void isIDCard(String status,HouseSubsidiesInfoEntity basicInfo){
        HouseVerifiedInfoEntity houseVerifiedInfoEntity = subsidiesApply.getVerifiedInfo();
        // Both types are "1": sex and birth date are copied from the verified record and locked.
        // The id field loses focus.
        if("1".equals(houseVerifiedInfoEntity.getCredentialsType()) && "1".equals(status)){
            isSex("woman".equals(houseVerifiedInfoEntity.getSex().toLowerCase()) ? "女":"男","no");
            lvtIdNumber.getContentTextView().clearFocus();
            isBirthDate(houseVerifiedInfoEntity.getBirthDate(),"no");
            basicInfo.setGender(houseVerifiedInfoEntity.getSex().toLowerCase());
            basicInfo.setBirthDate(houseVerifiedInfoEntity.getBirthDate());
        }else if(!"1".equals(houseVerifiedInfoEntity.getCredentialsType()) && "1".equals(status)){
            lvtIdNumber.getContentTextView().requestFocus();
            String number = lvtIdNumber.getText().toString().trim();
            if(!TextUtils.isEmpty(number) && (RegexUtils.isIDCard18(number) || RegexUtils.isIDCard15(number))){
                // The character at index 16, or the last of a 15-digit number, decides gender: an
                // odd digit sets "man", an even one sets "woman".
                boolean is18 = number.length() == 18;
                // For example, an 18-digit number with "7" at index 16 is odd and sets "man",
                // while "4" there sets "woman".
                Integer digit = Integer.valueOf(is18 ? number.substring(16, 17) : number.substring(14, 15));
                if(digit % 2 == 1){
                    isSex("男","no");
                    basicInfo.setGender("man");
                }else{
                    isSex("女","no");
                    basicInfo.setGender("woman");
                }
                // Birth date comes from zero-based characters 6 to 13, e.g. a number with
                // "19900307" there gives "1990-03-07" (a 15-digit number has a two-digit 19xx year).
                String date = is18 ? number.substring(6, 10) + "-" + number.substring(10, 12) + "-" + number.substring(12, 14)
                        : "19" + number.substring(6, 8) + "-" + number.substring(8, 10) + "-" + number.substring(10, 12);
                isBirthDate(date,"no");
                basicInfo.setBirthDate(date);
            }else{
                isSex("","no");
                isBirthDate("","no");
                basicInfo.setGender("");
                basicInfo.setBirthDate("");
            }
        }else if("1".equals(houseVerifiedInfoEntity.getCredentialsType()) && !"1".equals(status)){
            if(TextUtils.isEmpty(status)){
                isSex("woman".equals(houseVerifiedInfoEntity.getSex().toLowerCase()) ? "女":"男","no");
                isBirthDate(houseVerifiedInfoEntity.getBirthDate(),"no");
                lvtIdNumber.getContentTextView().clearFocus();
                basicInfo.setGender(houseVerifiedInfoEntity.getSex().toLowerCase());
                basicInfo.setBirthDate(houseVerifiedInfoEntity.getBirthDate());
            }else{
                isSex("woman".equals(basicInfo.getGender().toLowerCase()) ? "女":"男","yes");
                isBirthDate(basicInfo.getBirthDate(),"yes");
                lvtIdNumber.getContentTextView().requestFocus();
                basicInfo.setGender(basicInfo.getGender());
                basicInfo.setBirthDate(basicInfo.getBirthDate());
            }
        }else if(!"1".equals(houseVerifiedInfoEntity.getCredentialsType()) && !"1".equals(status) && !TextUtils.isEmpty(status)){
            isSex("woman".equals(basicInfo.getGender().toLowerCase()) ? "女":"男","yes");
            isBirthDate(basicInfo.getBirthDate(),"yes");
            lvtIdNumber.getContentTextView().requestFocus();
            basicInfo.setGender(basicInfo.getGender());
            basicInfo.setBirthDate(basicInfo.getBirthDate());
        }
    }
    /**
     * Fills the id number from the verified record only when the verified type is "1" and the
     * selection is "1" or still empty. Every other combination leaves the typed number untouched.
     */
    private void isIdCard(String status,HouseSubsidiesInfoEntity basicInfo){
        HouseVerifiedInfoEntity houseVerifiedInfoEntity = subsidiesApply.getVerifiedInfo();
        if("1".equals(houseVerifiedInfoEntity.getCredentialsType()) && "1".equals(status)){
            lvtIdNumber.setText(houseVerifiedInfoEntity.getIdcardNo());
        }else if("1".equals(houseVerifiedInfoEntity.getCredentialsType()) && !"1".equals(status)){
            if(TextUtils.isEmpty(status)){
                lvtIdNumber.setText(houseVerifiedInfoEntity.getIdcardNo());
            }
        }
    }
    /**
     * Status "no" gives the locked look: padding 0 and no drawable. Any other status, including
     * null, adds the public_arrow1 icon with padding 5 to mark the row as pickable.
     */
    private void isSex(String sex,String status){
        if(!TextUtils.isEmpty(status) && "no".equals(status)){
            lvtSex.setText(sex);
            lvtSex.getContentTextView().setCompoundDrawablePadding(0);
            lvtSex.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }else{
            lvtSex.setText(sex);
            lvtSex.getContentTextView().setCompoundDrawablePadding(5);
            lvtSex.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.public_arrow1, 0);
        }
    }
    /**
     * Same locked or editable styling as isSex, applied to the birth-date row.
     */
    private void isBirthDate(String date,String status){
        if (!TextUtils.isEmpty(status) && "no".equals(status)){
            lvtDateBirth.setText(date);
            lvtDateBirth.getContentTextView().setCompoundDrawablePadding(0);
            lvtDateBirth.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }else{
            lvtDateBirth.setText(date);
            lvtDateBirth.getContentTextView().setCompoundDrawablePadding(5);
            lvtDateBirth.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.public_arrow1, 0);
        }
    }
    /**
     * Joins the subsidy names with a full-width comma and no trailing separator. For example,
     * names A, B and C show as "A，B，C". A null or empty list sets an empty string, which clears
     * the row.
     */
    private void showSeclaredSubsidy(List<MatterResReportingSubsidyListDto> reportingSubsidyList) {
        String str = "";
        if(reportingSubsidyList != null && reportingSubsidyList.size() > 0){
            for (int i = 0; i < reportingSubsidyList.size(); i++) {
                if(i < reportingSubsidyList.size() - 1){
                    str += reportingSubsidyList.get(i).getName() + "，";
                }else if(i == reportingSubsidyList.size() - 1){
                    str += reportingSubsidyList.get(i).getName();
                }
            }
        }
        lvtDeclaredSubsidy.setText(str);
    }

    @Override
    public void setEvent() {
       final HouseSubsidiesInfoEntity infoData = subsidiesApply.getBasicInfo();
        applyDialogs = new HouseSubsidiesApplyDialogs(new WeakReference<>(this),getChildFragmentManager());
        tvSaveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData(applyDialogs);
                ((HouseSubsidiesApplyActivity)getHoldingActivity()).matterInfos(matterInfo);
                ((HouseSubsidiesApplyActivity)getHoldingActivity()).apply("no");

            }
        });
        // Sex and birth date can be picked by hand only when the selected credential type is not
        // "1". For an ID card they are derived from the number instead.
        RxView.clicks(lvtSex).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(infoData != null && !"1".equals(infoData.getCredentialsType())){
                            applyDialogs.showSexDialog(lvtSex.getContentTextView());
                        }
                    }
                });
        RxView.clicks(lvtDateBirth).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(infoData != null && !"1".equals(infoData.getCredentialsType())){
                            applyDialogs.showDateBirthDialog(lvtDateBirth.getContentTextView());
                        }
                    }
                });
        RxView.clicks(lvtCertificateCategory).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // On selection, the chosen type is stored and both identity helpers rerun.
                        // Switching to "1" with a verified ID card therefore fills the number and
                        // locks sex and birth date, while switching away unlocks them.
                        applyDialogs.showCategoryDialog(lvtCertificateCategory.getContentTextView(), new DictSelectListener1() {
                            @Override
                            public void onSelect(@NotNull DictEntity dictEntity) {
                                if(infoData != null){
                                    infoData.setCredentialsType(dictEntity.getValue());
                                    infoData.setCredentialsTypeName(dictEntity.getLabel());
                                    isIDCard(dictEntity.getValue(), infoData);
                                    isIdCard(dictEntity.getValue(), infoData);
                                }
                            }
                        });
                    }
                });
        RxView.clicks(lvtMaritalStatus).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showMaritalStatusDialog(lvtMaritalStatus.getContentTextView());
                    }
                });
        RxView.clicks(lvtHouseholdType).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showHouseholdTypeDialog(lvtHouseholdType.getContentTextView());
                    }
                });
        RxView.clicks(lvtWorkUnits).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The first click triggers a fetch, and setDictList then opens the picker.
                        // Later clicks open it straight from the cache.
                        if(dictEntits.isEmpty()){
                            presenter.getDictList();
                        }else{
                            toSelectCorp((Serializable) dictEntits);
                        }

                    }
                });
        RxView.clicks(lvtUnitNature).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showUnitNatureDialog(lvtUnitNature.getContentTextView());
                    }
                });
        RxView.clicks(lvtCompetentDepartment).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showCompetentDepartmentDialog(lvtCompetentDepartment.getContentTextView());
                    }
                });
        RxView.clicks(lvtApplicationTalents).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showApplicationTalentsDialog(lvtApplicationTalents.getContentTextView());
                    }
                });
        RxView.clicks(lvtDeclaredSubsidy).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Sends the current subsidy list under "ReportingList" with request code
                        // 0, which onActivityResult matches together with result code 1.
                        Intent intent = new Intent(getHoldingActivity(),HouseApplySubsidiesOneReportingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ReportingList",(Serializable) subsidiesApply.getBasicInfo().getReportingSubsidyList());
                        intent.putExtras(bundle);
                        startActivityForResult(intent,0);
                    }
                });
        RxView.clicks(lvtWorkingShaw).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Always fetches the work-situation list fresh. setDictGoingList opens the
                        // picker once it arrives.
                        presenter.getDictListGoing("xiaoWorkSituation");

                    }
                });
        RxView.clicks(lvtWorkingHours).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        applyDialogs.showWorkingHoursDialog(lvtWorkingHours.getContentTextView());
                    }
                });
        lvtIdNumber.getContentTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On each edit, if the type is "1" and at least 14 characters are present,
                // characters 6 to 13 are stored as yyyy-MM-dd before isIDCard recalculates. For
                // example, "20011225" there becomes "2001-12-25". isIDCard may then overwrite or
                // clear the value.
                if("1".equals(infoData.getCredentialsType()) && !TextUtils.isEmpty(editable) && editable.toString().length() >= 14){
                    String date = editable.toString().substring(6, 10) + "-" + editable.toString().substring(10, 12) + "-" + editable.toString().substring(12, 14);
                    infoData.setBirthDate(date);
                }
                isIDCard(infoData.getCredentialsType(),infoData);

            }
        });
    }

    /**
     * Writes the form into basicInfo. For each dialog-backed field, the dialog's selection wins,
     * then the stored value, then a default, often code "1" with its matching label. Text rows are
     * read from their widgets, trimmed, with blank becoming "". The user name keeps its stored
     * value, with null normalized to "". Nothing happens when basic info is null.
     */
    private void saveData(HouseSubsidiesApplyDialogs applyDialogs) {
        HouseSubsidiesInfoEntity basicInfo = subsidiesApply.getBasicInfo();
        if(basicInfo != null){
            basicInfo.setUserName(!TextUtils.isEmpty(basicInfo.getUserName()) ? basicInfo.getUserName() : "");
            if(applyDialogs.getSex() != null){
                // The dialog's sex value is lower-cased. An empty value, or no pick and no stored
                // gender, falls back to "man".
                basicInfo.setGender(!TextUtils.isEmpty(applyDialogs.getSex().getValue().toLowerCase()) ? applyDialogs.getSex().getValue().toLowerCase() : "man");
            }else{
                basicInfo.setGender(!TextUtils.isEmpty(basicInfo.getGender())  ? basicInfo.getGender() : "man");
            }
            // A birth date picked in the dialog replaces any value derived from the ID number.
            if(!TextUtils.isEmpty(applyDialogs.getDateBirth())){
                basicInfo.setBirthDate(applyDialogs.getDateBirth());
            }else{
                basicInfo.setBirthDate(!TextUtils.isEmpty(basicInfo.getBirthDate()) ? basicInfo.getBirthDate() : "");
            }
            if(applyDialogs.getCategory() != null){
                basicInfo.setCredentialsType(!TextUtils.isEmpty(applyDialogs.getCategory().getValue()) ? applyDialogs.getCategory().getValue() : "");
                basicInfo.setCredentialsTypeName(!TextUtils.isEmpty(applyDialogs.getCategory().getLabel()) ? applyDialogs.getCategory().getLabel() : "");
            }else{
                basicInfo.setCredentialsType(!TextUtils.isEmpty(basicInfo.getCredentialsType()) ? basicInfo.getCredentialsType() : "");
                basicInfo.setCredentialsTypeName(!TextUtils.isEmpty(basicInfo.getCredentialsTypeName()) ? basicInfo.getCredentialsTypeName() : "");
            }
            String idNumber = lvtIdNumber.getText().toString().trim();
            basicInfo.setCredentialsNo(TextUtils.isEmpty(idNumber) ? "" : idNumber);
            if(applyDialogs.getMaritalStatus() != null){
                basicInfo.setMaritalStatus(!TextUtils.isEmpty(applyDialogs.getMaritalStatus().getValue()) ? applyDialogs.getMaritalStatus().getValue() : "");
                basicInfo.setMaritalStatusName(!TextUtils.isEmpty(applyDialogs.getMaritalStatus().getLabel()) ? applyDialogs.getMaritalStatus().getLabel() : "");
            }else{
                basicInfo.setMaritalStatus(!TextUtils.isEmpty(basicInfo.getMaritalStatus()) ? basicInfo.getMaritalStatus() : "1");
                basicInfo.setMaritalStatusName(!TextUtils.isEmpty(basicInfo.getMaritalStatusName()) ? basicInfo.getMaritalStatusName() : "已婚");
            }
            String mobile = lvtPhone.getText().toString().trim();
            basicInfo.setMobile(TextUtils.isEmpty(mobile) ? "" : mobile);
            if(applyDialogs.getHouseholdType() != null){
                basicInfo.setCensusRegisterType(!TextUtils.isEmpty(applyDialogs.getHouseholdType().getValue()) ? applyDialogs.getHouseholdType().getValue() : "");
                basicInfo.setCensusRegisterTypeName(!TextUtils.isEmpty(applyDialogs.getHouseholdType().getLabel()) ? applyDialogs.getHouseholdType().getLabel() : "");
            }else{
                basicInfo.setCensusRegisterType(!TextUtils.isEmpty(basicInfo.getCensusRegisterType()) ? basicInfo.getCensusRegisterType() : "1");
                basicInfo.setCensusRegisterTypeName(!TextUtils.isEmpty(basicInfo.getCensusRegisterTypeName()) ? basicInfo.getCensusRegisterTypeName() : "萧山区常住居民户口");
            }
            String accountLocation = lvtRegisteredResidenceAddress.getText().toString().trim();
            basicInfo.setAccountLocation(TextUtils.isEmpty(accountLocation) ? "" : accountLocation);
            String address = lvtContactAddress.getText().toString().trim();
            basicInfo.setContactAddress(TextUtils.isEmpty(address) ? "" : address);
            // The employer is taken from the picker only when both id and name came back.
            // Otherwise the stored pair is kept.
            if(!TextUtils.isEmpty(corpId) && !TextUtils.isEmpty(corp)){
                basicInfo.setCorpId(corpId);
                basicInfo.setCorpName(corp);
            }else{
                basicInfo.setCorpId(!TextUtils.isEmpty(basicInfo.getCorpId()) ? basicInfo.getCorpId() : "");
                basicInfo.setCorpName(!TextUtils.isEmpty(basicInfo.getCorpName()) ? basicInfo.getCorpName() : "");
            }
            if(applyDialogs.getUnitNature() != null){
                basicInfo.setUnitNature(!TextUtils.isEmpty(applyDialogs.getUnitNature().getValue()) ? applyDialogs.getUnitNature().getValue() : "");
                basicInfo.setUnitNatureName(!TextUtils.isEmpty(applyDialogs.getUnitNature().getLabel()) ? applyDialogs.getUnitNature().getLabel() : "");
            }else{
                basicInfo.setUnitNature(!TextUtils.isEmpty(basicInfo.getUnitNature()) ? basicInfo.getUnitNature() : "");
                basicInfo.setUnitNatureName(!TextUtils.isEmpty(basicInfo.getUnitNatureName()) ? basicInfo.getUnitNatureName() : "");
            }
            if(applyDialogs.getCompetentDepartment() != null){
                basicInfo.setAcceptDepartmentId(!TextUtils.isEmpty(applyDialogs.getCompetentDepartment().getValue()) ? applyDialogs.getCompetentDepartment().getValue() : "");
                basicInfo.setAcceptDepartmentName(!TextUtils.isEmpty(applyDialogs.getCompetentDepartment().getLabel()) ? applyDialogs.getCompetentDepartment().getLabel() : "");
            }else{
                basicInfo.setAcceptDepartmentId(!TextUtils.isEmpty(basicInfo.getAcceptDepartmentId()) ? basicInfo.getAcceptDepartmentId() : "1");
                basicInfo.setAcceptDepartmentName(!TextUtils.isEmpty(basicInfo.getAcceptDepartmentName()) ? basicInfo.getAcceptDepartmentName() : "萧山区");
            }
            if(applyDialogs.getApplicationTalents() != null){
                basicInfo.setTalentType(!TextUtils.isEmpty(applyDialogs.getApplicationTalents().getValue()) ? applyDialogs.getApplicationTalents().getValue() : "");
                basicInfo.setTalentTypeName(!TextUtils.isEmpty(applyDialogs.getApplicationTalents().getLabel()) ? applyDialogs.getApplicationTalents().getLabel() : "");
            }else{
                basicInfo.setTalentType(!TextUtils.isEmpty(basicInfo.getTalentType()) ? basicInfo.getTalentType() : "1");
                basicInfo.setTalentTypeName(!TextUtils.isEmpty(basicInfo.getTalentTypeName()) ? basicInfo.getTalentTypeName() : "A类");
            }
            // Same rule for work situation: both picker values are needed, otherwise the stored
            // value or code "1" with its default label is used.
            if(!TextUtils.isEmpty(goingId) && !TextUtils.isEmpty(going)){
                basicInfo.setWorkSituation(goingId);
                basicInfo.setWorkSituationName(going);
            }else{
                basicInfo.setWorkSituation(!TextUtils.isEmpty(basicInfo.getWorkSituation()) ? basicInfo.getWorkSituation() : "1");
                basicInfo.setWorkSituationName(!TextUtils.isEmpty(basicInfo.getWorkSituationName()) ? basicInfo.getWorkSituationName() : "已与用人单位签订5年（含）以上全职劳动（聘用）合同，连续缴纳社会养老保险半年（含）以上，持有3个月以上的工资奖金收入完税证明");
            }
            if(applyDialogs.getWorkingHours() != null){
                basicInfo.setWorkTime(!TextUtils.isEmpty(applyDialogs.getWorkingHours().getValue()) ? applyDialogs.getWorkingHours().getValue() : "");
                basicInfo.setWorkTimeName(!TextUtils.isEmpty(applyDialogs.getWorkingHours().getLabel()) ? applyDialogs.getWorkingHours().getLabel() : "");
            }else{
                basicInfo.setWorkTime(!TextUtils.isEmpty(basicInfo.getWorkTime()) ? basicInfo.getWorkTime() : "1");
                basicInfo.setWorkTimeName(!TextUtils.isEmpty(basicInfo.getWorkTimeName()) ? basicInfo.getWorkTimeName() : "2018年1月1日以后来萧山");
            }
        }
    }

    @Override
    public void setPresenter(ApplyEnploySubsidiesContract.Presenter presenter) {

    }

    /**
     * Result from the declared subsidy screen (request 0, result 1). A non-empty existing list is
     * cleared and refilled so it stays the same object; otherwise a new list is used. Other results
     * (the employer and work-situation pickers, a cancelled pick) leave the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //申请补贴项目
        if(subsidiesApply != null && requestCode == 0 && resultCode == 1){
            List<MatterResReportingSubsidyListDto> list = subsidiesApply.getBasicInfo().getReportingSubsidyList();
            if(list != null && list.size() > 0){
                list.clear();
                setReportingList(list,requestCode,resultCode,data);
                return;
            }
            setReportingList(new ArrayList<MatterResReportingSubsidyListDto>(),requestCode,resultCode,data);
        }else{
            setReportingList(new ArrayList<MatterResReportingSubsidyListDto>(),requestCode,resultCode,data);
        }
    }
    /**
     * Converts each returned HouseReportingEntity into a MatterResReportingSubsidyListDto, mapping
     * value to itemId and label to name. It then stores the list and refreshes the row. For
     * example, two picked entries produce two items shown joined with a comma.
     */
    private void setReportingList(List<MatterResReportingSubsidyListDto> list,int requestCode, int resultCode, Intent data){
        if(requestCode == 0 && resultCode == 1){
            List<HouseReportingEntity> listData = (List<HouseReportingEntity>) data.getSerializableExtra("list");
            for (HouseReportingEntity entity : listData) {
                MatterResReportingSubsidyListDto matterResReportingSubsidyListDto = new MatterResReportingSubsidyListDto();
                matterResReportingSubsidyListDto.setItemId(entity.getValue());
                matterResReportingSubsidyListDto.setName(entity.getLabel());
                list.add(matterResReportingSubsidyListDto);
            }
            subsidiesApply.getBasicInfo().setReportingSubsidyList(list);
            showSeclaredSubsidy(list);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_subsidies_one_fragment;
    }

    /**
     * Opens the employer picker with the cached list under "list" and request code 1. On RESULT_OK
     * it reads the "corp" extra, keeps its value and label for saveData, and shows the label right
     * away.
     */
    private void toSelectCorp(Serializable mList){
        Intent intent = new Intent(getHoldingActivity(),HouseApplyInfoThreeEmployActivity.class);
        intent.putExtra("list",mList);
        startActivityForResult(intent,1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if(resultCode == Activity.RESULT_OK){
                    dictEntity = (DictEntits) data.getSerializableExtra("corp");
                    corpId = dictEntity.getValue();
                    corp = dictEntity.getLabel();
                    lvtWorkUnits.setText(corp);
                }
            }
        });
    }


    /**
     * Opens the work-situation picker with the list under "list1", also with request code 1. On
     * RESULT_OK it reads the "going" extra into goingId and going and shows the label.
     */
    private void toSelectGoing(Serializable data){
        Intent intent = new Intent(getHoldingActivity(),HouseApplySubsidiesGoingActivity.class);
        intent.putExtra("list1",data);
        startActivityForResult(intent,1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if(resultCode == Activity.RESULT_OK){
                    dictEntity1 = (DictEntits) data.getSerializableExtra("going");
                    goingId = dictEntity1.getValue();
                    going = dictEntity1.getLabel();
                    lvtWorkingShaw.setText(going);
                }
            }
        });
    }
    @Override
    public void setMatterInfo(List<MatterConfigResDictListDto> mList) {
        matterInfo.clear();
        matterInfo.addAll(mList);
    }
    @Override
    public void setDictList(List<DictEntits> list) {
        dictEntits.addAll(list);
        toSelectCorp((Serializable) dictEntits);
    }

    @Override
    public void setDictGoingList(List<DictEntits> list) {
        dictEntits1.clear();
        dictEntits1.addAll(list);
        toSelectGoing((Serializable) dictEntits1);
    }

}
