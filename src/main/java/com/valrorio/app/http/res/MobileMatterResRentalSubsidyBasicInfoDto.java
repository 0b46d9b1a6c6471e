/*
 * Applicant profile for a rental or purchase subsidy claim. Most fields are coded values paired
 * with display names: census register type, credentials type, marital status, talent type, unit
 * nature, work situation and work time. The rest are contact, employer, accepting-department and
 * edit-permission fields, plus a list of reported subsidies. Each code and its name are separate
 * fields with independent setters, so changing one requires updating the other; nothing here looks
 * names up from codes. The only non-String member is reportingSubsidyList.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName:MobileMatterResRentalSubsidyBasicInfoDto
 * @Description 租/购房补助 基本信息 Dto
 * 
 */
public class MobileMatterResRentalSubsidyBasicInfoDto implements Serializable{
	/* 
	 * 申报受理机构Id
	 */
	private String acceptDepartmentId;

	/* 
	 * 申报受理机构名称
	 */
	private String acceptDepartmentName;

	/* 
	 * 账户地
	 */
	private String accountLocation;

	/* 
	 * 出生日期
	 */
	private String birthDate;

	/* 
	 * 可供选择的 申报受理机构
	 */
	private String canAcceptDepartment;

	/* 
	 * 出生日期是否可修改
	 */
	private String canBirthDateModify;

	/* 
	 * 性别是否可修改
	 */
	private String canGenderModify;

	/* 
	 * 户籍类型
	 */
	private String censusRegisterType;

	/* 
	 * 户籍类型名称
	 */
	private String censusRegisterTypeName;

	/* 
	 * 联系住址
	 */
	private String contactAddress;

	/* 
	 * 单位Id
	 */
	private String corpId;

	/* 
	 * 单位名称
	 */
	private String corpName;

	/* 
	 * 证件号码
	 */
	private String credentialsNo;

	/* 
	 * 证件类型
	 */
	private String credentialsType;

	/* 
	 * 证件类型名称
	 */
	private String credentialsTypeName;

	/* 
	 * 性别
	 */
	private String gender;

	/* 
	 * 婚姻状况
	 */
	private String maritalStatus;

	/* 
	 * 婚姻状况名称
	 */
	private String maritalStatusName;

	/* 
	 * 手机
	 */
	private String mobile;

	/* 
	 * 申报补贴列表
	 */
	private List<MatterResReportingSubsidyListDto> reportingSubsidyList;

	/* 
	 * 人才类型
	 */
	private String talentType;

	/* 
	 * 人才类型名称
	 */
	private String talentTypeName;

	/* 
	 * 单位性质
	 */
	private String unitNature;

	/* 
	 * 单位性质名称
	 */
	private String unitNatureName;

	/* 
	 * 姓名
	 */
	private String userName;

	/* 
	 * 工作情况
	 */
	private String workSituation;

	/* 
	 * 工作情况名称
	 */
	private String workSituationName;

	/* 
	 * 工作时间
	 */
	private String workTime;

	/* 
	 * 工作时间名称
	 */
	private String workTimeName;

	/**
	 * The accepting department id and name form a pair that is set separately; neither setter
	 * updates the other.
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

	public String getAccountLocation() {
		return accountLocation;
	}

	public void setAccountLocation(String accountLocation) {
		this.accountLocation = accountLocation;
	}

	/**
	 * Stored as a String, so no date format or range is enforced; any text is accepted.
	 */
	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	/**
	 * Held as a single String even though it describes selectable departments. The class does not
	 * split or parse it, so how several choices are represented is decided where it is set.
	 */
	public String getCanAcceptDepartment() {
		return canAcceptDepartment;
	}

	public void setCanAcceptDepartment(String canAcceptDepartment) {
		this.canAcceptDepartment = canAcceptDepartment;
	}

	/**
	 * canBirthDateModify and canGenderModify only report permission. setBirthDate and setGender
	 * never consult them, so the bean accepts changes to those fields regardless of the flags.
	 */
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

	/**
	 * Code half of the census-register pair; its display name lives in censusRegisterTypeName and
	 * is not derived from it.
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
	 * The credential number is not validated against credentialsType; any text is stored.
	 */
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Returns the stored list reference itself, so edits through it change this bean's list.
	 */
	public List<MatterResReportingSubsidyListDto> getReportingSubsidyList() {
		return reportingSubsidyList;
	}

	/**
	 * Keeps the caller's reference as is, including null; no copy is made.
	 */
	public void setReportingSubsidyList(
			List<MatterResReportingSubsidyListDto> reportingSubsidyList) {
		this.reportingSubsidyList = reportingSubsidyList;
	}

	/**
	 * Code half of the talent-type pair; talentTypeName must be set separately.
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
	 * workSituation and workSituationName, like workTime and workTimeName, are code/name pairs
	 * with no link between them.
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
