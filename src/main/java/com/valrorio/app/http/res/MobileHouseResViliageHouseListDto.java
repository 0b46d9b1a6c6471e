/*
 * Groups a village's id and name, a count string and a list of house summaries. Unlike the other
 * holders here, it does not implement Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException. count is set separately and is not derived from houseList, so the two
 * can disagree.
 */
package com.valrorio.app.http.res;

import java.util.List;

public class MobileHouseResViliageHouseListDto {

	private String count;
	/**
	 * houseList keeps the reference given to its setter, so an unset list reads as null rather
	 * than empty, and callers iterating it must check first.
	 */
	private List<MobileHouseResHouseListDto> houseList;
	private String viliageId;
	private String viliageName;
	
	
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<MobileHouseResHouseListDto> getHouseList() {
		return houseList;
	}
	public void setHouseList(List<MobileHouseResHouseListDto> houseList) {
		this.houseList = houseList;
	}
	public String getViliageId() {
		return viliageId;
	}
	public void setViliageId(String viliageId) {
		this.viliageId = viliageId;
	}
	public String getViliageName() {
		return viliageName;
	}
	public void setViliageName(String viliageName) {
		this.viliageName = viliageName;
	}
	
	
	
}
