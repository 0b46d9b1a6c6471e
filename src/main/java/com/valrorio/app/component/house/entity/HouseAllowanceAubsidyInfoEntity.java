/*
 * Holds the subsidy section of a rental allowance application as text: each amount, month count,
 * grade and account value, plus a group of replenishment fields. Values are stored exactly as set,
 * with no parsing, arithmetic or validation. Totals such as allTotalAmount are therefore whatever
 * the caller put there, not sums of the other fields. No serialVersionUID is declared, so Java
 * derives one from the class shape, and adding, removing or renaming a field makes copies
 * serialized before the change fail to deserialize.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 租房补贴 补贴信息
 */

public class HouseAllowanceAubsidyInfoEntity implements Serializable {
    /**
     * Amounts are Strings, so any numeric work must parse them first and decide how to treat null
     * or non-numeric text.
     */
    private String lifeSubsidyAmount;//住房生活补贴
    private String graduatesSubsidizedInterestTotalAmount;//毕业生补贴总金额
    private String rentBuySubsidyAmount;//租房补贴
    private String postdoctoralSupportAmount;//博后支持
    private String curApplyTotalAmount;//本次申请补贴总金额
    private String curApplyMonth;//本次申请补贴月数
    private String curApplyPrice;//本次申请补贴月金额
    /**
     * graduatesSupportGrade carries the grade code and graduatesSupportGradeName its display text.
     * The two are set separately, and nothing keeps them in step.
     */
    private String graduatesSupportGrade;//毕业生安居工程支持等级
    private String graduatesSupportGradeName;//等级名称
    private String graduatesSupportTotalAmount;//毕业生安居工程支持总金额
    private String allTotalAmount;//总补贴金额
    private String highLevelTalentSubsidyAmount;//高层次人才住房补贴
    private String bankAccount;//银行账户

    /**
     * The four replenishment fields are set independently of the curApply fields. isReplenishment
     * is a text flag rather than a boolean, so any check on it must compare strings.
     */
    private String replenishmentTotalAmount;//补齐总金额
    private String replenishmentPrice; //补齐月金额
    private String replenishmentMonth;//补齐月数
    private String isReplenishment;//是否补齐

    public String getReplenishmentTotalAmount() {
        return replenishmentTotalAmount;
    }

    public void setReplenishmentTotalAmount(String replenishmentTotalAmount) {
        this.replenishmentTotalAmount = replenishmentTotalAmount;
    }

    public String getReplenishmentPrice() {
        return replenishmentPrice;
    }

    public void setReplenishmentPrice(String replenishmentPrice) {
        this.replenishmentPrice = replenishmentPrice;
    }

    public String getReplenishmentMonth() {
        return replenishmentMonth;
    }

    public void setReplenishmentMonth(String replenishmentMonth) {
        this.replenishmentMonth = replenishmentMonth;
    }

    public String getIsReplenishment() {
        return isReplenishment;
    }

    public void setIsReplenishment(String isReplenishment) {
        this.isReplenishment = isReplenishment;
    }

    public String getAllTotalAmount() {
        return allTotalAmount;
    }

    public void setAllTotalAmount(String allTotalAmount) {
        this.allTotalAmount = allTotalAmount;
    }

    /**
     * Returns the account exactly as stored; no masking or format check happens here.
     */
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

    public String getGraduatesSubsidizedInterestTotalAmount() {
        return graduatesSubsidizedInterestTotalAmount;
    }

    public void setGraduatesSubsidizedInterestTotalAmount(String graduatesSubsidizedInterestTotalAmount) {
        this.graduatesSubsidizedInterestTotalAmount = graduatesSubsidizedInterestTotalAmount;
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

    public String getHighLevelTalentSubsidyAmount() {
        return highLevelTalentSubsidyAmount;
    }

    public void setHighLevelTalentSubsidyAmount(String highLevelTalentSubsidyAmount) {
        this.highLevelTalentSubsidyAmount = highLevelTalentSubsidyAmount;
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

    public String getGraduatesSupportGradeName() {
        return graduatesSupportGradeName;
    }

    public void setGraduatesSupportGradeName(String graduatesSupportGradeName) {
        this.graduatesSupportGradeName = graduatesSupportGradeName;
    }
}
