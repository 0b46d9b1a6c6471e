/*
 * Serializable summary holder for one house in a list: area, layout counts, floor, id and name,
 * rent-mode flags, monthly price, orientation, tag text, thumb and toilet. It carries the same
 * field names as a subset of the house detail holder but is a separate type, and neither converts
 * to the other. Each getter returns exactly what its setter stored, or null if unset.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, adding or removing a field changes the computed version, and
 * serialized copies made before the change stop reading back.
 */
@SuppressWarnings("serial")
public class MobileHouseResHouseListDto implements Serializable {
	
	private String acreage;
	private String bedroom;
	private String floor;
	private String houseId;
	private String houseName;
	/**
	 * isRentCombine and isRentWhole are independent String flags. Nothing keeps them mutually
	 * exclusive, so a reader must decide what both set, or both null, means.
	 */
	private String isRentCombine;
	private String isRentWhole;
	/**
	 * monthPrice is text, so sorting or comparing prices needs parsing first; as text, "1000"
	 * sorts before "900" because '1' comes before '9'.
	 */
	private String monthPrice;
	private String orientation;
	private String parlour;
	private String tagList;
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
