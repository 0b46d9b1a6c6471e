/*
 * Four housing-status flags for a rental or purchase subsidy claim, each stored as a String behind
 * a getter and setter pair. The class does not restrict the values or check the flags against one
 * another. So combinations such as isRenterHouse and isPeriodHouse both set are accepted and
 * returned as given.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * @ClassName:MobileMatterResRentalSubsidyHouseInfoDto
 * @Description 租/购房 购房情况 Dto
 * 
 */
public class MobileMatterResRentalSubsidyHouseInfoDto implements Serializable{
	/* 
	 * 是否享受人才公寓
	 */
	private String isEnjoyOffer;

	/* 
	 * 是否享受公共租赁住房
	 */
	private String isEnjoyPublicHouse;

	/* 
	 * 是否在折期房
	 */
	private String isPeriodHouse;

	/* 
	 * 是否 租房
	 */
	private String isRenterHouse;

	/**
	 * isEnjoyOffer and isEnjoyPublicHouse are separate flags; setting one never changes the other.
	 */
	public String getIsEnjoyOffer() {
		return isEnjoyOffer;
	}

	public void setIsEnjoyOffer(String isEnjoyOffer) {
		this.isEnjoyOffer = isEnjoyOffer;
	}

	public String getIsEnjoyPublicHouse() {
		return isEnjoyPublicHouse;
	}

	public void setIsEnjoyPublicHouse(String isEnjoyPublicHouse) {
		this.isEnjoyPublicHouse = isEnjoyPublicHouse;
	}

	public String getIsPeriodHouse() {
		return isPeriodHouse;
	}

	public void setIsPeriodHouse(String isPeriodHouse) {
		this.isPeriodHouse = isPeriodHouse;
	}

	/**
	 * Returned exactly as last set, or null if never assigned.
	 */
	public String getIsRenterHouse() {
		return isRenterHouse;
	}

	public void setIsRenterHouse(String isRenterHouse) {
		this.isRenterHouse = isRenterHouse;
	}
	
}
