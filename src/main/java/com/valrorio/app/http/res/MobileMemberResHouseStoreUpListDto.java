/*
 * Describes one saved house entry as fifteen String fields with plain getters and setters.
 * Numeric-looking values such as acreage, bedroom, parlour, toilet, floor and monthPrice are kept
 * as text. Any arithmetic or sorting must first parse them in the reader, which also has to handle
 * an empty or non-numeric value. Flags such as isDelete, isRentCombine and isRentWhole are
 * likewise unchecked strings, and a field that was never set reads back as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * 收藏房源接口
 */
public class MobileMemberResHouseStoreUpListDto implements Serializable{
 	private String acreage;
	private String bedroom;
	private String floor;
	private String houseId;
	private String houseName;
	private String isDelete;
	private String isRentCombine;
	private String isRentWhole;
	private String monthPrice;
	private String orientation;
	private String parlour;
	private String state;
	/**
	 * Despite the name, this is a single String rather than a collection; any splitting into
	 * separate tags is left to the reader.
	 */
	private String tagList;
	/**
	 * Only a String is held here, and this class does nothing to resolve what it refers to.
	 */
	private String thumb;
	private String toilet;
	public String getAcreage() {
		return acreage;
	}
	public void setAcreage(String acreage) {
		this.acreage = acreage;
	}
	public String getBedroom() {
		return bedroom;
	}
	public void setBedroom(String bedroom) {
		this.bedroom = bedroom;
	}
	public String getFloor() {
		return floor;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public String getHouseId() {
		return houseId;
	}
	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}
	public String getHouseName() {
		return houseName;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	public String getIsDelete() {
		return isDelete;
	}
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}
	public String getIsRentCombine() {
		return isRentCombine;
	}
	public void setIsRentCombine(String isRentCombine) {
		this.isRentCombine = isRentCombine;
	}
	public String getIsRentWhole() {
		return isRentWhole;
	}
	public void setIsRentWhole(String isRentWhole) {
		this.isRentWhole = isRentWhole;
	}
	public String getMonthPrice() {
		return monthPrice;
	}
	public void setMonthPrice(String monthPrice) {
		this.monthPrice = monthPrice;
	}
	public String getOrientation() {
		return orientation;
	}
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	public String getParlour() {
		return parlour;
	}
	public void setParlour(String parlour) {
		this.parlour = parlour;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getTagList() {
		return tagList;
	}
	public void setTagList(String tagList) {
		this.tagList = tagList;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getToilet() {
		return toilet;
	}
	public void setToilet(String toilet) {
		this.toilet = toilet;
	}

 	     
}
