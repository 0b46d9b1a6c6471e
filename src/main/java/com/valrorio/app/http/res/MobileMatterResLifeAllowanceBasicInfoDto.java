/*
 * Carries a person's basic details as a flat set of Strings, exposed through getters and setters
 * with no logic, checks or conversion. Many values come in pairs of a code and its display name,
 * such as talentType with talentTypeName and degree with degreeName. Each half is set on its own,
 * so nothing keeps a code and its name consistent. Dates, times and modify flags are plain text
 * that is never parsed here. There is no toString, equals or hashCode override, so printing shows
 * the class name and hash, and two instances with the same values are not equal.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMatterResLifeAllowanceBasicInfoDto implements Serializable {

    private String userName;
    private String mobile;
    /**
     * Holds the code, while credentialsTypeName holds its label; setting one leaves the other
     * unchanged, so both must be set together to stay in step.
     */
    private String credentialsType;
    private String credentialsNo;
    private String gender;
    private String talentType;
    private String highestHonor;
    private String skillLevel;
    private String education;
    private String degree;
    private String graduatedSchool;
    private String profession;
    /**
     * workTime, honorObtainTime, skillObtainTime, applyConditionAcquisitionTime and birthDate are
     * text with no format check, so any string is stored as given.
     */
    private String workTime;
    private String corpName;
    /**
     * A String, not a boolean; its readable form is held separately in isPermanentResidenceName.
     */
    private String isPermanentResidence;
    /**
     * applyTypeOne, applyTypeTwo, applyNumber and applyConditionId each have a matching name field
     * further down, and the class never looks one up from the other.
     */
    private String applyTypeOne;
    private String applyTypeTwo;
    private String applyNumber;
    private String applyConditionId;
    private String talentTypeName;
    private String isPermanentResidenceName;
    private String degreeName;
    private String educationName;
    private String credentialsTypeName;
    private String corpId;
    private String honorObtainTime;
    private String skillObtainTime;
    private String applyConditionAcquisitionTime;
    private String applyNumberName;
    private String applyTypeOneName;
    private String applyTypeTwoName;
    private String applyConditionName;
    /**
     * The label paired with skillLevel; its accessors getSkillLevelNamey and setSkillLevelNamey
     * keep this spelling, so callers must use it exactly as written.
     */
    private String skillLevelNamey;
    private String preWorkUnit;
    private String birthDate;
    /**
     * canGenderModify and canBirthDateModify are text, not booleans; unlike the "yes" checks in
     * the house-select DTOs, nothing here turns them into true or false, so each caller decides
     * which values allow editing.
     */
    private String canGenderModify;
    private String canBirthDateModify;

    /**
     * Accessors run in alphabetical order of property name rather than field order, so look a
     * property up by its name, not by its position.
     */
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

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Stores birthDate whatever canBirthDateModify holds; the flag is never consulted by this
     * setter.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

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

    /**
     * Likewise ignores canGenderModify; nothing in this class enforces that flag.
     */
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

    public String getMobile() {
        return mobile;
    }

    /**
     * Stored as text with no format or length check.
     */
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Like every getter here, this returns null until its setter has been called.
     */
    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
