/*
 * Serializable bean holding a talent housing applicant's employment record: job and specialty,
 * labour contract, employer, industry, employment status, social security and housing fund status,
 * and an employer phone. Every value is a String, dates included, and nothing is parsed, validated
 * or defaulted, so unset fields read back as null. Several facts come as a code field plus a
 * matching Name field (contract type, unit category, industry, employment status, fund status),
 * and the two halves are set on their own with nothing keeping them in step.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape and
 * adding or removing a field changes it.
 */
public class HouseTalentCorpInfoEntity implements Serializable {
    private String post;	//岗位
    private String profession;  //专业
    /**
     * Holds the contract type code; the readable label sits in laborContractTypeName and has to be
     * set separately.
     */
    private String laborContractType;	//-劳动合同类型
    private String laborContractTypeName;   //劳动合同类型名称
    /**
     * The contract start time and end time below are kept as opaque strings; nothing here compares
     * them or checks that the end follows the start.
     */
    private String laborContractBeginTime; //-- 劳动合同生效时间
    private String laborContractEndTime;     //--劳动合同终止时间
    private String corpName;	//-单位名称
    private String unitCategory;//-单位类别
    /**
     * Display label paired with unitCategory; it is null unless a caller sets it too.
     */
    private String unitCategoryName;
    private String industryType;//	所属行业编号
    /**
     * Display label paired with the industry code in industryType.
     */
    private String industryTypeName;
    /**
     * Free-form string; no unit or format is enforced here.
     */
    private String workTime;     //工作时间
    private String inServiceStatus; //-在职状态
    private String inServiceStatusName;
    /**
     * Yes/no answer stored as a String rather than a boolean, so callers must agree on the text
     * used for each answer.
     */
    private String isSocialSecurityPay;//是否缴纳社保/个税
    /**
     * Code for whether the employer makes its fund deposits normally; its label is kept in
     * fundsFormName.
     */
    private String fundsForm;//所属单位是否正常缴存
    private String fundsFormName; //所属单位是否正常缴存name
    /**
     * Employer identifier, kept apart from corpName so the name can change without touching the
     * id.
     */
    private String corpId;
    private String mobile;//单位手机号码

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

    /**
     * Returns whatever string was stored; no phone format check happens on set or get.
     */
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

    /**
     * Returns the code half of the fund-deposit pair; use getFundsFormName for text shown to
     * users.
     */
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
}
