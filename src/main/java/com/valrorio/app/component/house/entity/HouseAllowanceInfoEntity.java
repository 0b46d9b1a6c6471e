/*
 * Holds the applicant's basic details for a rental allowance application as text fields with
 * matching getters and setters. Most coded values come as a code field plus a ...Name field for
 * display, such as degree and degreeName. Each half of a pair has its own setter, and nothing
 * keeps the two consistent. Dates, flags and codes are all plain Strings with no format or range
 * check, so callers decide how to parse them. No serialVersionUID is declared, so changing the
 * field list stops copies serialized earlier from being read back.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 补贴基本信息类
 */

public class HouseAllowanceInfoEntity implements Serializable {
    /**
     * applyConditionId is the code half and applyConditionName the text half of one pair; set both
     * together when the condition changes.
     */
    private String applyConditionId;//申请人的条件编码
    private String applyConditionName;//申请人的条件名称
    private String applyNumber;//申请号码
    private String applyNumberName;//申请号码名称
    /**
     * The two application types are independent pairs; nothing here derives applyTypeTwo from
     * applyTypeOne.
     */
    private String applyTypeOne;//申请类型一
    private String applyTypeOneName;//申请类型一名称
    private String applyTypeTwo;//申请类型二
    private String applyTypeTwoName;//申请类型二名称
    /**
     * This field, like birthDate, honorObtainTime, skillObtainTime and workTime, is kept as a
     * string in whatever format the source supplies.
     */
    private String applyConditionAcquisitionTime;//申请人条件获取时间
    private String birthDate;//出生日期
    /**
     * credentialsNo only makes sense together with credentialsType, which names the kind of
     * document the number belongs to. The class does not check the number against the type.
     */
    private String credentialsNo;//证件号码
    private String credentialsType;//证件类型
    private String credentialsTypeName;//证件类型名称
    private String degree;//学位
    private String degreeName;//学位名称
    private String education;//学历
    private String educationName;//学历名称
    private String gender;//性别
    private String graduatedSchool;//毕业院校
    private String highestHonor;//最高荣誉
    private String honorObtainTime;//荣誉获得时间
    /**
     * isPermanentResidence is a text flag with a display-name twin, and there is no boolean form
     * of it here, so compare it as a string.
     */
    private String isPermanentResidence;//是否常住成员
    private String isPermanentResidenceName;//是否常住成员名称
    private String mobile;//联系方式
    private String preWorkUnit;//曾任工作单位
    private String profession;//工作行业
    private String skillLevel;//技能等级
    /**
     * Keep the skillLevelNamey spelling in step across the field, getter and setter; it holds the
     * display text paired with skillLevel.
     */
    private String skillLevelNamey;//技能等级名称
    private String skillObtainTime;//技能获得时间
    private String talentType;//人才类型
    private String talentTypeName;//人才类型名称
    private String userName;//户主姓名
    private String workTime;//参加工作时间
    /**
     * corpId and corpName are another code and name pair for the work unit; setting one does not
     * update the other.
     */
    private String corpId;//单位名名称id
    private String corpName;//单位名名称
    /**
     * canBirthDateModify and canGenderModify are text flags that travel with the record. This
     * class stores them but never reads them, so setBirthDate and setGender accept changes
     * regardless of their values.
     */
    private String canBirthDateModify;
    private String canGenderModify;

    public String getCanBirthDateModify() {
        return canBirthDateModify;
    }

    public void setCanBirthDateModify(String canBirthDateModify) {
        this.canBirthDateModify = canBirthDateModify;
    }

    public String getCanGenderModify() {
        return canGenderModify;
    }

    public void setCanGenderModify(String canGenderModify) {
        this.canGenderModify = canGenderModify;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getApplyConditionAcquisitionTime() {
        return applyConditionAcquisitionTime;
    }

    public void setApplyConditionAcquisitionTime(String applyConditionAcquisitionTime) {
        this.applyConditionAcquisitionTime = applyConditionAcquisitionTime;
    }

    public String getApplyConditionId() {
        return applyConditionId;
    }

    public void setApplyConditionId(String applyConditionId) {
        this.applyConditionId = applyConditionId;
    }

    public String getApplyConditionName() {
        return applyConditionName;
    }

    public void setApplyConditionName(String applyConditionName) {
        this.applyConditionName = applyConditionName;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getApplyNumberName() {
        return applyNumberName;
    }

    public void setApplyNumberName(String applyNumberName) {
        this.applyNumberName = applyNumberName;
    }

    public String getApplyTypeOne() {
        return applyTypeOne;
    }

    public void setApplyTypeOne(String applyTypeOne) {
        this.applyTypeOne = applyTypeOne;
    }

    public String getApplyTypeOneName() {
        return applyTypeOneName;
    }

    public void setApplyTypeOneName(String applyTypeOneName) {
        this.applyTypeOneName = applyTypeOneName;
    }

    public String getApplyTypeTwo() {
        return applyTypeTwo;
    }

    public void setApplyTypeTwo(String applyTypeTwo) {
        this.applyTypeTwo = applyTypeTwo;
    }

    public String getApplyTypeTwoName() {
        return applyTypeTwoName;
    }

    public void setApplyTypeTwoName(String applyTypeTwoName) {
        this.applyTypeTwoName = applyTypeTwoName;
    }

    /**
     * Returns birthDate exactly as stored, leaving any date parsing and handling of null to the
     * caller.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsTypeName() {
        return credentialsTypeName;
    }

    public void setCredentialsTypeName(String credentialsTypeName) {
        this.credentialsTypeName = credentialsTypeName;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public String getHighestHonor() {
        return highestHonor;
    }

    public void setHighestHonor(String highestHonor) {
        this.highestHonor = highestHonor;
    }

    public String getHonorObtainTime() {
        return honorObtainTime;
    }

    public void setHonorObtainTime(String honorObtainTime) {
        this.honorObtainTime = honorObtainTime;
    }

    public String getIsPermanentResidence() {
        return isPermanentResidence;
    }

    public void setIsPermanentResidence(String isPermanentResidence) {
        this.isPermanentResidence = isPermanentResidence;
    }

    public String getIsPermanentResidenceName() {
        return isPermanentResidenceName;
    }

    public void setIsPermanentResidenceName(String isPermanentResidenceName) {
        this.isPermanentResidenceName = isPermanentResidenceName;
    }

    /**
     * Returns the contact number unformatted, exactly as set.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPreWorkUnit() {
        return preWorkUnit;
    }

    public void setPreWorkUnit(String preWorkUnit) {
        this.preWorkUnit = preWorkUnit;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(String skillLevel) {
        this.skillLevel = skillLevel;
    }

    /**
     * Returns the display text for skillLevel, which is null if only the code was ever set.
     */
    public String getSkillLevelNamey() {
        return skillLevelNamey;
    }

    public void setSkillLevelNamey(String skillLevelNamey) {
        this.skillLevelNamey = skillLevelNamey;
    }

    public String getSkillObtainTime() {
        return skillObtainTime;
    }

    public void setSkillObtainTime(String skillObtainTime) {
        this.skillObtainTime = skillObtainTime;
    }

    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    public String getTalentTypeName() {
        return talentTypeName;
    }

    public void setTalentTypeName(String talentTypeName) {
        this.talentTypeName = talentTypeName;
    }

    /**
     * Returns the householder name as entered; it is not tied to the credentials fields in any
     * way.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkTime() {
        return workTime;
    }

    /**
     * Stores workTime without checking it against birthDate or any other date field.
     */
    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
