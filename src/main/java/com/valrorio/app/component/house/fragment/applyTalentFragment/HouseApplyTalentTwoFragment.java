/*
 * Runs the second page of an F-category talent certification form, covering education, degree, job
 * title, qualification, declaration condition and intended use, all kept in the education info of
 * a shared HouseTalentApplyEntity. newInstance hands over the matter list and entity, initView
 * binds the views, setData copies stored values into them, and setEvent wires each picker field to
 * a dialog in HouseTalentApplyDialogs, which remembers the last choice. saveData writes picked
 * values or typed text back into that same education info object before the host activity is asked
 * to apply with "no". The success listener registered in onStart then pushes the third page, which
 * receives the same entity and matter list.
 */
package com.valrorio.app.component.house.fragment.applyTalentFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper;
import com.valrorio.app.component.common.dialog.wheel.TakeEducationDialog;
import com.valrorio.app.component.common.entitiy.DictEntity;
import com.valrorio.app.component.common.entitiy.EducationEntity;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity;
import com.valrorio.app.component.house.entity.HouseTalentEducationInfoEntity;
import com.valrorio.app.component.house.fragment.framework.ApplyFragment;
import com.valrorio.app.component.house.utils.DictSelectListener1;
import com.valrorio.app.component.house.utils.HouseTalentApplyDialogs;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 人才认定申请 第二页
 */

public class HouseApplyTalentTwoFragment extends ApplyFragment {
    /**
     * Filled only in newInstance; forwarded unchanged to the activity when going back and to the
     * third page when going forward.
     */
    private List<MatterConfigResDictListDto> matterInfo = new ArrayList<>();
    private TitleView titleView;
    private LineViewText lvtHighestSchool;
    private LineViewClearEdit lvtMajor;
    private LineViewClearEdit lvtGraduatedFromSchool;
    private LineViewText lvtGraduationTime;
    private LineViewText lvtHighestDegree;
    private LineViewClearEdit lvtWhatLearnProfessional;
    private LineViewClearEdit lvtAwardedUnit;
    private LineViewText lvtAwardedTime;
    private LineViewText lvtTheTitle;
    private LineViewText lvtTimeEligibility;
    private LineViewText lvtEchnology;
    private LineViewClearEdit lvtSkills;
    private LineViewText lvtCategoryApplication;
    private LineViewText lvtDeclareConditions;
    private LineViewClearEdit lvtTopAward;
    private View llContributions;//主要贡献容器
    private EditText etContributions;//主要贡献内容框
    private LineViewText lvtUse;
    private TextView tvSaveAndNext;
    /**
     * Never null after newInstance; saveData edits its education info in place, so the next page
     * and the activity see this page's input without any copy step.
     */
    private HouseTalentApplyEntity talentApplyEntity;
    
    private String title1;//职称 一级名称
    private String title2;//职称 二级名称
    /**
     * The ids are set only by a wheel pick in setEvent and are never loaded in setData, so
     * saveData can tell a fresh job-title choice (both ids non-empty) from an untouched one.
     */
    private String titleId1;//职称 一级id
    private String titleId2;//职称 二级id
    /**
     * Created in setEvent and read by saveData and the back handler, so both need setEvent to have
     * run first; it keeps the last picked entry of each dialog and is released in onDestroy.
     */
    private HouseTalentApplyDialogs applyDialogs;
    
       /**
        * The arguments bundle stays empty; the list and entity are held in fields instead.
        */
       public static HouseApplyTalentTwoFragment newInstance(List<MatterConfigResDictListDto> matterInfo,HouseTalentApplyEntity talentApplyEntity) {
           Bundle args = new Bundle();
           HouseApplyTalentTwoFragment fragment = new HouseApplyTalentTwoFragment();
           fragment.setArguments(args);
           fragment.matterInfo.clear();
           // A null entity becomes an empty one, so later code can call getEducationInfo without
           // checking the entity itself; the education info inside may still be null.
           if(talentApplyEntity == null) {
               fragment.talentApplyEntity = new HouseTalentApplyEntity();
           }else {
               fragment.talentApplyEntity = talentApplyEntity;
           }
                // The list is copied into this fragment's own list after clearing it, so later
                // changes to the caller's list do not reach this page.
                fragment.matterInfo.addAll(matterInfo);
           return fragment;
       }
    
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The title view is passed to the base class before setTitle sets the page title on it.
        titleView = rootView.findViewById(R.id.common_title_view);
        initTitleView(titleView);
        setTitle("F类人才认定申请");
        lvtHighestSchool = rootView.findViewById(R.id.lvt_highest_school);
        lvtMajor = rootView.findViewById(R.id.lvt_major);
        lvtGraduatedFromSchool = rootView.findViewById(R.id.lvt_graduated_from_school);
        lvtGraduationTime = rootView.findViewById(R.id.lvt_graduation_time);
        lvtHighestDegree = rootView.findViewById(R.id.lvt_highest_degree);
        lvtWhatLearnProfessional = rootView.findViewById(R.id.lvt_what_learn_professional);
        lvtAwardedUnit = rootView.findViewById(R.id.lvt_awarded_unit);
        lvtAwardedTime = rootView.findViewById(R.id.lvt_awarded_time);
        lvtTheTitle = rootView.findViewById(R.id.lvt_the_title);
        lvtTimeEligibility = rootView.findViewById(R.id.lvt_time_eligibility);
        lvtEchnology = rootView.findViewById(R.id.lvt_professional_qualification_echnology);
        lvtSkills = rootView.findViewById(R.id.lvt_professional_qualification_skills);
        lvtCategoryApplication = rootView.findViewById(R.id.lvt_category_application);
        lvtDeclareConditions = rootView.findViewById(R.id.lvt_declare_conditions);
        lvtTopAward =rootView.findViewById(R.id.lvt_top_award);
        llContributions = rootView.findViewById(R.id.ll_contributions);
        etContributions = rootView.findViewById(R.id.et_contributions);
        lvtUse = rootView.findViewById(R.id.lvt_use);
        tvSaveAndNext = rootView.findViewById(R.id.tv_save_and_next);
        
        // Going back first saves the current input into the entity, then passes the matter list
        // and calls apply with "no", and only then removes this page, so the edits are not lost.
        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HouseTalentApplyActivity)getHoldingActivity()).page(5);
                // saveData reads applyDialogs, which setEvent creates, so this handler depends on
                // setEvent having run.
                saveData(applyDialogs);
                ((HouseTalentApplyActivity) getHoldingActivity()).matterInfos(matterInfo);
                ((HouseTalentApplyActivity)getHoldingActivity()).apply("no");
                removeFragment();
            }
        });
    }
    
    @Override
    public void setData() {
        // Fills every field from the stored education info; when there is none, only the defaults
        // in the else branch are applied and the other fields keep their layout content.
        HouseTalentEducationInfoEntity educationInfo = talentApplyEntity.getEducationInfo();
        // Inside this branch, an empty highest degree or declaration condition is read as 0, which
        // picks the required-degree labels and hides the award and contribution fields.
        if(educationInfo != null) {
            // 最高学历 (学位)
            lvtHighestSchool.setText(educationInfo.getEducationName());
            //专业
            lvtMajor.setText(educationInfo.getEducationMajor());
            //毕业院校
            lvtGraduatedFromSchool.setText(educationInfo.getGraduationSchool());
            //毕业时间
            lvtGraduationTime.setText(educationInfo.getGraduationTime());
            // 最高学位
            lvtHighestDegree.setText(educationInfo.getHighestDegreeName());
            // 根据最高学位设置 学位专业 授予单位 授予时间 是否选填
            isShowHighestDegree(Integer.valueOf(TextUtils.isEmpty(educationInfo.getHighestDegree()) ?"0":educationInfo.getHighestDegree()));
            // 学位专业
            lvtWhatLearnProfessional.setText(educationInfo.getDegreeMajor());
            //授予单位
            lvtAwardedUnit.setText(educationInfo.getGrantUnit());
            //授予时间
            lvtAwardedTime.setText(educationInfo.getGrantTime());
            //所具有的专业技术职务任职资格和时间
            //两级名称相同则只显示一个 不同则拼接显示
            if (educationInfo.getJobTitleOneName().equals(educationInfo.getJobTitleTwoName())) {
                // Equal first- and second-level job title names show one name. For example, "A"
                // and "A" show "A", while "A" and "B" show "AB" and mark the qualification time as
                // required.
                lvtTheTitle.setText(educationInfo.getJobTitleOneName());
                // When both names are equal and empty, the qualification-time label is left as the
                // layout set it.
                if(!TextUtils.isEmpty(educationInfo.getJobTitleOneName())){
                    lvtTimeEligibility.getTitleTextView().setText("资格取得时间(选填)");
                }
            }else {
                // Different names are joined with nothing between them, and the qualification time
                // keeps its required label.
                lvtTheTitle.setText(educationInfo.getJobTitleOneName() + educationInfo.getJobTitleTwoName());
                lvtTimeEligibility.getTitleTextView().setText("资格取得时间");
            }
            //职称弹框的默认值
            title1 = educationInfo.getJobTitleOneName();
            // title1 and title2 seed the job-title wheel opened in setEvent; titleId1 and titleId2
            // are not set here, so saveData keeps the stored ids unless a new pick is made.
            title2 = educationInfo.getJobTitleTwoName();    
            //资格取得时间
            lvtTimeEligibility.setText(educationInfo.getQualificationsTime());
            // 执业资格 专业
            lvtEchnology.setText(educationInfo.getCareerQualificationProfessionName());
            // 执业资格 技能
            lvtSkills.setText(educationInfo.getCareerQualificationSkill());
            // 申请认定类别  默认F类
            lvtCategoryApplication.setText(TextUtils.isEmpty(educationInfo.getApplyIdentificationTypeName()) ? "F类" : educationInfo.getApplyIdentificationTypeName());
            //申报条件
            lvtDeclareConditions.setText(educationInfo.getDeclareConditionName());  
            //判断是否显示最高奖励和主要贡献
            isShowDeclareConditions(Integer.valueOf(TextUtils.isEmpty(educationInfo.getDeclareCondition()) ? "0" : educationInfo.getDeclareCondition()));
            //最高奖励
            lvtTopAward.setText(educationInfo.getTopAward());
            //主要贡献
            etContributions.setText(educationInfo.getMainContribution());
            //用途
            lvtUse.setText(TextUtils.isEmpty(educationInfo.getUseName()) ? "申请租赁补贴" : educationInfo.getUseName());
        }else {
            //如果educationInfo == null
            isShowDeclareConditions(0);// 默认 最高奖励 主要贡献为隐藏
            // With no education info, the category shows "F类" and the use shows "申请租赁补贴", matching
            // the defaults saveData writes when nothing is picked.
            lvtCategoryApplication.setText("F类");//默认f类
            lvtUse.setText("申请租赁补贴");//默认申请租赁补贴
            // 0 is not 4, so the degree major, awarding unit and award time keep their required
            // labels.
            isShowHighestDegree(0);//默认 学位专业 授予单位 授予时间 为必填
        }  
    }
    
    @Override
    public void onStart() {
        // On each start the page sets the activity's progress to 2 and registers its own success
        // listener with the activity.
        super.onStart();
        ((HouseTalentApplyActivity)getHoldingActivity()).page( 2);//设置进度条
        ((HouseTalentApplyActivity)getHoldingActivity()).setApplySuccessListener(new HouseTalentApplyActivity.TalentApplySuccessListener() {
            @Override
            public void success(@NotNull String flag, int page) {
                // Moves forward only for a nonzero page with the flag "no": the third page is
                // added with the same matter list and entity, then a success toast is shown.
                if (page != 0 && "no".equals(flag)) {
                    addFragment(HouseApplyTalentThreeFragment.newInstance(matterInfo,talentApplyEntity));
                    showToast("保存成功");
                }
            }
        });
    }
    /**
     * Only condition value 8 shows the top award field and the contribution container; any other
     * value, including the 0 used for empty input, hides both.
     */
    private void isShowDeclareConditions(int declareConditions) {// 申报条件为8时显示最高奖励和主要贡献
        if (declareConditions == 8) {
            lvtTopAward.setVisibility(View.VISIBLE);
            llContributions.setVisibility(View.VISIBLE);
        }else {
            lvtTopAward.setVisibility(View.GONE);
            llContributions.setVisibility(View.GONE);
        }
    }
    /**
     * 根据最高学位设置 学位专业 授予单位 授予时间 是否选填
     * @param highestDegree 最高学位值 为4时选填
     */
    private void isShowHighestDegree(int highestDegree) {
       // Only value 4 makes the degree fields optional; for example, 4 turns the label into
       // "学位专业(选填)", while any other value restores the plain required label.
       if(highestDegree == 4) {
           lvtWhatLearnProfessional.getTitleTextView().setText("学位专业(选填)");
           lvtAwardedUnit.getTitleTextView().setText("授予单位(选填)");
           lvtAwardedTime.getTitleTextView().setText("授予时间(选填)");
         }else {
           lvtWhatLearnProfessional.getTitleTextView().setText("学位专业");
           lvtAwardedUnit.getTitleTextView().setText("授予单位");
           lvtAwardedTime.getTitleTextView().setText("授予时间");
       }
    }
    @Override
    public void setEvent() {
        // The fragment is passed as a weak reference together with the child fragment manager that
        // the dialogs are shown in.
        applyDialogs = new HouseTalentApplyDialogs(new WeakReference<>(this),getChildFragmentManager());
        // Saving writes the input into the entity first, then asks the activity to apply with
        // "no"; moving to the next page happens only through the success listener set in onStart.
        tvSaveAndNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData(applyDialogs);
                ((HouseTalentApplyActivity)getHoldingActivity()).apply("no");
            }
        });
        // Each picker dialog writes the chosen label straight into the field's content view and
        // keeps the chosen entry in applyDialogs, where saveData later reads it.
        RxView.clicks(lvtHighestSchool).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showHighestSchoolDialog(lvtHighestSchool.getContentTextView());
            }
        });
        RxView.clicks(lvtGraduationTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showGraduationTimeDialog(lvtGraduationTime.getContentTextView());
            }
        });
        RxView.clicks(lvtHighestDegree).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // After a degree pick, the dictionary value is parsed as an integer to switch the
                // degree major, awarding unit and award time between optional and required labels.
                applyDialogs.showHighestDegreeDialog(lvtHighestDegree.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {
                        isShowHighestDegree(Integer.valueOf(dictEntity.getValue()));
                    }
                });
            }
        });
        RxView.clicks(lvtAwardedTime).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showAwardedTimeDialog(lvtAwardedTime.getContentTextView());
            }
        });
        RxView.clicks(lvtTheTitle).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The wheel opens on the current title1 and title2. A pick applies the same
                // equal-or-join display rule as setData and stores both labels and both ids for
                // saveData.
                new TakeAddrWheelHelper(getChildFragmentManager(),HouseApplyTalentTwoFragment.this)
                        .setInitDefault3(title1,title2)// 回显的时格式title1 --title2
                        .setOnSelectedCompleteListener4(new TakeEducationDialog.OnSelectedComplete2() {
                            @Override
                            public void selectedDatas(EducationEntity entity1, EducationEntity entity2) {
                                // For example, picking "A" then "A" shows "A" and marks
                                // qualification time optional, while "A" then "B" shows "AB" and
                                // marks it required.
                                if (entity1.getLabel().equals(entity2.getLabel())) {
                                    lvtTheTitle.setText(entity1.getLabel());
                                    lvtTimeEligibility.getTitleTextView().setText("资格取得时间(选填)");
                                }else {
                                    lvtTheTitle.setText(entity1.getLabel() + entity2.getLabel());
                                    lvtTimeEligibility.getTitleTextView().setText("资格取得时间");
                                }
                                title1 = entity1.getLabel();
                                title2 = entity2.getLabel();
                                // Both ids come from the picked entries, so both are set together
                                // and saveData's check for two non-empty ids passes after any
                                // pick.
                                titleId1 = entity1.getValue();
                                titleId2 = entity2.getValue();
                            }
                        })
                        .show4();
            }
        });
        // The chosen time is kept in applyDialogs as text; saveData uses it only when it is
        // non-empty.
        RxView.clicks(lvtTimeEligibility).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showTimeEligibilityDialog(lvtTimeEligibility.getContentTextView());
            }
        });
        RxView.clicks(lvtEchnology).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showEhnologyDialog(lvtEchnology.getContentTextView());
            }
        });
        RxView.clicks(lvtCategoryApplication).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The category dialog opens only while the field is empty after trimming; setData
                // fills it with "F类" or the stored name, so a filled category is not changed here.
                String applicationType = lvtCategoryApplication.getText().toString().trim();
                if(TextUtils.isEmpty(applicationType)) {
                    applyDialogs.showCategoryApplicationDialog(lvtCategoryApplication.getContentTextView());
                }
            }
        });
        RxView.clicks(lvtDeclareConditions).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // After a condition pick, its dictionary value is parsed to show or hide the top
                // award and contribution fields, using the same rule as setData.
                applyDialogs.showDeclareConditionsDialog(lvtDeclareConditions.getContentTextView(), new DictSelectListener1() {
                    @Override
                    public void onSelect(@NotNull DictEntity dictEntity) {
                        isShowDeclareConditions(Integer.valueOf(dictEntity.getValue()));
                    }
                });
            }
        });
        // The use picker's choice is read by saveData; with no pick, saveData keeps the stored use
        // or falls back to value "1".
        RxView.clicks(lvtUse).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                applyDialogs.showUseDialog(lvtUse.getContentTextView());
            }
        });
    }
    /**
     * Writes nothing when the entity has no education info. Otherwise a picked entry from
     * applyDialogs wins for each picker field, and the stored value is kept when there is no pick;
     * null or empty results become "", except where a default is given below.
     */
    private void saveData(HouseTalentApplyDialogs applyDialogs){
        HouseTalentEducationInfoEntity educationInfo = this.talentApplyEntity.getEducationInfo();
        if(educationInfo != null) { 
            // The picked entry's value and label are stored as the code and display name; without
            // a pick, the stored pair is kept with null replaced by "".
            if (applyDialogs.getHighestSchool() != null) {// 最高学历
                educationInfo.setEducation(TextUtils.isEmpty(applyDialogs.getHighestSchool().getValue()) ? "":applyDialogs.getHighestSchool().getValue());
                educationInfo.setEducationName(TextUtils.isEmpty(applyDialogs.getHighestSchool().getLabel()) ? "":applyDialogs.getHighestSchool().getLabel());
            } else {
                educationInfo.setEducation(TextUtils.isEmpty(educationInfo.getEducation()) ? "":educationInfo.getEducation());// 最高学历值
                educationInfo.setEducationName(TextUtils.isEmpty(educationInfo.getEducationName()) ? "":educationInfo.getEducationName());// 最高学历中文名称
            }
    
            // Typed fields always take the trimmed text shown, so clearing a field stores "" even
            // if an earlier value existed.
            String major = lvtMajor.getText().toString().trim();//专业
            educationInfo.setEducationMajor(TextUtils.isEmpty(major) ? "" : major);

            String graduatedFromSchool = lvtGraduatedFromSchool.getText().toString().trim();//毕业院校
            educationInfo.setGraduationSchool(TextUtils.isEmpty(graduatedFromSchool) ? "" : graduatedFromSchool);
    
            // The dialog's time string replaces the stored one only when it is non-empty;
            // otherwise the stored time is kept.
            if (!TextUtils.isEmpty(applyDialogs.getraduationTime())) {//毕业时间
                educationInfo.setGraduationTime(applyDialogs.getraduationTime());
            } else {
                educationInfo.setGraduationTime(TextUtils.isEmpty(educationInfo.getGraduationTime())? "" : educationInfo.getGraduationTime());
            }
    
            // Stores the highest degree code that setData later parses to choose optional or
            // required degree labels.
            if (applyDialogs.getHighestDegree() != null) {//最高学位
                educationInfo.setHighestDegree(TextUtils.isEmpty(applyDialogs.getHighestDegree().getValue()) ? "" : applyDialogs.getHighestDegree().getValue());
                educationInfo.setHighestDegreeName(TextUtils.isEmpty(applyDialogs.getHighestDegree().getLabel()) ? "" : applyDialogs.getHighestDegree().getLabel());
            } else {
                educationInfo.setHighestDegree(TextUtils.isEmpty(educationInfo.getHighestDegree()) ? "" : educationInfo.getHighestDegree());
                educationInfo.setHighestDegreeName(TextUtils.isEmpty(educationInfo.getHighestDegreeName()) ? "" : educationInfo.getHighestDegreeName());
            }
            String whatLearnProfessional = lvtWhatLearnProfessional.getText().toString().trim();//学位专业
            educationInfo.setDegreeMajor(TextUtils.isEmpty(whatLearnProfessional) ? "" : whatLearnProfessional);
    
            String awardedUnit = lvtAwardedUnit.getText().toString().trim();//授予单位
            educationInfo.setGrantUnit(TextUtils.isEmpty(awardedUnit) ? "" : awardedUnit);
    
            if (!TextUtils.isEmpty(applyDialogs.getAwardedTime())) {//授予时间
                educationInfo.setGrantTime(applyDialogs.getAwardedTime());
            } else {
                educationInfo.setGrantTime(TextUtils.isEmpty(educationInfo.getGrantTime()) ? "" : educationInfo.getGrantTime());
            }
            //title1 title2 是中文名  titleId1 titleId2 是id
            if (!TextUtils.isEmpty(titleId1) && !TextUtils.isEmpty(titleId2)) {
                //专业技术职务任职资格 1和2 id
                educationInfo.setJobTitleOneId(titleId1);
                educationInfo.setJobTitleTwoId(titleId2);
                //专业技术职务任职资格 1和2 中文名
                educationInfo.setJobTitleOneName(title1);
                educationInfo.setJobTitleTwoName(title2);
            } else {
                // Without a wheel pick on this page the ids are empty, so the stored ids and names
                // are kept and title1 and title2 are not written back.
                educationInfo.setJobTitleOneId(TextUtils.isEmpty(educationInfo.getJobTitleOneId()) ? "" : educationInfo.getJobTitleOneId());
                educationInfo.setJobTitleTwoId(TextUtils.isEmpty(educationInfo.getJobTitleTwoId()) ? "" : educationInfo.getJobTitleTwoId());
                educationInfo.setJobTitleOneName(TextUtils.isEmpty(educationInfo.getJobTitleOneName()) ? "" : educationInfo.getJobTitleOneName());
                educationInfo.setJobTitleTwoName(TextUtils.isEmpty(educationInfo.getJobTitleTwoName()) ? "" : educationInfo.getJobTitleTwoName());
            }
            // Same rule as the other times: a non-empty picked time wins, otherwise the stored
            // time is kept.
            if (!TextUtils.isEmpty(applyDialogs.getTimeEligibility())) {//资格取得时间
                educationInfo.setQualificationsTime(applyDialogs.getTimeEligibility());
            } else {
                educationInfo.setQualificationsTime(TextUtils.isEmpty(educationInfo.getQualificationsTime()) ? "" : educationInfo.getQualificationsTime());
            }
            
            if (applyDialogs.getEhnology() != null) {//执业资格专业
                educationInfo.setCareerQualificationProfession(TextUtils.isEmpty(applyDialogs.getEhnology().getValue()) ? "" : applyDialogs.getEhnology().getValue());
                educationInfo.setCareerQualificationProfessionName(TextUtils.isEmpty(applyDialogs.getEhnology().getLabel()) ? "" : applyDialogs.getEhnology().getLabel());
            } else {
                educationInfo.setCareerQualificationProfession(TextUtils.isEmpty(educationInfo.getCareerQualificationProfession()) ? "" : educationInfo.getCareerQualificationProfession());
                educationInfo.setCareerQualificationProfessionName(TextUtils.isEmpty(educationInfo.getCareerQualificationProfessionName()) ? "" : educationInfo.getCareerQualificationProfessionName());
            }
            // Skills is free text, so it is taken from the field like the other typed values.
            String professionalQualificationSkills = lvtSkills.getText().toString().trim();//执业资格技能
            educationInfo.setCareerQualificationSkill(TextUtils.isEmpty(professionalQualificationSkills) ? "" : professionalQualificationSkills);
            
            // Category falls back to value "1" and name "F类" when both the pick and the stored
            // value are empty.
            if (applyDialogs.getCategoryApplication() != null) {//申请类别
                educationInfo.setApplyIdentificationType(TextUtils.isEmpty(applyDialogs.getCategoryApplication().getValue()) ? "1" : applyDialogs.getCategoryApplication().getValue());
                educationInfo.setApplyIdentificationTypeName(TextUtils.isEmpty(applyDialogs.getCategoryApplication().getLabel()) ? "F类" : applyDialogs.getCategoryApplication().getLabel());
            } else {
                educationInfo.setApplyIdentificationType(TextUtils.isEmpty(educationInfo.getApplyIdentificationType()) ? "1" : educationInfo.getApplyIdentificationType());
                educationInfo.setApplyIdentificationTypeName(TextUtils.isEmpty(educationInfo.getApplyIdentificationTypeName()) ? "F类" : educationInfo.getApplyIdentificationTypeName());
            }
            // Stores the condition code that setData parses to decide whether the award and
            // contribution fields are shown.
            if (applyDialogs.getDeclareConditions() != null) {//申报条件
                educationInfo.setDeclareCondition(TextUtils.isEmpty(applyDialogs.getDeclareConditions().getValue()) ? "" : applyDialogs.getDeclareConditions().getValue());
                educationInfo.setDeclareConditionName(TextUtils.isEmpty(applyDialogs.getDeclareConditions().getLabel()) ? "" : applyDialogs.getDeclareConditions().getLabel());
            } else {
                educationInfo.setDeclareCondition(TextUtils.isEmpty(educationInfo.getDeclareCondition()) ? "" : educationInfo.getDeclareCondition());
                educationInfo.setDeclareConditionName(TextUtils.isEmpty(educationInfo.getDeclareConditionName()) ? "" : educationInfo.getDeclareConditionName());
            }

            // The top award and contribution are saved even when their fields are hidden, so text
            // typed under condition 8 stays in the entity after the condition changes.
            String topAward = lvtTopAward.getText().toString().trim();//最高奖励
            educationInfo.setTopAward(TextUtils.isEmpty(topAward) ? "" : topAward);
            
            String mainContributions = etContributions.getText().toString().trim();//主要贡献
            educationInfo.setMainContribution(TextUtils.isEmpty(mainContributions) ? "" : mainContributions);

            // Use falls back to value "1" and name "申请租赁补贴", matching the text setData shows by
            // default.
            if (applyDialogs.getUse() != null) {//用途   ---->申请租赁补贴
                educationInfo.setUse(TextUtils.isEmpty(applyDialogs.getUse().getValue()) ? "1" : applyDialogs.getUse().getValue());
                educationInfo.setUseName(TextUtils.isEmpty(applyDialogs.getUse().getLabel()) ? "申请租赁补贴" : applyDialogs.getUse().getLabel());
            } else {
                educationInfo.setUse(TextUtils.isEmpty(educationInfo.getUse()) ? "1" : educationInfo.getUse());
                educationInfo.setUseName(TextUtils.isEmpty(educationInfo.getUseName()) ? "申请租赁补贴" : educationInfo.getUseName());
            }
        }
    }
    
    @Override
    protected int getLayoutId() {
        // Layout that holds every view id looked up in initView.
        return R.layout.house_apply_talent_two_fragment;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog helper created in setEvent after the fragment's own teardown.
        applyDialogs.onDestroy();
    }
}
