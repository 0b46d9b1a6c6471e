/*
 * Holds the employer and employment details of a talent identification applicant as a flat mutable
 * bean of nineteen String fields with plain getters and setters. Several values come as a code
 * plus a display name (funds form, in-service status, industry type, labour contract type, unit
 * category), and each half of a pair is set on its own, so nothing here keeps the two consistent.
 * Contract times, the social security flag and the phone number are plain text with no parsing,
 * format check or default, and every field starts as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * 人才认定 - 申报人单位信息
 */
public class MobileMatterResTalentIdentificationCorpInfoDto implements Serializable {

    /**
     * The id and corpName are stored separately, so setting corpId neither looks up nor changes
     * the name.
     */
    private String corpId;//用工单位ID
    private String corpName;//用工单位名称
    private String fundsForm;//经费形式
    private String fundsFormName;//经费形式名称
    private String inServiceStatus;//在职状态
    private String inServiceStatusName;//在职状态名称
    private String industryType;//服务行业
    private String industryTypeName;//服务行业名称
    /**
     * A String, not a boolean, so any value including null is kept, and since the is prefix is
     * part of the field name the accessors are getIsSocialSecurityPay and setIsSocialSecurityPay.
     */
    private String isSocialSecurityPay;//社保是否缴纳
    /**
     * Begin and end times are independent strings, so nothing here checks that either is a valid
     * date or that the end falls after the begin.
     */
    private String laborContractBeginTime;//劳动合同开始时间
    private String laborContractEndTime;//劳动合同结束时间
    /**
     * Stored apart from the begin and end times, so a contract type and a pair of dates that
     * disagree are not detected here.
     */
    private String laborContractType;//劳动合同期限
    private String laborContractTypeName;//劳动合同期限名称
    /**
     * No format or length check, so the string is kept exactly as given.
     */
    private String mobile;//联系电话
    private String post;//岗位
    private String profession;//所从事职业
    private String unitCategory;//单位类别
    private String unitCategoryName;//单位类别名称
    /**
     * Text like the contract times, with no unit or date format imposed by this class.
     */
    private String workTime;//工作时间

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

    public String getFundsForm() {
        return fundsForm;
    }

    public void setFundsForm(String fundsForm) {
        this.fundsForm = fundsForm;
    }

    public String getFundsFormName() {
        return fundsFormName;
    }

    public void setFundsFormName(String fundsFormName) {
        this.fundsFormName = fundsFormName;
    }

    public String getInServiceStatus() {
        return inServiceStatus;
    }

    public void setInServiceStatus(String inServiceStatus) {
        this.inServiceStatus = inServiceStatus;
    }

    public String getInServiceStatusName() {
        return inServiceStatusName;
    }

    public void setInServiceStatusName(String inServiceStatusName) {
        this.inServiceStatusName = inServiceStatusName;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIndustryTypeName() {
        return industryTypeName;
    }

    public void setIndustryTypeName(String industryTypeName) {
        this.industryTypeName = industryTypeName;
    }

    public String getIsSocialSecurityPay() {
        return isSocialSecurityPay;
    }

    public void setIsSocialSecurityPay(String isSocialSecurityPay) {
        this.isSocialSecurityPay = isSocialSecurityPay;
    }

    public String getLaborContractBeginTime() {
        return laborContractBeginTime;
    }

    public void setLaborContractBeginTime(String laborContractBeginTime) {
        this.laborContractBeginTime = laborContractBeginTime;
    }

    public String getLaborContractEndTime() {
        return laborContractEndTime;
    }

    public void setLaborContractEndTime(String laborContractEndTime) {
        this.laborContractEndTime = laborContractEndTime;
    }

    public String getLaborContractType() {
        return laborContractType;
    }

    public void setLaborContractType(String laborContractType) {
        this.laborContractType = laborContractType;
    }

    public String getLaborContractTypeName() {
        return laborContractTypeName;
    }

    public void setLaborContractTypeName(String laborContractTypeName) {
        this.laborContractTypeName = laborContractTypeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getUnitCategory() {
        return unitCategory;
    }

    public void setUnitCategory(String unitCategory) {
        this.unitCategory = unitCategory;
    }

    public String getUnitCategoryName() {
        return unitCategoryName;
    }

    public void setUnitCategoryName(String unitCategoryName) {
        this.unitCategoryName = unitCategoryName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
