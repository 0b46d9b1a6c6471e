/*
 * Holds the general applicant details of a rental subsidy application: accepting department,
 * identity and contact data, employer, registration, marital and work status, talent type, unit
 * nature and a list of reported subsidies. Most coded values come as a code field plus a matching
 * name field, such as credentialsType with credentialsTypeName. No link is kept between the two,
 * so a caller who changes a code must also set the name. The can-prefixed fields are stored text
 * only, and no setter here reads them.
 */
package com.valrorio.app.component.house.entity;

import com.valrorio.app.http.res.MatterResReportingSubsidyListDto;

import java.io.Serializable;
import java.util.List;

/**
 * 租房补贴申请-租房补贴一般信息
 */
public class HouseSubsidiesInfoEntity implements Serializable {
    private String acceptDepartmentId;
    private String acceptDepartmentName;
    private String accountLocation;
    private String birthDate;
    private String canAcceptDepartment;
    private String canBirthDateModify;
    private String canGenderModify;
    private String censusRegisterType;
    private String censusRegisterTypeName;
    private String contactAddress;
    private String corpId;
    private String corpName;
    private String credentialsNo;
    private String credentialsType;
    private String credentialsTypeName;
    private String gender;
    private String maritalStatus;
    private String maritalStatusName;
    private String mobile;
    //补贴信息
    private List<MatterResReportingSubsidyListDto> reportingSubsidyList;
    private String talentType;
    private String talentTypeName;
    private String unitNature;
    private String unitNatureName;
    private String userName;
    private String workSituation;
    private String workSituationName;
    private String workTime;
    private String workTimeName;

    /**
     * The department id and name are set by separate calls, so setting only the id leaves the
     * earlier name in place.
     */
    public String getAcceptDepartmentId() {
        return acceptDepartmentId;
    }

    public void setAcceptDepartmentId(String acceptDepartmentId) {
        this.acceptDepartmentId = acceptDepartmentId;
    }

    public String getAcceptDepartmentName() {
        return acceptDepartmentName;
    }

    public void setAcceptDepartmentName(String acceptDepartmentName) {
        this.acceptDepartmentName = acceptDepartmentName;
    }

    /**
     * Stored as free text, with no lookup or check.
     */
    public String getAccountLocation() {
        return accountLocation;
    }

    public void setAccountLocation(String accountLocation) {
        this.accountLocation = accountLocation;
    }

    /**
     * The birth date is a String, so its format is whatever the caller supplies; nothing here
     * parses it or checks its range.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * canAcceptDepartment is only stored. setAcceptDepartmentId never reads it, so the value does
     * not block changing the department through this class.
     */
    public String getCanAcceptDepartment() {
        return canAcceptDepartment;
    }

    public void setCanAcceptDepartment(String canAcceptDepartment) {
        this.canAcceptDepartment = canAcceptDepartment;
    }

    /**
     * canBirthDateModify is not consulted by setBirthDate, which always overwrites the stored
     * date.
     */
    public String getCanBirthDateModify() {
        return canBirthDateModify;
    }

    public void setCanBirthDateModify(String canBirthDateModify) {
        this.canBirthDateModify = canBirthDateModify;
    }

    /**
     * canGenderModify is not consulted by setGender, which always overwrites the stored value.
     */
    public String getCanGenderModify() {
        return canGenderModify;
    }

    public void setCanGenderModify(String canGenderModify) {
        this.canGenderModify = canGenderModify;
    }

    /**
     * Holds the registration type code. The display text sits in censusRegisterTypeName and must
     * be set on its own.
     */
    public String getCensusRegisterType() {
        return censusRegisterType;
    }

    public void setCensusRegisterType(String censusRegisterType) {
        this.censusRegisterType = censusRegisterType;
    }

    public String getCensusRegisterTypeName() {
        return censusRegisterTypeName;
    }

    public void setCensusRegisterTypeName(String censusRegisterTypeName) {
        this.censusRegisterTypeName = censusRegisterTypeName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * corpId and corpName are independent fields, and neither is derived from the other.
     */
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

    /**
     * The credentials number is stored exactly as given, with no format or checksum check.
     */
    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    /**
     * The type code is paired with credentialsTypeName, and the two are set separately.
     */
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * The marital status code is paired with maritalStatusName, and changing one leaves the other
     * as it was.
     */
    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMaritalStatusName() {
        return maritalStatusName;
    }

    public void setMaritalStatusName(String maritalStatusName) {
        this.maritalStatusName = maritalStatusName;
    }

    /**
     * The mobile number is kept as a String, so any formatting the caller uses is kept unchanged.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored list of MatterResReportingSubsidyListDto itself, not a copy, so adding to
     * it changes this entity. The result is null until set.
     */
    public List<MatterResReportingSubsidyListDto> getReportingSubsidyList() {
        return reportingSubsidyList;
    }

    public void setReportingSubsidyList(List<MatterResReportingSubsidyListDto> reportingSubsidyList) {
        this.reportingSubsidyList = reportingSubsidyList;
    }

    /**
     * The talent type code is paired with talentTypeName, and the two are set independently.
     */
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
     * The unit nature code is paired with unitNatureName, and both must be kept in step by the
     * caller.
     */
    public String getUnitNature() {
        return unitNature;
    }

    public void setUnitNature(String unitNature) {
        this.unitNature = unitNature;
    }

    public String getUnitNatureName() {
        return unitNatureName;
    }

    public void setUnitNatureName(String unitNatureName) {
        this.unitNatureName = unitNatureName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * workSituation is paired with workSituationName in the same way as the other coded fields.
     */
    public String getWorkSituation() {
        return workSituation;
    }

    public void setWorkSituation(String workSituation) {
        this.workSituation = workSituation;
    }

    public String getWorkSituationName() {
        return workSituationName;
    }

    public void setWorkSituationName(String workSituationName) {
        this.workSituationName = workSituationName;
    }

    /**
     * workTime is paired with workTimeName, and setting one does not update the other.
     */
    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkTimeName() {
        return workTimeName;
    }

    public void setWorkTimeName(String workTimeName) {
        this.workTimeName = workTimeName;
    }
}
