/*
 * Holds the education, professional qualification, job title and honour details of a talent
 * identification applicant as a flat mutable bean of twenty-seven String fields with plain getters
 * and setters and no logic. Many values are stored as a code with a separate display name, and the
 * job title as two levels that each have an id and a name. Every one of these parts is set on its
 * own, so nothing here keeps codes, names or levels consistent. Times are plain text with no
 * parsing, and every field starts as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * 人才认定 - 教育/职业/荣誉信息
 */
public class MobileMatterResTalentIdentificationEducationInfoDto implements Serializable {

    private String applyIdentificationType; // 申报人员类别
    private String applyIdentificationTypeName; // 申报人员类别名称
    /**
     * A String flag, not a boolean, and setApplyIdentificationType does not consult it, so any
     * rule that limits edits has to be applied by the code that reads this value.
     */
    private String canApplyIdentificationTypeModify; // 申报人员类别是否可以编辑
    private String careerQualificationProfession; // 职（执）业资格所学专业
    private String careerQualificationProfessionName; // 职（执）业资格所学专业名称
    private String careerQualificationSkill; // 职（执）业资格技能
    /**
     * The condition code and declareConditionName are set separately, so changing one leaves the
     * other as it was.
     */
    private String declareCondition; // 本次申报认定填报条件
    private String declareConditionName; // 本次申报认定填报条件名称
    /**
     * Kept apart from educationMajor; the two are neither compared nor copied into each other
     * here.
     */
    private String degreeMajor; // 学位毕业专业
    /**
     * The display name for this code is educationName, declared after educationMajor rather than
     * next to it.
     */
    private String education; // 毕业学历
    private String educationMajor; // 学历毕业专业
    private String educationName; // 毕业学历名称
    private String graduationSchool; // 毕业院校
    /**
     * The graduation time and grantTime are independent strings, so no order between graduation
     * and the degree grant is checked.
     */
    private String graduationTime; // 毕业时间
    private String grantTime; // 学位授予时间
    private String grantUnit; // 学位授予单位
    /**
     * The degree code and highestDegreeName are stored separately, with no lookup between them.
     */
    private String highestDegree; // 最高学位
    private String highestDegreeName; // 最高学位名称
    /**
     * Level one of the job title; nothing here checks that the level-two id belongs under it.
     */
    private String jobTitleOneId; // 专业技术职称一级id
    private String jobTitleOneName; // 专业技术职称一级名称
    /**
     * Level two of the job title, set independently of its level-one id and of its own name.
     */
    private String jobTitleTwoId; // 专业技术职称二级id
    private String jobTitleTwoName; // 专业技术职称二级名称
    /**
     * Free text with no length limit set by this class.
     */
    private String mainContribution; // 主要贡献
    /**
     * Plain text, so no date parsing or comparison with graduationTime or grantTime happens here.
     */
    private String qualificationsTime; // 专业技术资格获得时间
    private String topAward; // 最高奖项
    /**
     * The accessors are getUse and setUse, so the bean property is use, paired with the separately
     * set useName.
     */
    private String use; // 本次申报认定用途
    private String useName; // 本次申报认定用途名称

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

    public String getCanApplyIdentificationTypeModify() {
        return canApplyIdentificationTypeModify;
    }

    public void setCanApplyIdentificationTypeModify(String canApplyIdentificationTypeModify) {
        this.canApplyIdentificationTypeModify = canApplyIdentificationTypeModify;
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

    public String getMainContribution() {
        return mainContribution;
    }

    public void setMainContribution(String mainContribution) {
        this.mainContribution = mainContribution;
    }

    public String getQualificationsTime() {
        return qualificationsTime;
    }

    public void setQualificationsTime(String qualificationsTime) {
        this.qualificationsTime = qualificationsTime;
    }

    public String getTopAward() {
        return topAward;
    }

    public void setTopAward(String topAward) {
        this.topAward = topAward;
    }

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
