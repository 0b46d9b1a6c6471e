/*
 * Serializable row holder for a rental list entry: address, area, eviction fields, rental begin
 * and end dates with a date description, rental and apply ids, type, room name, selected date, and
 * a state text with its colour. Each getter returns exactly what its setter stored; nothing is
 * derived, so an unset field stays null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed version changes whenever the fields change, and
 * older serialized copies will no longer deserialize.
 */
@SuppressWarnings("serial")
public class MobileHouseRentalResListDto implements Serializable {
	
	private String address;
	private String area;
	private String evictionMsg;
	private String evictionState;
	private String evictionTime;
	/**
	 * The begin date, end date and rentalDateDesc are separate Strings. The description is not
	 * built from the dates here, so changing one leaves the others as they were.
	 */
	private String rentalBeginDate;
	private String rentalDateDesc;
	private String rentalEndDate;
	/**
	 * rentalId and applyId sit side by side and may each be null on its own; neither setter checks
	 * or touches the other.
	 */
	private String rentalId;
	private String applyId;
	private String rentalType;
	private String roomName;
	private String selectedDate;
	/**
	 * stateColor is stored as text exactly as given. Nothing here checks that it parses as a
	 * colour, so any consumer that parses it must handle bad or null values.
	 */
	private String stateColor;
	private String stateDesc;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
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
	public String getRentalBeginDate() {
		return rentalBeginDate;
	}
	public void setRentalBeginDate(String rentalBeginDate) {
		this.rentalBeginDate = rentalBeginDate;
	}
	public String getRentalDateDesc() {
		return rentalDateDesc;
	}
	public void setRentalDateDesc(String rentalDateDesc) {
		this.rentalDateDesc = rentalDateDesc;
	}
	public String getRentalEndDate() {
		return rentalEndDate;
	}
	public void setRentalEndDate(String rentalEndDate) {
		this.rentalEndDate = rentalEndDate;
	}
	public String getRentalId() {
		return rentalId;
	}
	public void setRentalId(String rentalId) {
		this.rentalId = rentalId;
	}
	public String getApplyId() {
		return applyId;
	}
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getRentalType() {
		return rentalType;
	}
	public void setRentalType(String rentalType) {
		this.rentalType = rentalType;
	}
	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public String getSelectedDate() {
		return selectedDate;
	}
	public void setSelectedDate(String selectedDate) {
		this.selectedDate = selectedDate;
	}
	public String getStateColor() {
		return stateColor;
	}
	public void setStateColor(String stateColor) {
		this.stateColor = stateColor;
	}
	public String getStateDesc() {
		return stateDesc;
	}
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
}
