package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Mutable serializable bean holding eighteen String properties, each behind a plain getter and
 * setter in field order. Values are stored exactly as given, every one is null until set, and
 * nothing here parses, trims or checks one field against another.
 */
public class MobileMatterReqTalentIdentificationEducationInfoDto implements Serializable {
    /**
     * education and highestDegree are separate values, and educationMajor and degreeMajor are
     * likewise independent, so a change to one is not copied to its neighbour.
     */
    private String education;
    private String educationMajor;
    private String graduationSchool;
    /**
     * graduationTime, grantTime and qualificationsTime are raw text; no date format is enforced
     * and nothing checks their order, such as grantTime falling after graduationTime.
     */
    private String graduationTime;
    private String highestDegree;
    private String degreeMajor;
    private String grantUnit;
    private String grantTime;
    /**
     * jobTitleOneId and jobTitleTwoId are set separately; nothing here relates the two or clears
     * one when the other changes.
     */
    private String jobTitleOneId;
    private String jobTitleTwoId;
    private String qualificationsTime;
    /**
     * careerQualificationProfession and careerQualificationSkill are independent free-text fields
     * with no allowed values enforced.
     */
    private String careerQualificationProfession;
    private String careerQualificationSkill;
    /**
     * applyIdentificationType and declareCondition accept any String; no relation between them is
     * checked.
     */
    private String applyIdentificationType;
    private String declareCondition;
    /**
     * mainContribution and topAward hold free text of any length; no limit is applied when they
     * are set.
     */
    private String mainContribution;
    private String topAward;
    /**
     * use is a legal Java identifier, so the field and its accessors getUse and setUse map to a
     * bean property named use.
     */
    private String use;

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

    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public String getDegreeMajor() {
        return degreeMajor;
    }

    public void setDegreeMajor(String degreeMajor) {
        this.degreeMajor = degreeMajor;
    }

    public String getGrantUnit() {
        return grantUnit;
    }

    public void setGrantUnit(String grantUnit) {
        this.grantUnit = grantUnit;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public String getJobTitleOneId() {
        return jobTitleOneId;
    }

    public void setJobTitleOneId(String jobTitleOneId) {
        this.jobTitleOneId = jobTitleOneId;
    }

    public String getJobTitleTwoId() {
        return jobTitleTwoId;
    }

    public void setJobTitleTwoId(String jobTitleTwoId) {
        this.jobTitleTwoId = jobTitleTwoId;
    }

    public String getQualificationsTime() {
        return qualificationsTime;
    }

    public void setQualificationsTime(String qualificationsTime) {
        this.qualificationsTime = qualificationsTime;
    }

    public String getCareerQualificationProfession() {
        return careerQualificationProfession;
    }

    public void setCareerQualificationProfession(String careerQualificationProfession) {
        this.careerQualificationProfession = careerQualificationProfession;
    }

    public String getCareerQualificationSkill() {
        return careerQualificationSkill;
    }

    public void setCareerQualificationSkill(String careerQualificationSkill) {
        this.careerQualificationSkill = careerQualificationSkill;
    }

    public String getApplyIdentificationType() {
        return applyIdentificationType;
    }

    public void setApplyIdentificationType(String applyIdentificationType) {
        this.applyIdentificationType = applyIdentificationType;
    }

    public String getDeclareCondition() {
        return declareCondition;
    }

    public void setDeclareCondition(String declareCondition) {
        this.declareCondition = declareCondition;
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

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }
}
