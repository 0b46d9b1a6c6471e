/*
 * Subsidy figures for one application, held as seventeen String fields. They cover the current
 * claim (months, monthly standard, claimable total), a replenishment block (flag, months,
 * standard, total), per-category amounts, graduate-support figures, a grand total and the bank
 * account. Nothing is computed or cross-checked here: totals are not derived from months and
 * rates, and setters accept any text. So whoever fills the bean is responsible for keeping the
 * figures consistent. Both the detail bean and the preview bean keep a reference to this type.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * @ClassName:MobileMatterResLifeAllowanceSubsidyInfoDto
 * @Description 补贴信息 Dto
 * 
 */
public class MobileMatterResLifeAllowanceSubsidyInfoDto implements Serializable{
		/* 
		 *  补贴总金额(元)
		 */
		private String allTotalAmount;

		/* 
		 * 银行账号
		 */
		private String bankAccount;

		/* 
		 * 本次申请 申请月数
		 */
		private String curApplyMonth;

		/* 
		 * 月补标准
		 */
		private String curApplyPrice;

		/* 
		 * 可申请总金额(元)
		 */
		private String curApplyTotalAmount;

		/* 
		 * 毕业生补贴享受总时间(月)
		 */
		private String graduatesSupportGrade;

		/* 
		 * 毕业生补贴享受时间名称
		 */
		private String graduatesSupportGradeName;

		/* 
		 * 毕业生补贴享受总额度(元)
		 */
		private String graduatesSupportTotalAmount;

		/* 
		 * 毕业生补贴本息总额度(元)
		 */
		private String graduatesSubsidizedInterestTotalAmount;

		/* 
		 * 高层次人才补助金额(元)
		 */
		private String highLevelTalentSubsidyAmount;

		/* 
		 * 补齐补缴标志
		 */
		private String isReplenishment;

		/* 
		 * 生活补助金额(元)
		 */
		private String lifeSubsidyAmount;

		/* 
		 * 博士后生活补助金额
		 */
		private String postdoctoralSupportAmount;

		/* 
		 * 租房/购房补助金额(元)
		 */
		private String rentBuySubsidyAmount;

		/* 
		 * 补齐月数
		 */
		private String replenishmentMonth;

		/* 
		 * 补齐 月 补助标准
		 */
		private String replenishmentPrice;

		/* 
		 * 补齐 补助金额(元)
		 */
		private String replenishmentTotalAmount;

		/**
		 * allTotalAmount is not summed from the per-category amounts below; it is returned exactly
		 * as last set, or null if never set.
		 */
		public String getAllTotalAmount() {
			return allTotalAmount;
		}

		public void setAllTotalAmount(String allTotalAmount) {
			this.allTotalAmount = allTotalAmount;
		}

		/**
		 * Stored as plain text with no format check.
		 */
		public String getBankAccount() {
			return bankAccount;
		}

		public void setBankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
		}

		/**
		 * A String month count; arithmetic on it needs parsing by the caller, which fails on
		 * non-numeric text.
		 */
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

		/**
		 * Not derived from the two fields above: with curApplyMonth 6 and curApplyPrice 1000, this
		 * stays null until setCurApplyTotalAmount is called. A caller must set it to 6000 itself
		 * if it wants that figure.
		 */
		public String getCurApplyTotalAmount() {
			return curApplyTotalAmount;
		}

		public void setCurApplyTotalAmount(String curApplyTotalAmount) {
			this.curApplyTotalAmount = curApplyTotalAmount;
		}

		/**
		 * Paired with graduatesSupportGradeName; the two are set through separate setters and
		 * nothing keeps them in step.
		 */
		public String getGraduatesSupportGrade() {
			return graduatesSupportGrade;
		}

		public void setGraduatesSupportGrade(String graduatesSupportGrade) {
			this.graduatesSupportGrade = graduatesSupportGrade;
		}

		public String getGraduatesSupportGradeName() {
			return graduatesSupportGradeName;
		}

		public void setGraduatesSupportGradeName(String graduatesSupportGradeName) {
			this.graduatesSupportGradeName = graduatesSupportGradeName;
		}

		/**
		 * Independent of graduatesSupportGrade and of the interest total below; no relation
		 * between them is enforced.
		 */
		public String getGraduatesSupportTotalAmount() {
			return graduatesSupportTotalAmount;
		}

		public void setGraduatesSupportTotalAmount(String graduatesSupportTotalAmount) {
			this.graduatesSupportTotalAmount = graduatesSupportTotalAmount;
		}

		public String getGraduatesSubsidizedInterestTotalAmount() {
			return graduatesSubsidizedInterestTotalAmount;
		}

		public void setGraduatesSubsidizedInterestTotalAmount(
				String graduatesSubsidizedInterestTotalAmount) {
			this.graduatesSubsidizedInterestTotalAmount = graduatesSubsidizedInterestTotalAmount;
		}

		/**
		 * Each per-category amount (high-level talent, life, postdoctoral, rent/buy) is a separate
		 * field; none feeds allTotalAmount automatically.
		 */
		public String getHighLevelTalentSubsidyAmount() {
			return highLevelTalentSubsidyAmount;
		}

		public void setHighLevelTalentSubsidyAmount(String highLevelTalentSubsidyAmount) {
			this.highLevelTalentSubsidyAmount = highLevelTalentSubsidyAmount;
		}

		/**
		 * isReplenishment is a String flag. The replenishment month, standard and total fields
		 * keep their values whatever it holds, and nothing here clears or ignores them based on
		 * the flag. Readers must check it themselves.
		 */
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

		/**
		 * Not linked to replenishmentMonth: both are free text set on their own.
		 */
		public String getReplenishmentPrice() {
			return replenishmentPrice;
		}

		public void setReplenishmentPrice(String replenishmentPrice) {
			this.replenishmentPrice = replenishmentPrice;
		}

		/**
		 * Not computed here: 3 replenishment months at a standard of 500 do not make this 1500
		 * unless a caller sets it so.
		 */
		public String getReplenishmentTotalAmount() {
			return replenishmentTotalAmount;
		}

		public void setReplenishmentTotalAmount(String replenishmentTotalAmount) {
			this.replenishmentTotalAmount = replenishmentTotalAmount;
		}

		
}
