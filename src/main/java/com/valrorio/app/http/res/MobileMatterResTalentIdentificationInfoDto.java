/*
 * Holds the full detail of one talent identification matter as plain mutable state. It combines
 * String fields for identity, state and flags with three nested info objects, plus two lists for
 * attachments and deal process log entries. Every getter returns the field as stored, and every
 * setter overwrites it with no checks, so a field stays null until something sets it. The class
 * implements Serializable but declares no serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a field changes that value.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileMatterResTalentIdentificationInfoDto implements Serializable{
	private String applyTime;
	/**
	 * The setter stores the caller's list reference itself rather than a copy, so later changes
	 * made to that list through either side show up here as well.
	 */
	private List<MobileMatterResAttchDto> attchList;
	private MobileMatterResTalentIdentificationBasicInfoDto basicInfo;
	/**
	 * This flag, like canFilingApply and isFilingApply, is a String rather than a boolean, so no
	 * set of allowed values is enforced and callers compare text.
	 */
	private String canCancel;
	private String canFilingApply;
	private MobileMatterResTalentIdentificationCorpInfoDto corpInfo;
	/**
	 * The lowercase l in the field and accessor names forms the bean property name
	 * dealProcesslogList; renaming either one changes what a name-based mapper reads or writes.
	 */
	private List<MobileMatterResDealProcessLogListDto> dealProcesslogList;
	private MobileMatterResTalentIdentificationEducationInfoDto educationInfo;
	/**
	 * Because the type is String, the accessor uses a get prefix, which keeps the JavaBean
	 * property name as isFilingApply rather than filingApply.
	 */
	private String isFilingApply;
	private String matterId;
	private String matterName;
	private String matterSn;
	private String matterState;
	private String matterStateName;
	private String userName;
	
	private String dealType;  // 是否显示审批流程
	private String dealStatus; // 审批按钮状态
	
	public String getApplyTime() {
		return applyTime;
	}
	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}
	public List<MobileMatterResAttchDto> getAttchList() {
		return attchList;
	}
	public void setAttchList(List<MobileMatterResAttchDto> attchList) {
		this.attchList = attchList;
	}
	public MobileMatterResTalentIdentificationBasicInfoDto getBasicInfo() {
		return basicInfo;
	}
	public void setBasicInfo(MobileMatterResTalentIdentificationBasicInfoDto basicInfo) {
		this.basicInfo = basicInfo;
	}
	public String getCanCancel() {
		return canCancel;
	}
	public void setCanCancel(String canCancel) {
		this.canCancel = canCancel;
	}
	public String getCanFilingApply() {
		return canFilingApply;
	}
	public void setCanFilingApply(String canFilingApply) {
		this.canFilingApply = canFilingApply;
	}
	public MobileMatterResTalentIdentificationCorpInfoDto getCorpInfo() {
		return corpInfo;
	}
	public void setCorpInfo(MobileMatterResTalentIdentificationCorpInfoDto corpInfo) {
		this.corpInfo = corpInfo;
	}
	public List<MobileMatterResDealProcessLogListDto> getDealProcesslogList() {
		return dealProcesslogList;
	}
	public void setDealProcesslogList(List<MobileMatterResDealProcessLogListDto> dealProcesslogList) {
		this.dealProcesslogList = dealProcesslogList;
	}
	public MobileMatterResTalentIdentificationEducationInfoDto getEducationInfo() {
		return educationInfo;
	}
	public void setEducationInfo(MobileMatterResTalentIdentificationEducationInfoDto educationInfo) {
		this.educationInfo = educationInfo;
	}
	public String getIsFilingApply() {
		return isFilingApply;
	}
	public void setIsFilingApply(String isFilingApply) {
		this.isFilingApply = isFilingApply;
	}
	public String getMatterId() {
		return matterId;
	}
	public void setMatterId(String matterId) {
		this.matterId = matterId;
	}
	public String getMatterName() {
		return matterName;
	}
	public void setMatterName(String matterName) {
		this.matterName = matterName;
	}
	public String getMatterSn() {
		return matterSn;
	}
	public void setMatterSn(String matterSn) {
		this.matterSn = matterSn;
	}
	public String getMatterState() {
		return matterState;
	}
	public void setMatterState(String matterState) {
		this.matterState = matterState;
	}
	public String getMatterStateName() {
		return matterStateName;
	}
	public void setMatterStateName(String matterStateName) {
		this.matterStateName = matterStateName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getDealType() {
		return dealType;
	}
	public void setDealType(String dealType) {
		this.dealType = dealType;
	}
	public String getDealStatus() {
		return dealStatus;
	}
	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}
}
