/*
 * Serializable holder for one rental record's details: ids, apply and rental states with display
 * text and colour, eviction fields, rent start and end times, a select time, a shop phone and two
 * nested objects for house and permit info. Every getter returns exactly what its setter stored,
 * with no conversion or checks, so an unset field reads as null. Flags such as canEviction and
 * canRelet are kept as Strings, so callers compare text rather than booleans.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * The serial warning is suppressed and no serialVersionUID is declared, so Java computes the
 * stream version from the class shape. Adding, removing or retyping a field changes that value,
 * and copies serialized before the change then fail to read back with InvalidClassException.
 */
@SuppressWarnings("serial")
public class MobileHouseRentalResInfoDto implements Serializable {
	
	private String      applyId;		
	private String      applyState;
	private String      applyStateDesc; //申请状态描述
	private String      applyStateDescColor;  //申请状态描述颜色
	/**
	 * Both capability flags are raw Strings whose meaning depends on the values the producer
	 * sends, so check them by string comparison and handle null.
	 */
	private String      canEviction;     
	private String      canRelet;
	/**
	 * The eviction fields are independent: setting one neither updates nor validates the others,
	 * so keeping message, state, time and tips consistent is the caller's job.
	 */
	private String      evictionMsg;
	private String      evictionState;
	private String      evictionTime;
	private String      evictionTips;
	/**
	 * Nested objects are held by reference, and serializing this class serializes them too; that
	 * succeeds only if their runtime objects are themselves serializable.
	 */
	private MobileHouseApplyResHouseInfoDto     houseInfo;
	private MobileHouseApplyResPermitInfoDto    permitInfoDto;		
	/**
	 * The times are plain Strings that are never parsed here, so their format is whatever was set;
	 * a caller needing date arithmetic must parse them and handle null.
	 */
	private String      rentEntTime;
	private String      rentStartTime;
	private String      rentalId;
	private String      rentalStateDesc;
	private String      rentalStateDescColor;
	private String      residencePermit;
	private String      selectTime;
	private String      shopPhone;
	
	public String getApplyId() {
		return applyId;
	}
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getApplyState() {
		return applyState;
	}
	public void setApplyState(String applyState) {
		this.applyState = applyState;
	}
	public String getApplyStateDesc() {
		return applyStateDesc;
	}
	public void setApplyStateDesc(String applyStateDesc) {
		this.applyStateDesc = applyStateDesc;
	}
	public String getApplyStateDescColor() {
		return applyStateDescColor;
	}
	public void setApplyStateDescColor(String applyStateDescColor) {
		this.applyStateDescColor = applyStateDescColor;
	}
	public String getCanEviction() {
		return canEviction;
	}
	public void setCanEviction(String canEviction) {
		this.canEviction = canEviction;
	}
	public String getCanRelet() {
		return canRelet;
	}
	public void setCanRelet(String canRelet) {
		this.canRelet = canRelet;
	}
	public String getEvictionMsg() {
		return evictionMsg;
	}
	public void setEvictionMsg(String evictionMsg) {
		this.evictionMsg = evictionMsg;
	}
	public String getEvictionState() {
		return evictionState;
	}
	public void setEvictionState(String evictionState) {
		this.evictionState = evictionState;
	}
	public String getEvictionTime() {
		return evictionTime;
	}
	public void setEvictionTime(String evictionTime) {
		this.evictionTime = evictionTime;
	}
	public MobileHouseApplyResHouseInfoDto getHouseInfo() {
		return houseInfo;
	}
	public void setHouseInfo(MobileHouseApplyResHouseInfoDto houseInfo) {
		this.houseInfo = houseInfo;
	}
	public MobileHouseApplyResPermitInfoDto getPermitInfoDto() {
		return permitInfoDto;
	}
	public void setPermitInfoDto(MobileHouseApplyResPermitInfoDto permitInfoDto) {
		this.permitInfoDto = permitInfoDto;
	}
	public String getRentEntTime() {
		return rentEntTime;
	}
	public void setRentEntTime(String rentEntTime) {
		this.rentEntTime = rentEntTime;
	}
	public String getRentStartTime() {
		return rentStartTime;
	}
	public void setRentStartTime(String rentStartTime) {
		this.rentStartTime = rentStartTime;
	}
	public String getRentalId() {
		return rentalId;
	}
	public void setRentalId(String rentalId) {
		this.rentalId = rentalId;
	}
	public String getRentalStateDesc() {
		return rentalStateDesc;
	}
	public void setRentalStateDesc(String rentalStateDesc) {
		this.rentalStateDesc = rentalStateDesc;
	}
	public String getRentalStateDescColor() {
		return rentalStateDescColor;
	}
	public void setRentalStateDescColor(String rentalStateDescColor) {
		this.rentalStateDescColor = rentalStateDescColor;
	}
	public String getResidencePermit() {
		return residencePermit;
	}
	public void setResidencePermit(String residencePermit) {
		this.residencePermit = residencePermit;
	}
	public String getSelectTime() {
		return selectTime;
	}
	public void setSelectTime(String selectTime) {
		this.selectTime = selectTime;
	}
	public String getShopPhone() {
		return shopPhone;
	}
	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}

	public String getEvictionTips() {
		return evictionTips;
	}

	public void setEvictionTips(String evictionTips) {
		this.evictionTips = evictionTips;
	}
}
