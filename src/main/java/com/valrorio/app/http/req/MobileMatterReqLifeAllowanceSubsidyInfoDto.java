/*
 * Holds the subsidy figures of a life-allowance application and sits nested inside the apply
 * request. Every amount, month count and flag is a String, so no arithmetic or parsing happens
 * here. Totals such as allTotalAmount are not computed from the parts by this class. Each field
 * has its own getter and setter with no cross-field checks, so a caller can set a total that
 * disagrees with its month count and rate.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqLifeAllowanceSubsidyInfoDto implements Serializable {
    /**
     * Held as given. Nothing here keeps it equal to the sum of the other amount fields, so a
     * mismatch passes unchanged.
     */
    private String allTotalAmount;	/** 总金额（元） **/
    /**
     * Text rather than a number, which keeps leading zeros and long digit runs intact.
     */
    private String bankAccount;	/** 银行账号 **/
    /**
     * Month count, monthly rate and total are three separate strings, and no product is formed
     * here. For 3 months at 1000 yuan a month, a total of 3000 appears only if the sender put it
     * in curApplyTotalAmount.
     */
    private String curApplyMonth;	/** 补发月数 **/
    private String curApplyPrice;	/** 补发标准（元/月） **/
    private String curApplyTotalAmount;	/** 补发总金额（元） **/
    private String graduatesSubsidizedInterestTotalAmount;	/** 高校毕业生贴息总金额（元） **/
    /**
     * Free text, with no check against any list of grades.
     */
    private String graduatesSupportGrade;	/** 高校毕业生-级别 **/
    private String graduatesSupportTotalAmount;	/** 高校毕业生支持总金额（元） **/
    private String highLevelTalentSubsidyAmount;	/** 高层次人才补发（元） **/
    /**
     * A String, not a boolean. The replenishment month, rate and total below are stored whether
     * this flag is set, empty or null.
     */
    private String isReplenishment;	/** 是否补登 **/
    private String lifeSubsidyAmount;	/** 生活补贴金额 **/
    private String postdoctoralSupportAmount;	/** 博士后研究人员支持总金额（元） **/
    private String rentBuySubsidyAmount;	/** 租购房补贴金额 **/
    /**
     * Like the back-payment trio, these three are not cross-checked. For example, 2 months at 500
     * a month does not make replenishmentTotalAmount 1000 unless the sender sets it.
     */
    private String replenishmentMonth;	/** 补登月数 **/
    private String replenishmentPrice;	/** 补登金额（元/月） **/
    private String replenishmentTotalAmount;	/** 补登总金额（元） **/

    public String getAllTotalAmount() {
        return allTotalAmount;
    }

    /**
     * Accepts any text, including null or a non-numeric value. Parsing into an amount is left to
     * whoever reads it.
     */
    public void setAllTotalAmount(String allTotalAmount) {
        this.allTotalAmount = allTotalAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCurApplyMonth() {
        return curApplyMonth;
    }

    public void setCurApplyMonth(String curApplyMonth) {
        this.curApplyMonth = curApplyMonth;
    }

    public String getCurApplyPrice() {
        return curApplyPrice;
    }

    public void setCurApplyPrice(String curApplyPrice) {
        this.curApplyPrice = curApplyPrice;
    }

    public String getCurApplyTotalAmount() {
        return curApplyTotalAmount;
    }

    public void setCurApplyTotalAmount(String curApplyTotalAmount) {
        this.curApplyTotalAmount = curApplyTotalAmount;
    }

    public String getGraduatesSupportGrade() {
        return graduatesSupportGrade;
    }

    public void setGraduatesSupportGrade(String graduatesSupportGrade) {
        this.graduatesSupportGrade = graduatesSupportGrade;
    }

    public String getGraduatesSupportTotalAmount() {
        return graduatesSupportTotalAmount;
    }

    public void setGraduatesSupportTotalAmount(String graduatesSupportTotalAmount) {
        this.graduatesSupportTotalAmount = graduatesSupportTotalAmount;
    }

    public String getGraduatesSubsidizedInterestTotalAmount() {
        return graduatesSubsidizedInterestTotalAmount;
    }

    public void setGraduatesSubsidizedInterestTotalAmount(String graduatesSubsidizedInterestTotalAmount) {
        this.graduatesSubsidizedInterestTotalAmount = graduatesSubsidizedInterestTotalAmount;
    }

    public String getHighLevelTalentSubsidyAmount() {
        return highLevelTalentSubsidyAmount;
    }

    public void setHighLevelTalentSubsidyAmount(String highLevelTalentSubsidyAmount) {
        this.highLevelTalentSubsidyAmount = highLevelTalentSubsidyAmount;
    }

    public String getIsReplenishment() {
        return isReplenishment;
    }

    public void setIsReplenishment(String isReplenishment) {
        this.isReplenishment = isReplenishment;
    }

    public String getLifeSubsidyAmount() {
        return lifeSubsidyAmount;
    }

    public void setLifeSubsidyAmount(String lifeSubsidyAmount) {
        this.lifeSubsidyAmount = lifeSubsidyAmount;
    }

    public String getPostdoctoralSupportAmount() {
        return postdoctoralSupportAmount;
    }

    public void setPostdoctoralSupportAmount(String postdoctoralSupportAmount) {
        this.postdoctoralSupportAmount = postdoctoralSupportAmount;
    }

    public String getRentBuySubsidyAmount() {
        return rentBuySubsidyAmount;
    }

    public void setRentBuySubsidyAmount(String rentBuySubsidyAmount) {
        this.rentBuySubsidyAmount = rentBuySubsidyAmount;
    }

    public String getReplenishmentMonth() {
        return replenishmentMonth;
    }

    public void setReplenishmentMonth(String replenishmentMonth) {
        this.replenishmentMonth = replenishmentMonth;
    }

    public String getReplenishmentPrice() {
        return replenishmentPrice;
    }

    public void setReplenishmentPrice(String replenishmentPrice) {
        this.replenishmentPrice = replenishmentPrice;
    }

    public String getReplenishmentTotalAmount() {
        return replenishmentTotalAmount;
    }

    public void setReplenishmentTotalAmount(String replenishmentTotalAmount) {
        this.replenishmentTotalAmount = replenishmentTotalAmount;
    }
}
