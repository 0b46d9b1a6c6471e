/*
 * Carries one application record as thirteen strings, each with one getter and one setter and no
 * logic: applicant identity type, time, filing flags, matter identifiers, state, applicant name
 * and deal fields. Flags and times stay text, so any parsing or comparison is left to the callers.
 * The class implements neither Serializable nor Parcelable, so it cannot go into an Intent extra
 * as it is.
 */
package com.valrorio.app.component.user.entity;

public class TalentApplyEntity {
    /**
     * The code and its descriptive name, here and for matterState, are set separately; nothing in
     * this class keeps them in step.
     */
    private String applyIdentificationType;// 申请身份类型
    private String applyIdentificationTypeName;// 申请类型描述
    private String applyTime;// 申请时间
    /**
     * Held as text rather than boolean, so callers compare string values, and an unset flag reads
     * as null.
     */
    private String canFilingApply;// 是否可申请备案
    private String isFilingApply;// 是否已备案
    /**
     * matterId, matterName and matterSn are stored exactly as received, with no format or
     * uniqueness check.
     */
    private String matterId;
    private String matterName;
    private String matterSn;
    private String matterState;// 申请状态
    private String matterStateName;// 申请状态描述
    private String userName;// 申请人姓名
    private String dealType;// 申请要素类型
    /**
     * Also text; a null here only means the field was never set.
     */
    private String dealStatus;// 用户操作是否失败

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
