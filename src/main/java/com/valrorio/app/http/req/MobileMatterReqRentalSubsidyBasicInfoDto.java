package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable serializable bean holding seventeen String properties and one list of
 * MatterReqReportingSubsidyListDto entries, each behind a plain getter and setter. Values are
 * stored exactly as set, with no parsing, trimming or cross-field check, and every property is
 * null until set.
 */
public class MobileMatterReqRentalSubsidyBasicInfoDto implements Serializable {
    private String userName;
    private String gender;
    /**
     * birthDate is raw text, so no date format is enforced and any string is stored as given.
     */
    private String birthDate;
    /**
     * credentialsType and credentialsNo are independent; changing one neither checks nor clears
     * the other.
     */
    private String credentialsType;
    private String credentialsNo;
    private String maritalStatus;
    private String mobile;
    private String censusRegisterType;
    /**
     * accountLocation and contactAddress are two separate Strings; neither is filled from the
     * other.
     */
    private String accountLocation;
    private String contactAddress;
    /**
     * corpId and corpName can drift apart, since each setter updates only its own field.
     */
    private String corpId;
    private String corpName;
    private String unitNature;
    /**
     * acceptDepartmentId is a plain String; nothing here checks it against any list of
     * departments.
     */
    private String acceptDepartmentId;
    private String talentType;
    /**
     * The list is stored by reference, so entries the caller adds or removes afterwards show
     * through getReportingSubsidyList; a null list is kept as null and no element is checked. Java
     * serialization of this bean writes the list too, so the list object and each element in it
     * must be Serializable at that moment or writing fails with NotSerializableException.
     */
    private List<MatterReqReportingSubsidyListDto> reportingSubsidyList;
    private String workSituation;
    /**
     * workSituation and workTime are free text with no format or allowed values.
     */
    private String workTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCensusRegisterType() {
        return censusRegisterType;
    }

    public void setCensusRegisterType(String censusRegisterType) {
        this.censusRegisterType = censusRegisterType;
    }

    public String getAccountLocation() {
        return accountLocation;
    }

    public void setAccountLocation(String accountLocation) {
        this.accountLocation = accountLocation;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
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

    public String getUnitNature() {
        return unitNature;
    }

    public void setUnitNature(String unitNature) {
        this.unitNature = unitNature;
    }

    public String getAcceptDepartmentId() {
        return acceptDepartmentId;
    }

    public void setAcceptDepartmentId(String acceptDepartmentId) {
        this.acceptDepartmentId = acceptDepartmentId;
    }

    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    public List<MatterReqReportingSubsidyListDto> getReportingSubsidyList() {
        return reportingSubsidyList;
    }

    public void setReportingSubsidyList(List<MatterReqReportingSubsidyListDto> reportingSubsidyList) {
        this.reportingSubsidyList = reportingSubsidyList;
    }

    public String getWorkSituation() {
        return workSituation;
    }

    public void setWorkSituation(String workSituation) {
        this.workSituation = workSituation;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
