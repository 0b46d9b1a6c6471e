/*
 * One row of a publicity log for an allowance claim. It has sixteen String fields: applicant
 * identity, applying unit and department, grade, month count, monthly standard, amounts, and the
 * log id, publicity id and publicity number. Every value is a String, including amounts and
 * counts. No arithmetic, format check or rounding happens here, and whatever text a caller sets is
 * returned unchanged.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * @ClassName:MobileMatterResLifeAllowancePublicityLogListDto
 * @Description 公示 信息 Dto
 * 
 */
public class MobileMatterResLifeAllowancePublicityLogListDto implements Serializable{
	/* 
	 * 补贴金额
	 */
	private String amount;

	/* 
	 * 申领金额
	 */
	private String applyAmount;

	/* 
	 * 人才层次（申领标准）
	 */
	private String applyGrade;

	/* 
	 * 申领月数
	 */
	private String applyMonth;

	/* 
	 * 月补贴标准
	 */
	private String applyMonthMoney;

	/* 
	 * 申领编号
	 */
	private String applyNum;

	/* 
	 * 申领类型名称
	 */
	private String applyTypeName;

	/* 
	 * 申领单位
	 */
	private String applyUnitName;

	/* 
	 * 银行账号
	 */
	private String banckAccount;

	/* 
	 * 单位名称
	 */
	private String departmentName;

	/* 
	 * 性别
	 */
	private String gender;

	/* 
	 * 身份证号
	 */
	private String idCard;

	/* 
	 * 日志id
	 */
	private String logId;

	/* 
	 * 公示Id
	 */
	private String publicityId;

	/* 
	 * 公示编号
	 */
	private String publicitySn;

	/* 
	 * 姓名
	 */
	private String userName;

	/**
	 * amount and applyAmount are independent fields; nothing here ties either to the other or to
	 * applyMonth times applyMonthMoney. With applyMonth 12 and applyMonthMoney 500, amount is not
	 * set to 6000 by this class; it keeps whatever was last assigned.
	 */
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getApplyAmount() {
		return applyAmount;
	}

	public void setApplyAmount(String applyAmount) {
		this.applyAmount = applyAmount;
	}

	public String getApplyGrade() {
		return applyGrade;
	}

	public void setApplyGrade(String applyGrade) {
		this.applyGrade = applyGrade;
	}

	/**
	 * The month count is text; code that needs a number must parse it itself, and parsing fails
	 * there on non-numeric text.
	 */
	public String getApplyMonth() {
		return applyMonth;
	}

	public void setApplyMonth(String applyMonth) {
		this.applyMonth = applyMonth;
	}

	/**
	 * Paired with applyMonth in the sense of its comment, but the two are stored and set
	 * separately.
	 */
	public String getApplyMonthMoney() {
		return applyMonthMoney;
	}

	public void setApplyMonthMoney(String applyMonthMoney) {
		this.applyMonthMoney = applyMonthMoney;
	}

	public String getApplyNum() {
		return applyNum;
	}

	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}

	public String getApplyTypeName() {
		return applyTypeName;
	}

	public void setApplyTypeName(String applyTypeName) {
		this.applyTypeName = applyTypeName;
	}

	public String getApplyUnitName() {
		return applyUnitName;
	}

	public void setApplyUnitName(String applyUnitName) {
		this.applyUnitName = applyUnitName;
	}

	/**
	 * The field and its accessors are spelled banckAccount, while the subsidy bean uses
	 * bankAccount. Any name-based property mapping sees these as different property names.
	 */
	public String getBanckAccount() {
		return banckAccount;
	}

	public void setBanckAccount(String banckAccount) {
		this.banckAccount = banckAccount;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Returned exactly as stored, with no formatting or length check applied by the setter.
	 */
	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * logId identifies the row, while publicityId and publicitySn refer to the publicity it
	 * belongs to; each is set on its own.
	 */
	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public String getPublicityId() {
		return publicityId;
	}

	public void setPublicityId(String publicityId) {
		this.publicityId = publicityId;
	}

	public String getPublicitySn() {
		return publicitySn;
	}

	public void setPublicitySn(String publicitySn) {
		this.publicitySn = publicitySn;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
