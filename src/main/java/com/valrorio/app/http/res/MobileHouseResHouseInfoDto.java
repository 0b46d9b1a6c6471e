/*
 * Serializable holder for the full detail of one house: size and layout counts, floor, price,
 * descriptive text, String flags, a nested village object, and lists of matchings, media, private
 * and public facilities and rooms. Setters store values unchanged and getters return them, with
 * lists kept by reference. The one computed member is noLimit, which reads talent and reports true
 * when it is null or empty. Because it imports android.text.TextUtils, calling noLimit needs the
 * Android framework classes at runtime.
 */
package com.valrorio.app.http.res;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, any field change alters the computed version and breaks
 * reading of earlier serialized copies.
 */
@SuppressWarnings("serial")
public class MobileHouseResHouseInfoDto implements Serializable {
	
	private String acreage;
	private String bedroom;
	private String customService;
	private String decorationTypeName;
	private String descriptions;
	private String expectCheckinDate;
	private String floor;
	private String govId;
	private String houseId;
	private String houseName;
	/**
	 * housevillage and the lists make serialization deep: writing this object also writes
	 * everything they reach, and it succeeds only if every reached object is serializable.
	 */
	private MobileHouseResHouseVillageDto housevillage; 
	private String isCollection;
	private String isRentCombine;
	private String isRentWhole;
	/**
	 * List fields keep the exact reference passed to the setter and return it as is. A caller that
	 * later changes that list changes what this object holds, and an unset list is null, not
	 * empty.
	 */
	private List<MobileHouseResHouseViliageMatchingsListDto> matchingsList;
	private List<MobileHouseResHouseMediaListDto> mediaList;
	/**
	 * Price and count fields are Strings, so any numeric check or arithmetic needs parsing by the
	 * caller, who must handle null and non-numeric text.
	 */
	private String monthPrice;
	private String orientation;
	private String parlour;
	/**
	 * Private and public facilities share one element type but are kept in two separate lists;
	 * nothing here merges or deduplicates them.
	 */
	private List<MobileHouseResHouseFacilitiesList> privateFacilities;
	private List<MobileHouseResHouseFacilitiesList> publicFacilities;
	private String rangeLease;
	private String rentObject;
	private String requirement;
	private List<MobileHouseResHouseRoomListDto> roomList;
	/**
	 * tagList is a single String, unlike the List fields around it, so any splitting into tags
	 * happens outside this class.
	 */
	private String tagList;
	private String talent;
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
	public String getCustomService() {
		return customService;
	}
	public void setCustomService(String customService) {
		this.customService = customService;
	}
	public String getDecorationTypeName() {
		return decorationTypeName;
	}
	public void setDecorationTypeName(String decorationTypeName) {
		this.decorationTypeName = decorationTypeName;
	}
	public String getDescriptions() {
		return descriptions;
	}
	public void setDescriptions(String descriptions) {
		this.descriptions = descriptions;
	}
	public String getExpectCheckinDate() {
		return expectCheckinDate;
	}
	public void setExpectCheckinDate(String expectCheckinDate) {
		this.expectCheckinDate = expectCheckinDate;
	}
	public String getFloor() {
		return floor;
	}
	public void setFloor(String floor) {
		this.floor = floor;
	}
	public String getGovId() {
		return govId;
	}
	public void setGovId(String govId) {
		this.govId = govId;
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
	
	public MobileHouseResHouseVillageDto getHousevillage() {
		return housevillage;
	}
	public void setHousevillage(MobileHouseResHouseVillageDto housevillage) {
		this.housevillage = housevillage;
	}
	public String getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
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
	public List<MobileHouseResHouseViliageMatchingsListDto> getMatchingsList() {
		return matchingsList;
	}
	public void setMatchingsList(List<MobileHouseResHouseViliageMatchingsListDto> matchingsList) {
		this.matchingsList = matchingsList;
	}
	public List<MobileHouseResHouseMediaListDto> getMediaList() {
		return mediaList;
	}
	public void setMediaList(List<MobileHouseResHouseMediaListDto> mediaList) {
		this.mediaList = mediaList;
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
	public List<MobileHouseResHouseFacilitiesList> getPrivateFacilities() {
		return privateFacilities;
	}
	public void setPrivateFacilities(
			List<MobileHouseResHouseFacilitiesList> privateFacilities) {
		this.privateFacilities = privateFacilities;
	}
	public List<MobileHouseResHouseFacilitiesList> getPublicFacilities() {
		return publicFacilities;
	}
	public void setPublicFacilities(
			List<MobileHouseResHouseFacilitiesList> publicFacilities) {
		this.publicFacilities = publicFacilities;
	}
	public String getRangeLease() {
		return rangeLease;
	}
	public void setRangeLease(String rangeLease) {
		this.rangeLease = rangeLease;
	}
	public String getRentObject() {
		return rentObject;
	}
	public void setRentObject(String rentObject) {
		this.rentObject = rentObject;
	}
	public String getRequirement() {
		return requirement;
	}
	public void setRequirement(String requirement) {
		this.requirement = requirement;
	}
	public List<MobileHouseResHouseRoomListDto> getRoomList() {
		return roomList;
	}
	public void setRoomList(List<MobileHouseResHouseRoomListDto> roomList) {
		this.roomList = roomList;
	}
	public String getTagList() {
		return tagList;
	}
	public void setTagList(String tagList) {
		this.tagList = tagList;
	}
	public String getTalent() {
		return talent;
	}
	/**
	 * Returns TextUtils.isEmpty(talent): true for null or a zero-length string. For example, null
	 * and "" both give true, but " " gives false because whitespace is not trimmed. getTalent
	 * still returns the raw value for callers that need the text itself.
	 */
	public boolean noLimit() {
		return TextUtils.isEmpty(talent);
	}
	public void setTalent(String talent) {
		this.talent = talent;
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
