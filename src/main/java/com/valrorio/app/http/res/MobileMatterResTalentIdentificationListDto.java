/*
 * Carries one row of a talent identification list as eleven flat String fields with bare getters
 * and setters. Unlike the detail object in this package, it holds no nested sections, attachments
 * or logs. Codes and their display names sit side by side, such as applyIdentificationType with
 * its Name field and matterState with matterStateName. Each half is set separately, and nothing
 * here keeps the pairs consistent; an unset field reads back as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * PKG: com.valrorio.app.http.res
 * Description: 查询人才认定列表
 */
public class MobileMatterResTalentIdentificationListDto implements Serializable{
	/**
	 * Stored as text like every other field here; no parsing or range check happens on set, so any
	 * value, including an empty string, passes through.
	 */
	private String applyIdentificationType;
	private String applyIdentificationTypeName;
	/**
	 * Kept as a String, so any ordering or formatting of the time is left to whoever fills or
	 * reads it.
	 */
	private String applyTime;
	private String canFilingApply;
	private String isFilingApply;
	private String matterId;
	private String matterName;
	private String matterSn;
	private String matterState;
	private String matterStateName;
	private String userName;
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
	public String getApplyTime() {
		return applyTime;
	}
	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}
	public String getCanFilingApply() {
		return canFilingApply;
	}
	public void setCanFilingApply(String canFilingApply) {
		this.canFilingApply = canFilingApply;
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
}
