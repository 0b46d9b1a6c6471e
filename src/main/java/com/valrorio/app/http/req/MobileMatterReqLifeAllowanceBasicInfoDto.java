/*
 * Mutable serializable bean holding twenty-four String properties, each with a plain getter and
 * setter declared in field order. Every property is null until set, and setters store values
 * without trimming, parsing or validation, so this class enforces no format or consistency. It
 * implements Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or renaming fields or methods changes that value, and instances
 * serialized before such a change then fail to deserialize.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqLifeAllowanceBasicInfoDto implements Serializable {
    private String userName;
    /**
     * credentialsType and credentialsNo are independent; setting a type does not check or clear
     * the number, so the pair is only as consistent as the caller makes it.
     */
    private String credentialsType;
    private String credentialsNo;
    private String gender;
    /**
     * birthDate, skillObtainTime and applyConditionAcquisitionTime are kept as raw text, so no
     * date format is parsed and any string is stored as given.
     */
    private String birthDate;
    private String education;
    private String degree;
    private String graduatedSchool;
    private String mobile;
    private String skillLevel;
    private String skillObtainTime;
    private String profession;
    /**
     * applyTypeOne and applyTypeTwo are set separately; nothing here relates the two or clears one
     * when the other changes.
     */
    private String applyTypeOne;
    private String applyTypeTwo;
    /**
     * applyConditionId and applyConditionName are stored separately, so an id can be changed
     * without its name and the two may disagree.
     */
    private String applyConditionId;
    private String applyConditionName;
    private String applyConditionAcquisitionTime;
    /**
     * isPermanentResidence is a String rather than a boolean; any text is accepted and returned
     * unchanged.
     */
    private String isPermanentResidence;
    private String workTime;
    /**
     * applyNumber is text too, so leading zeros are kept and no numeric overflow can occur when it
     * is stored.
     */
    private String applyNumber;
    private String talentType;
    private String preWorkUnit;
    /**
     * corpId and corpName, like the condition pair, are independent fields; updating one leaves
     * the other as it was.
     */
    private String corpId;
    private String corpName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(String skillLevel) {
        this.skillLevel = skillLevel;
    }

    public String getSkillObtainTime() {
        return skillObtainTime;
    }

    public void setSkillObtainTime(String skillObtainTime) {
        this.skillObtainTime = skillObtainTime;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getApplyTypeOne() {
        return applyTypeOne;
    }

    public void setApplyTypeOne(String applyTypeOne) {
        this.applyTypeOne = applyTypeOne;
    }

    public String getApplyTypeTwo() {
        return applyTypeTwo;
    }

    public void setApplyTypeTwo(String applyTypeTwo) {
        this.applyTypeTwo = applyTypeTwo;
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

    public String getApplyConditionAcquisitionTime() {
        return applyConditionAcquisitionTime;
    }

    public void setApplyConditionAcquisitionTime(String applyConditionAcquisitionTime) {
        this.applyConditionAcquisitionTime = applyConditionAcquisitionTime;
    }

    public String getIsPermanentResidence() {
        return isPermanentResidence;
    }

    public void setIsPermanentResidence(String isPermanentResidence) {
        this.isPermanentResidence = isPermanentResidence;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    public String getPreWorkUnit() {
        return preWorkUnit;
    }

    public void setPreWorkUnit(String preWorkUnit) {
        this.preWorkUnit = preWorkUnit;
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
}
