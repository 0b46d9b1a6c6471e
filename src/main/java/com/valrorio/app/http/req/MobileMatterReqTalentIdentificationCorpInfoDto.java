/*
 * Describes the applicant's employer and job in a talent identification request, nested in the
 * apply object. All fourteen fields are Strings with plain accessors, so dates, codes and flags
 * are kept as raw text with no parsing or checks. The contract start and end times are separate
 * fields, and nothing here makes sure the end comes after the start.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqTalentIdentificationCorpInfoDto implements Serializable {
    /**
     * Both the ID and the name are held, and this class does not check that they refer to the same
     * unit.
     */
    private String corpId; /** 所属单位ID	 **/
    private String corpName; /** 单位名称 **/
    private String fundsForm; /** 资金形式 **/
    private String inServiceStatus; /** 在岗状态 **/
    private String industryType; /** 所属行业 **/
    /**
     * Held as free text despite the is prefix, so any value the sender uses passes unchanged.
     */
    private String isSocialSecurityPay; /** 社保缴纳情况 **/
    /**
     * Dates are strings in whatever format the sender uses. Comparing begin and end needs parsing
     * elsewhere.
     */
    private String laborContractBeginTime; /** 劳动合同期限（开始） **/
    private String laborContractEndTime; /** 劳动合同期限（结束） **/
    private String laborContractType; /** 劳动合同类型 **/
    /**
     * A String, so leading zeros, prefixes and separators in the number are kept.
     */
    private String mobile; /** 联系电话 **/
    private String post; /** 单位职务 **/
    private String profession; /** 从事岗位 **/
    private String unitCategory; /** 单位类别 **/
    /**
     * Also raw text; no order is checked against the contract dates.
     */
    private String workTime; /** 被聘用时间 **/

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * Returns whatever name was set, even if it does not match corpId.
     */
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

    public String getInServiceStatus() {
        return inServiceStatus;
    }

    public void setInServiceStatus(String inServiceStatus) {
        this.inServiceStatus = inServiceStatus;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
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

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }
}
