/*
 * Lets the user fill in and save the first page of a living-allowance application, reading and
 * writing the basic-info part of a shared HouseAllowanceApplyEntity. setData copies the stored
 * values into the form rows, and setEvent wires each row to a picker from
 * HouseAllowanceApplyDialogs, a wheel dialog, or a list screen opened for result. Credential type
 * "1" (the ID card, per the inline comments) drives whether gender and birth date are locked from
 * verified data, parsed from the typed number, or chosen freely. On save, saveData merges the
 * picker choices with the entity's existing values, and the holding HouseAllowanceApplyActivity is
 * told to apply. That activity's success callback then either finishes this page or pushes the
 * second page with the attachment list fetched in onStart.
 */
package com.valrorio.app.component.house.fragment.applyAllowanceFragment;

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
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper;
import com.valrorio.app.component.common.dialog.wheel.TakeEducationDialog;
import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.entitiy.EducationEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.activity.HouseAllowanceDeclareActivity;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoThreeEmployActivity;
import com.valrorio.app.component.house.contract.ApplyEnployAllowanceContract;
import com.valrorio.app.component.house.contract.impl.ApplyEnployAllowancePresenterImpl;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity;
import com.valrorio.app.component.house.entity.HouseAllowanceInfoEntity;
import com.valrorio.app.component.house.entity.HouseAllowanceVerifiedInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.DictSelectListener3;
import com.valrorio.app.component.house.utils.HouseAllowanceApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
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

/**
 * 生活津贴申请页面
 */
public class HouseApplyAllowanceOneFragment extends ApplyFragment implements ApplyEnployAllowanceContract.View {
    /**
     * Company list for the current-work-unit picker, fetched once: the click handler only asks the
     * presenter when this list is empty, so later clicks reuse the cached entries.
     */
    private List<DictEntits> dictEntits = new ArrayList<>();
    /**
     * Last company returned from the company list screen; its value and label are copied into
     * corpId and corp.
     */
    private DictEntits dictEntity;
    /**
     * Last declare condition returned from the condition list screen; its value and label are
     * copied into declareId and declareName.
     */
    private DictEntits dictEntity1;
    /**
     * Attachment configuration filled by setMatterInfo after the onStart request, then passed to
     * the second page when the activity reports a successful save.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
    private TitleView titleView;
    private LineViewClearEdit lvtName;
    private LineViewText lvtCertificateCategory;
    private LineViewClearEdit lvtIdNumber;
    private LineViewText lvtSex;
    private LineViewText lvtDateBirth;
    private LineViewText lvtHighestSchooling;
    private LineViewText lvtHighestDegree;
    private LineViewClearEdit lvtGraduateSchool;
    private LineViewClearEdit lvtPhone;
    private LineViewText lvtSkillLevel;
    private LineViewText lvtslGainsTime;
    private LineViewClearEdit lvtProfessial;
    private LineViewClearEdit lvtHighestHonor;
    private LineViewText lvthhGainsTime;
    private LineViewText lvtApplicationType;
    private TextView tvSaveAndNext;
    private LineViewText lvtDeclareConditions;
    private LineViewText lvtDeclareConditionsTime;
    private LineViewText lvtIsPermanentResidence;
    private LineViewText lvtApplicationNumber;
    private LineViewText lvtTalentType;
    private LineViewClearEdit lvtFormerWorkUnit;
    private LineViewText lvtCurrentWorkUnit;
    private LineViewText lvtWorkingHours;
    /**
     * The presenter is built with this fragment as its view, so its results come back through
     * setDictList, setDictListDeclare and setMatterInfo; setPresenter is therefore left empty.
     */
    private ApplyEnployAllowanceContract.Presenter presenter = new ApplyEnployAllowancePresenterImpl(this);
    /**
     * Shared application data: set by newInstance or restored from the saved state. Its basic info
     * is edited in place by setData, the pickers and saveData, and its verified info is read by
     * isIDCard and isIdCard.
     */
    private HouseAllowanceApplyEntity allowanceApplyEntity;
    /**
     * Created in setEvent and read by saveData, so saving from the back dialog or the next button
     * relies on setEvent having run first.
     */
    private HouseAllowanceApplyDialogs applyDialogs;
    /**
     * Value of the first level of the application type; "1" shows the declare-condition rows and
     * "0" hides them, and it is also passed to the application-number picker.
     */
    private String type1;
    /**
     * Value of the second level of the application type; it filters the declare conditions
     * requested from the presenter.
     */
    private String type2;
    /**
     * Labels of the two application-type levels, shown concatenated in one row and written back by
     * saveData together with type1 and type2.
     */
    private String typeName1;
    private String typeName2;
    /**
     * Current work unit picked on the company screen or loaded from basic info; saveData only
     * overwrites the stored company when both corp and corpId are non-empty.
     */
    private String corp;
    private String corpId;
    /**
     * Declare condition picked on the condition screen. It is reset to null whenever the
     * application type changes, so saveData then keeps the value in basic info, which
     * isDeclareConditions has cleared.
     */
    private String declareId;
    private String declareName;
    /**
     * Declare-condition list, refilled on each request because its content depends on type2.
     */
    private List<DictEntits> dictEntits1 = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.house_apply_allowance_one_fragment;
    }

    @Override
    public void handleSavedInstanceState(@Nullable Bundle savedInstanceState) {
        // Restores the entity under the key "previewAppley" when a saved state holds one;
        // otherwise the entity given to newInstance is kept.
        super.handleSavedInstanceState(savedInstanceState);
        if(savedInstanceState != null && null != savedInstanceState.getSerializable("previewAppley")) {
            allowanceApplyEntity = (HouseAllowanceApplyEntity) savedInstanceState.getSerializable("previewAppley");
        }
    }

    /**
     *
     * @param allowanceApplyEntity 申请信息
     */
    public static HouseApplyAllowanceOneFragment newInstance(HouseAllowanceApplyEntity allowanceApplyEntity) {
        Bundle args = new Bundle();
        HouseApplyAllowanceOneFragment fragment = new HouseApplyAllowanceOneFragment();
        // The entity is handed over through a field, not through the arguments bundle, which stays
        // empty; after recreation only handleSavedInstanceState can bring it back.
        fragment.allowanceApplyEntity = allowanceApplyEntity;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View parent, Bundle savedState) {
        titleView = parent.findViewById(R.id.common_title_view);
        // The shared title view is registered before setTitle so that the title text lands on it.
        initTitleView(titleView);
        setTitle("生活津贴申请");

        lvtName = parent.findViewById(R.id.lvt_name);//姓名
        lvtCertificateCategory = parent.findViewById(R.id.lvt_certificate_category);//证件类别
        lvtIdNumber = parent.findViewById(R.id.lvt_id_number);//证件号码
        lvtSex = parent.findViewById(R.id.lvt_sex);//性别
        lvtDateBirth = parent.findViewById(R.id.lvt_date_birth);//出生年月
        lvtHighestSchooling = parent.findViewById(R.id.lvt_highest_schooling);//最高学历
        lvtHighestDegree = parent.findViewById(R.id.lvt_highest_degree);//最高学位
        lvtGraduateSchool = parent.findViewById(R.id.lvt_graduate_school);//毕业院校
        lvtPhone = parent.findViewById(R.id.lvt_phone);//联系电话
        lvtSkillLevel = parent.findViewById(R.id.lvt_skill_level);//技能级别
        lvtslGainsTime = parent.findViewById(R.id.lvt_sl_gains_time);//技能级别获取时间
        lvtProfessial = parent.findViewById(R.id.lvt_professial);//从事专业
        lvtHighestHonor = parent.findViewById(R.id.lvt_highest_honor);//最高荣誉
        lvthhGainsTime = parent.findViewById(R.id.lvt_hh_gains_time);//最高荣誉获取时间
        lvtApplicationType = parent.findViewById(R.id.lvt_application_type);//申报类型
        lvtDeclareConditions = parent.findViewById(R.id.lvt_declare_conditions);//申报条件
        lvtDeclareConditionsTime = parent.findViewById(R.id.lvt_declare_conditions_time);//申报条件获取时间
        lvtIsPermanentResidence = parent.findViewById(R.id.lvt_is_permanent_residence);//是否为常住户籍
        lvtWorkingHours = parent.findViewById(R.id.lvt_working_hours);//参加工作时间
        lvtApplicationNumber = parent.findViewById(R.id.lvt_application_number);//申报次数
        lvtTalentType = parent.findViewById(R.id.lvt_talent_type);//人才引项目类型
        lvtFormerWorkUnit = parent.findViewById(R.id.lvt_former_work_unit);//原工作单位
        lvtCurrentWorkUnit = parent.findViewById(R.id.lvt_current_work_unit);//现工作单位
        tvSaveAndNext = parent.findViewById(R.id.tv_save_and_next);//下一步按钮
    }

    /**
     * 初始化 赋值
     */
    @Override
    public void setData() {
        // Nothing is shown when there is no entity or no basic info; the rows keep their layout
        // defaults.
        if(allowanceApplyEntity != null){
            HouseAllowanceInfoEntity infoData = allowanceApplyEntity.getBasicInfo();

            if(infoData != null) {

                lvtName.setText(infoData.getUserName());

                lvtIdNumber.setText(infoData.getCredentialsNo());
                // isIDCard fills gender and birth date for the stored credential type first, then
                // isIdCard may replace the ID number with the verified one. An empty stored type
                // counts as the default ID-card case whenever verified info holds an ID card.
                isIDCard(infoData.getCredentialsType(),infoData);
                isIdCard(infoData.getCredentialsType(),infoData);

                lvtCertificateCategory.setText(infoData.getCredentialsTypeName());

                lvtHighestSchooling.setText(infoData.getEducationName());

                lvtHighestDegree.setText(infoData.getDegreeName());

                lvtGraduateSchool.setText(infoData.getGraduatedSchool());

                lvtPhone.setText(infoData.getMobile());

                lvtSkillLevel.setText(infoData.getSkillLevelNamey());

                lvtslGainsTime.setText(infoData.getSkillObtainTime());

                lvtProfessial.setText(infoData.getProfession());

                lvtHighestHonor.setText(infoData.getHighestHonor());

                lvthhGainsTime.setText(infoData.getHonorObtainTime());

                typeName1 = infoData.getApplyTypeOneName();
                typeName2 = infoData.getApplyTypeTwoName();
                type1 = infoData.getApplyTypeOne();
                type2 = infoData.getApplyTypeTwo();
                // The empty second argument only sets the visibility of the condition rows and
                // keeps the stored condition, unlike a new type choice, which passes "empty" to
                // clear it.
                isDeclareConditions(type1,"");
                lvtApplicationType.setText(typeName1+typeName2);

                lvtDeclareConditions.setText(infoData.getApplyConditionName());

                lvtDeclareConditionsTime.setText(infoData.getApplyConditionAcquisitionTime());

                lvtIsPermanentResidence.setText(infoData.getIsPermanentResidenceName());

                // An empty stored application count is shown as "第一次", the same label saveData
                // writes when no count was picked.
                lvtApplicationNumber.setText(TextUtils.isEmpty(infoData.getApplyNumberName()) ? "第一次" :infoData.getApplyNumberName());

                lvtTalentType.setText(infoData.getTalentTypeName());
                // Sets the title of the work-time row from the stored talent type before the work
                // time itself is filled in.
                setFormerWorkUnit(infoData.getTalentType());

                lvtWorkingHours.setText(infoData.getWorkTime());

                lvtFormerWorkUnit.setText(infoData.getPreWorkUnit());

                // Copies the stored company into the fields so that saving without opening the
                // company picker writes the same company back.
                corp = infoData.getCorpName();
                corpId = infoData.getCorpId();
                lvtCurrentWorkUnit.setText(corp);
            }
        }

    }

    @Override
    public void onStart() {
        // On every start the page asks for the attachment config keyed "lifeAllowanceInfoAttch",
        // marks itself as page 1, and registers the callback that decides where to go after the
        // activity finishes applying.
        super.onStart();

        // 获取下一页material数据
        presenter.getMatter("lifeAllowanceInfoAttch");
        // 标记第一页
        ((HouseAllowanceApplyActivity) getHoldingActivity()).page(1);
        // 标记回退后的处理
        ((HouseAllowanceApplyActivity) getHoldingActivity()).setApplySuccessListener(new HouseAllowanceApplyActivity.AllowanceApplySuccessListener() {
            @Override
            public void success(@NotNull String message, int page) {
                // Page 0 is set by the back dialog, so a result of "no" there closes this page.
                // Page 5 is ignored. Any other page, such as the 1 set in onStart, pushes the
                // second page with the attachments fetched so far.
                if(page == 0){
                    if("no".equals(message)){
                        finish();
                    }
                }else if(page == 5){

                }else{
                    if("no".equals(message)){
                        // matterInfo is only filled if the onStart request has returned by then;
                        // otherwise the second page receives an empty list.
                        addFragment(HouseApplyAllowanceTwoFragment.newInstance(matterInfo,allowanceApplyEntity));
                        showToast("保存成功");
                    }
                }
            }
        });
    }

    /**
     * 返回标题栏按钮
     */
    private void setDialog(){
        // Confirmation shown for the title-bar back button; cancelling only dismisses it, while
        // confirming saves the form and leaves.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("还未提交申请，返回也会保存之前已填写的资料，确定要返回吗？");
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((HouseAllowanceApplyActivity) getHoldingActivity()).page(0);//第一页
                // Saves before leaving, so data typed on this page is kept in the shared entity
                // even though the application is not submitted.
                saveData(applyDialogs);
                ((HouseAllowanceApplyActivity) getHoldingActivity()).matterInfos(new ArrayList<MatterConfigResDictListDto>());
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no");//没有提交
            }
        });
        builder.show();
    }

    @Override
    public void setEvent() {
        // The handlers below capture this basic-info object and change it directly, e.g.
        // credential type, gender and birth date, before saveData runs.
        final HouseAllowanceInfoEntity infoData = allowanceApplyEntity.getBasicInfo();

        // The dialog helper holds the fragment through a weak reference and shows its pickers on
        // the child fragment manager.
        applyDialogs = new HouseAllowanceApplyDialogs(new WeakReference<>(this),this.getChildFragmentManager());

        //下一页
        tvSaveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存到预览中并申请
                saveData(applyDialogs);
                ((HouseAllowanceApplyActivity) getHoldingActivity()).matterInfos(new ArrayList<MatterConfigResDictListDto>());
                // 提交
                ((HouseAllowanceApplyActivity) getHoldingActivity()).apply("no");
            }
        });
        //证件类型
        RxView.clicks(lvtCertificateCategory).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // After a credential type is picked, it is stored in basic info and the gender,
                // birth date and ID number rows are recomputed for that type.
                applyDialogs.showCategoryDialog(lvtCertificateCategory.getContentTextView(), new DictSelectListener3() {
                    @Override
                    public void onSelect(@NotNull DictEntity dict) {
                            if(infoData != null) {
                                infoData.setCredentialsType(dict.getValue());
                                infoData.setCredentialsTypeName(dict.getLabel());
                                isIDCard(dict.getValue(), infoData);
                                isIdCard(dict.getValue(), infoData);
                            }
                    }
                });
            }
        });
        //性别
        RxView.clicks(lvtSex).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                if(infoData != null) {
                    // Gender can only be picked when the credential type is not "1"; for an ID
                    // card it is taken from verified info or from the number, and isSex hides the
                    // row's arrow.
                    if(!("1".equals(infoData.getCredentialsType()))) {
                        applyDialogs.showSexDialog(lvtSex.getContentTextView());
                    }
                }
            }
        });
        //出生年月
        RxView.clicks(lvtDateBirth).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                if(infoData != null) {
                    // Birth date follows the same rule as gender: it is editable only for
                    // credential types other than "1".
                    if(!("1".equals(infoData.getCredentialsType()))) {
                        applyDialogs.showDateBirthDialog(lvtDateBirth.getContentTextView());
                    }
                }
            }
        });

        //最高学历
        RxView.clicks(lvtHighestSchooling).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
            applyDialogs.showHighestSchoolDialog(lvtHighestSchooling.getContentTextView());
            }
        });

        //最高学位
        RxView.clicks(lvtHighestDegree).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showHighestDegreeDialog(lvtHighestDegree.getContentTextView(),null);
            }
        });

        //技能级别
        RxView.clicks(lvtSkillLevel).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showSkillLevelDialog(lvtSkillLevel.getContentTextView());
            }
        });

        //技能级别获取时间
        RxView.clicks(lvtslGainsTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showgSlGainsTimeDialog(lvtslGainsTime.getContentTextView());
            }
        });

        //最高荣誉获取时间
        RxView.clicks(lvthhGainsTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showgHhGainsTimeDialog(lvthhGainsTime.getContentTextView());
            }
        });

        //申报类型
        RxView.clicks(lvtApplicationType).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // The wheel opens at the current type1 and type2. Picking shows both labels
                // joined, stores both levels, drops any chosen declare condition, and passes
                // "empty" so isDeclareConditions clears the stored condition too.
                TakeAddrWheelHelper wheelHelper = new TakeAddrWheelHelper(getChildFragmentManager(),HouseApplyAllowanceOneFragment.this);
                wheelHelper.setInitDefault3(type1, type2).setOnSelectedCompleteListener5(new TakeEducationDialog.OnSelectedComplete2() {
                    @Override
                    public void selectedDatas(EducationEntity house, EducationEntity home) {
                        lvtApplicationType.setText(house.getLabel() + home.getLabel());
                        type1 = house.getValue();
                        type2 = home.getValue();
                        typeName1 = house.getLabel();
                        typeName2 = home.getLabel();
                        declareId = null;
                        declareName = null;
                        isDeclareConditions(type1,"empty");
                    }
                }).show5();
            }
        });

        //申报条件
        RxView.clicks(lvtDeclareConditions).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
              // The condition list is requested for the second-level type; the screen opens from
              // setDictListDeclare once the presenter answers.
              presenter.getDictListDeclare("lifeAllowanceApplyConditional",type2);
            }
        });

        //申报获取时间
        RxView.clicks(lvtDeclareConditionsTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showDeclareConditionsTimeDialog(lvtDeclareConditionsTime.getContentTextView());
            }
        });

        //是否为常住户籍
        RxView.clicks(lvtIsPermanentResidence).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showIsPermanentResidenceDialog(lvtIsPermanentResidence.getContentTextView());
            }
        });

        //参加工作时间
        RxView.clicks(lvtWorkingHours).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showWorkingHoursDialog(lvtWorkingHours.getContentTextView());
            }
        });

        //申报次数
        RxView.clicks(lvtApplicationNumber).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // The first-level type is passed along so the application-count picker can depend
                // on it.
                applyDialogs.showApplicationNumberDialog(lvtApplicationNumber.getContentTextView(),type1);
            }
        });

        //人才引项目类型
        RxView.clicks(lvtTalentType).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showImportTypeDialog(lvtTalentType.getContentTextView(), new DictSelectListener3() {
                    @Override
                    public void onSelect(@NotNull DictEntity dict) {
                        // A new talent type immediately changes the title of the work-time row
                        // through setFormerWorkUnit.
                        setFormerWorkUnit(dict.getValue());
                    }
                });
            }
        });

        //现工作单位
        RxView.clicks(lvtCurrentWorkUnit).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // The first click fetches the companies and the list screen opens from
                // setDictList; later clicks open the screen at once with the cached list.
                if (dictEntits.isEmpty()) {
                    presenter.getDictList();
                } else {
                    toSelectCorp((Serializable) dictEntits);
                }
            }
        });

        //身份证号码
        lvtIdNumber.getContentTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an ID-card type with at least 14 characters, characters 6–13 become the
                // birth date: if they read 19900102, the date is "1990-01-02".
                if("1".equals(infoData.getCredentialsType()) && !TextUtils.isEmpty(s) && s.toString().length() >= 14){
                    String birthDate;
                    birthDate = s.toString().substring(6, 10)+"-"+s.toString().substring(10, 12)+"-"+s.toString().substring(12, 14);
                    infoData.setBirthDate(birthDate);

                }
                // Runs after every edit so that, for an ID-card type without verified ID-card
                // data, gender and birth date follow the number as it is typed.
                isIDCard(infoData.getCredentialsType(),infoData);

            }
        });

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialog();
            }
        });
    }

    /**
     * 是否默认身份证
     * @param type 证件类型
     */
    private void isIDCard(String type,HouseAllowanceInfoEntity entity){
        // Verified info decides the branch: its credential type and the selected type are each
        // checked against "1", which gives four combinations.
        HouseAllowanceVerifiedInfoEntity infoEntity = allowanceApplyEntity.getVerifiedInfo();
        if("1".equals(infoEntity.getCredentialsType()) && "1".equals(type)){
            //默认身份证
            isSex("woman".equals(infoEntity.getSex().toLowerCase()) ? "女" : "男","no");//性别
            lvtIdNumber.getContentTextView().clearFocus();
            isBirthDate(infoEntity.getBirthDate(),"no");//出生年月
            entity.setGender(infoEntity.getSex().toLowerCase());
            entity.setBirthDate(infoEntity.getBirthDate());
        }else if(!("1".equals(infoEntity.getCredentialsType())) && "1".equals(type)){
            //身份证
            lvtIdNumber.getContentTextView().requestFocus();
            // Only the verified type is not an ID card: the typed number is parsed, and focus goes
            // to it for entry.
            String id = lvtIdNumber.getText().toString().trim();

            // 验证是否为合法身份证
            if(!(TextUtils.isEmpty(id)) && RegexUtils.isIDCard18(id) || RegexUtils.isIDCard15(id)){
                // 18位取第17位、15位取第15位，奇数为男，偶数为女
                boolean isId18 = id.length() == 18;
                // Gender digit index: 16 for an 18-character number, 14 for a 15-character one. An
                // odd digit gives "男"/"man" and an even one "女"/"woman"; e.g. digit 7 gives "man".
                int sexIndex = isId18 ? 16 : 14;
                if(Integer.valueOf(id.substring(sexIndex,sexIndex + 1)) % 2 == 1){
                    isSex("男","no");//性别
                    entity.setGender("man");
                }else{
                    isSex("女","no");//性别
                    entity.setGender("woman");
                }
                // An 18-character number keeps a four-digit year from characters 6–9; a
                // 15-character number has a two-digit year at 6–7 and gets the prefix "19", so
                // "85" becomes "1985".
                String birthDate = isId18
                        ? id.substring(6,10)+"-"+id.substring(10,12)+"-"+id.substring(12,14)
                        : "19"+id.substring(6,8)+"-"+id.substring(8,10)+"-"+id.substring(10,12);
                isBirthDate(birthDate,"no");//出生年月
                entity.setBirthDate(birthDate);
            }else{
                // Numbers that do not pass the check blank both the rows and the entity, so no
                // stale gender or date stays after the number changes.
                isSex("","no");//性别
                isBirthDate("","no");//出生年月
                entity.setGender("");
                entity.setBirthDate("");
            }
        }else if("1".equals(infoEntity.getCredentialsType()) && !("1".equals(type))){
            // Verified data is an ID card but the selected type is not "1": an empty type is
            // treated like the default ID card and uses the verified values.
            if(TextUtils.isEmpty(type)) {
                //默认身份证-其他
                isSex("woman".equals(infoEntity.getSex().toLowerCase()) ? "女" : "男", "no");//性别
                isBirthDate(infoEntity.getBirthDate(), "no");//出生年月
                lvtIdNumber.getContentTextView().clearFocus();
                entity.setGender(infoEntity.getSex().toLowerCase());
                entity.setBirthDate(infoEntity.getBirthDate());
            }else{
                //选择非身份证时回显
                isSex("woman".equals(entity.getGender().toLowerCase()) ? "女" : "男", "yes");//性别
                isBirthDate(entity.getBirthDate(), "yes");//出生年月
                lvtIdNumber.getContentTextView().requestFocus();
                entity.setGender(entity.getGender());
                entity.setBirthDate(entity.getBirthDate());
            }
        }else if(!("1".equals(infoEntity.getCredentialsType())) && !("1".equals(type))) {
            // Neither type is an ID card: the stored values are shown as editable only once a type
            // is set; an empty type leaves the rows untouched.
            if(!(TextUtils.isEmpty(type))) {
                //回显
                isSex("woman".equals(entity.getGender().toLowerCase()) ? "女" : "男", "yes");//性别
                isBirthDate(entity.getBirthDate(), "yes");//出生年月
                lvtIdNumber.getContentTextView().requestFocus();
                entity.setGender(entity.getGender());
                entity.setBirthDate(entity.getBirthDate());
            }
        }

    }

    /**
     * 是否默认证件号码
     * @param type 证件类型
     */
    private void isIdCard(String type,HouseAllowanceInfoEntity entity){
        HouseAllowanceVerifiedInfoEntity infoEntity = allowanceApplyEntity.getVerifiedInfo();
        // The ID number is prefilled from verified data only when verified info is an ID card and
        // the selected type is "1" or empty; in every other case the typed number stays.
        if("1".equals(infoEntity.getCredentialsType()) && "1".equals(type)){
            lvtIdNumber.setText(infoEntity.getIdcardNo());
        }else if("1".equals(infoEntity.getCredentialsType()) && !("1".equals(type))){
            if(TextUtils.isEmpty(type)) {
                lvtIdNumber.setText(infoEntity.getIdcardNo());
            }
        }

    }

    /**
     * 是否显示申报条件
     * @param type 申报类型
     * @param back 为"empty"时清空已选申报条件
     */
    private void isDeclareConditions(String type,String back){
        // Type "1" shows the condition and condition-time rows; back set to "empty" also clears
        // the shown condition and the id and name stored in basic info.
        if(!(TextUtils.isEmpty(type)) && type.equals("1")){
            lvtDeclareConditions.setVisibility(View.VISIBLE);
            lvtDeclareConditionsTime.setVisibility(View.VISIBLE);
            if(!(TextUtils.isEmpty(back)) && back.equals("empty")){
                lvtDeclareConditions.setText("");
                allowanceApplyEntity.getBasicInfo().setApplyConditionId("");
                allowanceApplyEntity.getBasicInfo().setApplyConditionName("");
            }
        }else if(!(TextUtils.isEmpty(type)) && type.equals("0")){
            // Type "0" hides the condition rows and clears the application count in both the row
            // and basic info, so saveData then falls back to "1"/"第一次".
            lvtDeclareConditions.setVisibility(View.GONE);
            lvtDeclareConditionsTime.setVisibility(View.GONE);
            lvtApplicationNumber.setText("");
            allowanceApplyEntity.getBasicInfo().setApplyNumberName("");
            allowanceApplyEntity.getBasicInfo().setApplyNumber("");
        }else{
            // Empty or any other type only hides the condition rows and leaves the stored data
            // alone.
            lvtDeclareConditions.setVisibility(View.GONE);
            lvtDeclareConditionsTime.setVisibility(View.GONE);
        }
    }

    /**
     * 是否有下拉按钮
     * @param title 出生年月
     * @param back 为"no"时不显示下拉箭头
     */
    private void isBirthDate(String title,String back){
        // "no" shows a read-only look: no drawable and zero padding. Any other value adds the
        // arrow drawable at the end with 5 px padding, marking the row as pickable.
        if(!(TextUtils.isEmpty(back)) && "no".equals(back)){
            lvtDateBirth.setText(title);
            lvtDateBirth.getContentTextView().setCompoundDrawablePadding(0);
            lvtDateBirth.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }else {
            lvtDateBirth.setText(title);
            lvtDateBirth.getContentTextView().setCompoundDrawablePadding(5);
            lvtDateBirth.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.public_arrow1,0);
        }

    }

    /**
     * 是否有下拉按钮
     * @param title 性别
     * @param back 为"no"时不显示下拉箭头
     */
    private void isSex(String title, String back){
        // Same display rule as isBirthDate, applied to the gender row.
        if(!(TextUtils.isEmpty(back)) && "no".equals(back)){
            lvtSex.setText(title);
            lvtSex.getContentTextView().setCompoundDrawablePadding(0);
            lvtSex.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }else{
            lvtSex.setText(title);
            lvtSex.getContentTextView().setCompoundDrawablePadding(5);
            lvtSex.getContentTextView().setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.public_arrow1,0);
        }

    }

    /**
     * 选择企业
     * @param enterpriseList 企业列表
     */
    private void toSelectCorp(Serializable enterpriseList) {
        Intent intent = new Intent(getHoldingActivity(), HouseApplyInfoThreeEmployActivity.class);
        intent.putExtra("list", enterpriseList);
        // Both list screens use request code 1, and each call registers a fresh result listener,
        // so the result is handled by the listener of the screen opened last.
        startActivityForResult(intent,1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK is handled; the chosen company is stored in corp and corpId
                    // for saveData and shown in the row, while a cancel keeps the previous
                    // company.
                    dictEntity = (DictEntits) data.getSerializableExtra("corp");
                    corpId = dictEntity.getValue();
                    corp = dictEntity.getLabel();
                    lvtCurrentWorkUnit.setText(corp);
                }
            }
        });
    }

    /**
     * 选择申报条件
     * @param declareList 申报条件列表
     */
    private void toSelectDeclare(Serializable declareList) {
        Intent intent = new Intent(getHoldingActivity(), HouseAllowanceDeclareActivity.class);
        intent.putExtra("list1", declareList);
        startActivityForResult(intent,1);
        setActivityResultListener(new OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    // Fills declareId and declareName, which saveData prefers over the stored
                    // condition once both are non-empty.
                    dictEntity1 = (DictEntits) data.getSerializableExtra("declare");
                    declareId = dictEntity1.getValue();
                    declareName = dictEntity1.getLabel();
                    lvtDeclareConditions.setText(declareName);
                }
            }
        });
    }

    /**
     * 根据人才引项目类型设置工作时间标题
     * @param type 人才引项目类型
     */
    private void setFormerWorkUnit(String type){
        // Talent type "0" gives the work-time row one title; every other value, including null,
        // gives the other.
        if("0".equals(type)){
            lvtWorkingHours.getTitleTextView().setText("何时来萧工作");
        }else{
            lvtWorkingHours.getTitleTextView().setText("何时参加工作");
        }
    }

    /**
     * 数据保存到预览实体对象里
     */
    private void saveData(HouseAllowanceApplyDialogs applyDialogs) {
        // Does nothing without basic info. Otherwise each field prefers a picker choice from
        // applyDialogs, then the value already stored, then a default; text rows are read straight
        // from their views.
        HouseAllowanceInfoEntity infoData = allowanceApplyEntity.getBasicInfo();

        if(infoData != null){
            //姓名
            infoData.setUserName(!(TextUtils.isEmpty(infoData.getUserName())) ? infoData.getUserName() : "");

            //性别
            if(applyDialogs.getSex() != null) {
                // A picked gender is stored lower-cased; without a pick the stored gender is kept,
                // and "man" is used when both are empty.
                infoData.setGender(!(TextUtils.isEmpty(applyDialogs.getSex().getValue().toLowerCase())) ? applyDialogs.getSex().getValue().toLowerCase() : "man");
            }else{
                infoData.setGender(!(TextUtils.isEmpty(infoData.getGender())) ? infoData.getGender() : "man");
            }

            //出生年月
            if(!(TextUtils.isEmpty(applyDialogs.getDateBirth()))) {
                // A picked birth date wins; otherwise the date already in basic info is kept,
                // which may come from verified data or from the parsed ID number.
                infoData.setBirthDate(applyDialogs.getDateBirth());
            }else{
                infoData.setBirthDate(!(TextUtils.isEmpty(infoData.getBirthDate())) ? infoData.getBirthDate() : "");
            }

            //证件类型
            if (applyDialogs.getCategory() != null) {
                infoData.setCredentialsType(!(TextUtils.isEmpty(applyDialogs.getCategory().getValue())) ? applyDialogs.getCategory().getValue() : "");
                infoData.setCredentialsTypeName(!(TextUtils.isEmpty(applyDialogs.getCategory().getLabel())) ? applyDialogs.getCategory().getLabel() : "");
            } else {
                infoData.setCredentialsType(!(TextUtils.isEmpty(infoData.getCredentialsType())) ? infoData.getCredentialsType() : "");
                infoData.setCredentialsTypeName(!(TextUtils.isEmpty(infoData.getCredentialsTypeName())) ? infoData.getCredentialsTypeName() : "");
            }

            //身份证号码
            String number = lvtIdNumber.getText().toString().trim();
            // The number is trimmed before it is stored; school, profession and former work unit
            // below are stored without trimming.
            infoData.setCredentialsNo(TextUtils.isEmpty(number) ? "" : number);

            //最高学历
            if (applyDialogs.getHighestSchool() != null) {
                infoData.setEducation(!(TextUtils.isEmpty(applyDialogs.getHighestSchool().getValue())) ? applyDialogs.getHighestSchool().getValue() : "");
                infoData.setEducationName(!(TextUtils.isEmpty(applyDialogs.getHighestSchool().getLabel())) ? applyDialogs.getHighestSchool().getLabel() : "");
            } else {
                infoData.setEducation(!(TextUtils.isEmpty(infoData.getEducation())) ? infoData.getEducation() : "");
                infoData.setEducationName(!(TextUtils.isEmpty(infoData.getEducationName())) ? infoData.getEducationName() : "");
            }

            //最高学位
            if (applyDialogs.getHighestDegree() != null) {
                infoData.setDegree(!(TextUtils.isEmpty(applyDialogs.getHighestDegree().getValue())) ? applyDialogs.getHighestDegree().getValue() : "");
                infoData.setDegreeName(!(TextUtils.isEmpty(applyDialogs.getHighestDegree().getLabel())) ? applyDialogs.getHighestDegree().getLabel() : "");
            } else {
                infoData.setDegree(!(TextUtils.isEmpty(infoData.getDegree())) ? infoData.getDegree() : "");
                infoData.setDegreeName(!(TextUtils.isEmpty(infoData.getDegreeName())) ? infoData.getDegreeName() : "");
            }

            //毕业院校
            String school = lvtGraduateSchool.getText().toString();
            infoData.setGraduatedSchool(TextUtils.isEmpty(school) ? "" : school);

            //联系电话
            String tel = lvtPhone.getText().toString().trim();
            infoData.setMobile(TextUtils.isEmpty(tel) ? "" : tel);

            //技能级别
            if (applyDialogs.getSkillLevel() != null) {
                infoData.setSkillLevel(!(TextUtils.isEmpty(applyDialogs.getSkillLevel().getValue())) ? applyDialogs.getSkillLevel().getValue() : "");
                infoData.setSkillLevelNamey(!(TextUtils.isEmpty(applyDialogs.getSkillLevel().getLabel())) ? applyDialogs.getSkillLevel().getLabel() : "");
            } else {
                infoData.setSkillLevel(!(TextUtils.isEmpty(infoData.getSkillLevel())) ? infoData.getSkillLevel() : "");
                infoData.setSkillLevelNamey(!(TextUtils.isEmpty(infoData.getSkillLevelNamey())) ? infoData.getSkillLevelNamey() : "");
            }

            //技能级别获取时间
            infoData.setSkillObtainTime(!(TextUtils.isEmpty(applyDialogs.getSlGainsTime())) ? applyDialogs.getSlGainsTime() : (!(TextUtils.isEmpty(infoData.getSkillObtainTime())) ? infoData.getSkillObtainTime() : ""));

            //从事专业
            String professional = lvtProfessial.getText().toString();
            infoData.setProfession(TextUtils.isEmpty(professional) ? "" : professional);

            //申报类型
            if(!(TextUtils.isEmpty(type1)) && !(TextUtils.isEmpty(type2))) {
                    // The application type is only replaced when both levels are set; otherwise
                    // the stored values are written back unchanged.
                    infoData.setApplyTypeOne(type1);
                    infoData.setApplyTypeTwo(type2);
                    infoData.setApplyTypeOneName(typeName1);
                    infoData.setApplyTypeTwoName(typeName2);
            }else {
                infoData.setApplyTypeOne(infoData.getApplyTypeOne());
                infoData.setApplyTypeTwo(infoData.getApplyTypeTwo());
                infoData.setApplyTypeOneName(infoData.getApplyTypeOneName());
                infoData.setApplyTypeTwoName(infoData.getApplyTypeTwoName());
            }

            //申报条件
            if(!(TextUtils.isEmpty(declareId)) && !(TextUtils.isEmpty(declareName))) {
                // A condition picked on this page replaces the stored one only when it has both id
                // and name; otherwise the stored condition, possibly cleared by
                // isDeclareConditions, is kept.
                infoData.setApplyConditionId(declareId);
                infoData.setApplyConditionName(declareName);
            }else {
                infoData.setApplyConditionId(!(TextUtils.isEmpty(infoData.getApplyConditionId())) ? infoData.getApplyConditionId() : "");
                infoData.setApplyConditionName(!(TextUtils.isEmpty(infoData.getApplyConditionName())) ? infoData.getApplyConditionName() : "");
            }

            //申报条件获取时间
            infoData.setApplyConditionAcquisitionTime(!(TextUtils.isEmpty(applyDialogs.getDeclareConditionsTime())) ? applyDialogs.getDeclareConditionsTime() : (!(TextUtils.isEmpty(infoData.getApplyConditionAcquisitionTime())) ? infoData.getApplyConditionAcquisitionTime() : ""));

            //是否为常住户籍
            if (applyDialogs.getIsPermanentResidence() != null) {
                infoData.setIsPermanentResidence(!(TextUtils.isEmpty(applyDialogs.getIsPermanentResidence().getValue())) ? applyDialogs.getIsPermanentResidence().getValue() : "");
                infoData.setIsPermanentResidenceName(!(TextUtils.isEmpty(applyDialogs.getIsPermanentResidence().getLabel())) ? applyDialogs.getIsPermanentResidence().getLabel() : "");
            } else {
                infoData.setIsPermanentResidence(!(TextUtils.isEmpty(infoData.getIsPermanentResidence())) ? infoData.getIsPermanentResidence() : "");
                infoData.setIsPermanentResidenceName(!(TextUtils.isEmpty(infoData.getIsPermanentResidenceName())) ? infoData.getIsPermanentResidenceName() : "");
            }

            //申报次数
            if (applyDialogs.getApplicationNumber() != null) {
                infoData.setApplyNumber(!(TextUtils.isEmpty(applyDialogs.getApplicationNumber().getValue())) ? applyDialogs.getApplicationNumber().getValue() : "");
                infoData.setApplyNumberName(!(TextUtils.isEmpty(applyDialogs.getApplicationNumber().getLabel())) ? applyDialogs.getApplicationNumber().getLabel() : "");
            } else {
                // Without a picked count and with nothing stored, the count defaults to "1" with
                // the label "第一次", matching what setData shows.
                infoData.setApplyNumber(!(TextUtils.isEmpty(infoData.getApplyNumber())) ? infoData.getApplyNumber() : "1");
                infoData.setApplyNumberName(!(TextUtils.isEmpty(infoData.getApplyNumberName())) ? infoData.getApplyNumberName() : "第一次");
            }

            //人才引项目类型
            if (applyDialogs.getImportType() != null) {
                infoData.setTalentType(!(TextUtils.isEmpty(applyDialogs.getImportType().getValue())) ? applyDialogs.getImportType().getValue() : "");
                infoData.setTalentTypeName(!(TextUtils.isEmpty(applyDialogs.getImportType().getLabel())) ? applyDialogs.getImportType().getLabel() : "");
            } else {
                infoData.setTalentType(!(TextUtils.isEmpty(infoData.getTalentType())) ? infoData.getTalentType() : "");
                infoData.setTalentTypeName(!(TextUtils.isEmpty(infoData.getTalentTypeName())) ? infoData.getTalentTypeName() : "");
            }
            //参加工作时间
            infoData.setWorkTime(!(TextUtils.isEmpty(applyDialogs.getWorkingHours())) ? applyDialogs.getWorkingHours() : (!(TextUtils.isEmpty(infoData.getWorkTime())) ? infoData.getWorkTime() : ""));

            //原工作单位
            String formerWorkUnit  = lvtFormerWorkUnit.getText().toString();
            infoData.setPreWorkUnit(TextUtils.isEmpty(formerWorkUnit) ? "" : formerWorkUnit);

            //现工作单位
            if(!(TextUtils.isEmpty(corpId)) && !(TextUtils.isEmpty(corp))) {
                // The company is replaced only when both its id and name are known; otherwise the
                // stored company stays, or empty strings are written.
                infoData.setCorpId(corpId);
                infoData.setCorpName(corp);
            }else {
                infoData.setCorpId(!(TextUtils.isEmpty(infoData.getCorpId())) ? infoData.getCorpId() : "");
                infoData.setCorpName(!(TextUtils.isEmpty(infoData.getCorpName())) ? infoData.getCorpName() : "");
            }
        }

    }

    @Override
    public void setDictList(List<DictEntits> dictList) {
        // The results are appended without clearing; the click handler fetches only while this
        // list is empty, so it is filled once and then the company screen opens.
        dictEntits.addAll(dictList);
        toSelectCorp((Serializable) dictEntits);
    }

    @Override
    public void setDictListDeclare(List<DictEntits> dictList) {
        // Cleared before filling because each request may return conditions for a different
        // second-level type.
        dictEntits1.clear();
        dictEntits1.addAll(dictList);
        toSelectDeclare((Serializable) dictEntits1);
    }

    @Override
    public void setMatterInfo(List<MatterConfigResDictListDto> data) {
        // Replaces the attachment list each time onStart asks again, so the second page receives
        // only the latest answer.
        matterInfo.clear();
        matterInfo.addAll(data);
    }

    /**
     * Left empty because the presenter is created in the field initializer and already holds this
     * view.
     */
    @Override
    public void setPresenter(ApplyEnployAllowanceContract.Presenter presenter) {

    }
}
