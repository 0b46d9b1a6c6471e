/*
 * Serializable bean holding a talent applicant's education and qualification record: school,
 * degree and major, professional qualification, senior and deputy-senior job titles, the declared
 * talent type and condition, and award details. All fields are Strings set and read through plain
 * accessors, with no validation, so anything left unset reads back as null. Most facts are stored
 * twice, once as a code or id and once as a matching Name label: qualification specialty,
 * education, highest degree, both job titles, talent type, declared condition, and use. The paired
 * fields are written independently, so whoever fills one half must fill the other if both are
 * shown.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialized form's id is computed from the fields, so
 * changing them breaks reading instances written by older builds.
 */
public class HouseTalentEducationInfoEntity implements Serializable {
    private String careerQualificationProfession;//	专技资格专业
    private String careerQualificationProfessionName;
    /**
     * Unlike careerQualificationProfession, this field has no Name counterpart, so whatever string
     * is stored is the only form available.
     */
    private String careerQualificationSkill;
    private String graduationSchool;//	毕业院校
    /**
     * Education code; the label for display is the separate educationName field.
     */
    private String education;//-- 学历
    private String educationName;//-- 学历name
    private String degreeMajor;//-- 学位专业
    /**
     * Highest degree code, paired with highestDegreeName for display.
     */
    private String highestDegree;	//-最高学位
    private String highestDegreeName;
    private String educationMajor;//-- 学历专业
    /**
     * Graduation time and qualification time are plain strings; nothing here parses them or orders
     * them against each other.
     */
    private String graduationTime;//-- 毕业时间
    private String qualificationsTime;//--获得资格时间
    /**
     * Stores an id, not a title; the readable senior job title goes in jobTitleOneName.
     */
    private String jobTitleOneId;	 	//-- 正高级职称
    private String jobTitleOneName;
    /**
     * Id of the deputy-senior job title; its label is jobTitleTwoName.
     */
    private String jobTitleTwoId;	 //-- 副高级职称
    private String jobTitleTwoName;
    /**
     * Code of the declared talent type, set alongside applyIdentificationTypeName.
     */
    private String applyIdentificationType;//-- 申报人才类型
    private String applyIdentificationTypeName;//-- 申报人才类型名称
    /**
     * Code of the declared talent condition, with its label held in declareConditionName.
     */
    private String declareCondition;	//-申报人才条件
    private String declareConditionName;
    /**
     * The fields from here to topAward describe the applicant's main contribution and award; none
     * of them has a Name counterpart.
     */
    private String mainContribution;//-主要贡献
    private String grantTime;//-- 获奖时间
    private String grantUnit;//-- 颁奖单位
    private String topAward;//-最高奖项
    /**
     * use and useName follow the same code-plus-label pattern as the other pairs.
     */
    private String use;
    private String useName;

    public String getApplyIdentificationType() {
        return applyIdentificationType;
    }

    public void setApplyIdentificationType(String applyIdentificationType) {
        this.applyIdentificationType = applyIdentificationType;
    }

    public String getApplyIdentificationTypeName() {
        return applyIdentificationTypeName;
    }

    public void setApplyIdentificationTypeName(String applyIdentificationTypeName) {
        this.applyIdentificationTypeName = applyIdentificationTypeName;
    }

    public String getCareerQualificationProfession() {
        return careerQualificationProfession;
    }

    public void setCareerQualificationProfession(String careerQualificationProfession) {
        this.careerQualificationProfession = careerQualificationProfession;
    }

    public String getCareerQualificationProfessionName() {
        return careerQualificationProfessionName;
    }

    public void setCareerQualificationProfessionName(String careerQualificationProfessionName) {
        this.careerQualificationProfessionName = careerQualificationProfessionName;
    }

    public String getCareerQualificationSkill() {
        return careerQualificationSkill;
    }

    public void setCareerQualificationSkill(String careerQualificationSkill) {
        this.careerQualificationSkill = careerQualificationSkill;
    }

    public String getDeclareCondition() {
        return declareCondition;
    }

    public void setDeclareCondition(String declareCondition) {
        this.declareCondition = declareCondition;
    }

    public String getDeclareConditionName() {
        return declareConditionName;
    }

    public void setDeclareConditionName(String declareConditionName) {
        this.declareConditionName = declareConditionName;
    }

    public String getDegreeMajor() {
        return degreeMajor;
    }

    public void setDegreeMajor(String degreeMajor) {
        this.degreeMajor = degreeMajor;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationMajor() {
        return educationMajor;
    }

    public void setEducationMajor(String educationMajor) {
        this.educationMajor = educationMajor;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public String getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(String graduationTime) {
        this.graduationTime = graduationTime;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public String getGrantUnit() {
        return grantUnit;
    }

    public void setGrantUnit(String grantUnit) {
        this.grantUnit = grantUnit;
    }

    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public String getHighestDegreeName() {
        return highestDegreeName;
    }

    public void setHighestDegreeName(String highestDegreeName) {
        this.highestDegreeName = highestDegreeName;
    }

    /**
     * Returns only the id; pair it with getJobTitleOneName when showing the title.
     */
    public String getJobTitleOneId() {
        return jobTitleOneId;
    }

    public void setJobTitleOneId(String jobTitleOneId) {
        this.jobTitleOneId = jobTitleOneId;
    }

    public String getJobTitleOneName() {
        return jobTitleOneName;
    }

    public void setJobTitleOneName(String jobTitleOneName) {
        this.jobTitleOneName = jobTitleOneName;
    }

    public String getJobTitleTwoId() {
        return jobTitleTwoId;
    }

    public void setJobTitleTwoId(String jobTitleTwoId) {
        this.jobTitleTwoId = jobTitleTwoId;
    }

    public String getJobTitleTwoName() {
        return jobTitleTwoName;
    }

    public void setJobTitleTwoName(String jobTitleTwoName) {
        this.jobTitleTwoName = jobTitleTwoName;
    }

    public String getQualificationsTime() {
        return qualificationsTime;
    }

    public void setQualificationsTime(String qualificationsTime) {
        this.qualificationsTime = qualificationsTime;
    }

    public String getMainContribution() {
        return mainContribution;
    }

    public void setMainContribution(String mainContribution) {
        this.mainContribution = mainContribution;
    }

    public String getTopAward() {
        return topAward;
    }

    public void setTopAward(String topAward) {
        this.topAward = topAward;
    }

    /**
     * Returns the code half of the use pair; getUseName returns the label.
     */
    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }
}
