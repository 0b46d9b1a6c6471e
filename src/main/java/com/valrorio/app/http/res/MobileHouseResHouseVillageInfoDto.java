/*
 * Serializable holder for a village's information: ids and names at the pro, city and county
 * levels, coordinates, building and utility details, property contact fields, media and matching
 * lists, and policy house counts. Every member is a plain getter and setter pair that stores and
 * returns values unchanged, so all numbers, prices, rates and coordinates stay Strings until a
 * caller parses them. The lists are kept by reference, and unset fields read as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the computed version follows the field list; any change to
 * it makes earlier serialized copies fail to deserialize.
 */
@SuppressWarnings("serial")
public class MobileHouseResHouseVillageInfoDto implements Serializable {
	
	private String  address;
	private String  buildingAge;
	private String  buildingType;
	/**
	 * Each place level has an id and a name that are set separately. Nothing checks that a name
	 * matches its id, so updating one without the other leaves them out of step.
	 */
	private String  cityId;       
	private String  cityName;
	private String  countyId;
	private String  countyName;
	private String  developer;
	private String  electricityType;
	private String  fixationVehicleNum;
	/**
	 * floorCehiclePrice and garageCehiclePrice are separate text values with no unit attached
	 * here; any comparison between them needs parsing first.
	 */
	private String  floorCehiclePrice;
	private String  garageCehiclePrice;
	private String  gasPrice;
	private String  greeningRate;
	private String  heatingPrice;
	private String  heatingType;
	/**
	 * images is one String held alongside the typed mediaList. The two are not linked, so setting
	 * one does not update the other.
	 */
	private String  images;       
	private String  isCollection;
	/**
	 * lat and lng are Strings. To use them as coordinates the caller must parse both, and
	 * Double.parseDouble throws on null or non-numeric text, so guard before parsing.
	 */
	private String  lat;
	private String  lng;
	/**
	 * matchingsList uses the same element type as the house detail's matchingsList. mediaList here
	 * uses a village-specific element type that differs from the house media list's, so the two
	 * media lists cannot be assigned to each other.
	 */
	private List<MobileHouseResHouseViliageMatchingsListDto>  matchingsList;
	private List<MobileHouseResHouseViliageMediaListDto> mediaList;
	private String  peripheralLife;
	private String  proId;       
	private String  proName;
	private String  propertyCompany;
	private String  propertyPhone;
	private String  propertyRice;
	private String  publicTransportation;
	/**
	 * radius is text with no unit attached, and nothing here ties it to lat and lng.
	 */
	private String  radius;
	private String  thumb;
	private String  transactionType;
	private String  villageId;
	private String  villageName;
	private String  volumetricRate;
	private String  waterType;
	private String  policyHouseCount;   //项目定价个数
	/**
	 * policyHouseUnselectCount is held apart from policyHouseCount, and no check keeps it at or
	 * below the total. As Strings, the two cannot be compared numerically without parsing:
	 * "10".compareTo("9") is negative, so text order puts 10 before 9.
	 */
	private String  policyHouseUnselectCount;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getBuildingAge() {
		return buildingAge;
	}
	public void setBuildingAge(String buildingAge) {
		this.buildingAge = buildingAge;
	}
	public String getBuildingType() {
		return buildingType;
	}
	public void setBuildingType(String buildingType) {
		this.buildingType = buildingType;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCountyId() {
		return countyId;
	}
	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}
	public String getCountyName() {
		return countyName;
	}
	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}
	public String getDeveloper() {
		return developer;
	}
	public void setDeveloper(String developer) {
		this.developer = developer;
	}
	public String getElectricityType() {
		return electricityType;
	}
	public void setElectricityType(String electricityType) {
		this.electricityType = electricityType;
	}
	public String getFixationVehicleNum() {
		return fixationVehicleNum;
	}
	public void setFixationVehicleNum(String fixationVehicleNum) {
		this.fixationVehicleNum = fixationVehicleNum;
	}
	public String getFloorCehiclePrice() {
		return floorCehiclePrice;
	}
	public void setFloorCehiclePrice(String floorCehiclePrice) {
		this.floorCehiclePrice = floorCehiclePrice;
	}
	public String getGarageCehiclePrice() {
		return garageCehiclePrice;
	}
	public void setGarageCehiclePrice(String garageCehiclePrice) {
		this.garageCehiclePrice = garageCehiclePrice;
	}
	public String getGasPrice() {
		return gasPrice;
	}
	public void setGasPrice(String gasPrice) {
		this.gasPrice = gasPrice;
	}
	public String getGreeningRate() {
		return greeningRate;
	}
	public void setGreeningRate(String greeningRate) {
		this.greeningRate = greeningRate;
	}
	public String getHeatingPrice() {
		return heatingPrice;
	}
	public void setHeatingPrice(String heatingPrice) {
		this.heatingPrice = heatingPrice;
	}
	public String getHeatingType() {
		return heatingType;
	}
	public void setHeatingType(String heatingType) {
		this.heatingType = heatingType;
	}
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		this.images = images;
	}
	public String getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public List<MobileHouseResHouseViliageMatchingsListDto> getMatchingsList() {
		return matchingsList;
	}
	/**
	 * Stores the caller's list reference directly, so an empty list and null stay distinct, and
	 * later edits to the passed list show through here.
	 */
	public void setMatchingsList(
			List<MobileHouseResHouseViliageMatchingsListDto> matchingsList) {
		this.matchingsList = matchingsList;
	}
	public List<MobileHouseResHouseViliageMediaListDto> getMediaList() {
		return mediaList;
	}
	public void setMediaList(List<MobileHouseResHouseViliageMediaListDto> mediaList) {
		this.mediaList = mediaList;
	}
	public String getPeripheralLife() {
		return peripheralLife;
	}
	public void setPeripheralLife(String peripheralLife) {
		this.peripheralLife = peripheralLife;
	}
	public String getProId() {
		return proId;
	}
	public void setProId(String proId) {
		this.proId = proId;
	}
	public String getProName() {
		return proName;
	}
	public void setProName(String proName) {
		this.proName = proName;
	}
	public String getPropertyCompany() {
		return propertyCompany;
	}
	public void setPropertyCompany(String propertyCompany) {
		this.propertyCompany = propertyCompany;
	}
	public String getPropertyPhone() {
		return propertyPhone;
	}
	public void setPropertyPhone(String propertyPhone) {
		this.propertyPhone = propertyPhone;
	}
	public String getPropertyRice() {
		return propertyRice;
	}
	public void setPropertyRice(String propertyRice) {
		this.propertyRice = propertyRice;
	}
	public String getPublicTransportation() {
		return publicTransportation;
	}
	public void setPublicTransportation(String publicTransportation) {
		this.publicTransportation = publicTransportation;
	}
	public String getRadius() {
		return radius;
	}
	public void setRadius(String radius) {
		this.radius = radius;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public String getVillageId() {
		return villageId;
	}
	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}
	public String getVillageName() {
		return villageName;
	}
	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}
	public String getVolumetricRate() {
		return volumetricRate;
	}
	public void setVolumetricRate(String volumetricRate) {
		this.volumetricRate = volumetricRate;
	}
	public String getWaterType() {
		return waterType;
	}
	public void setWaterType(String waterType) {
		this.waterType = waterType;
	}
	public String getPolicyHouseCount() {
		return policyHouseCount;
	}
	public void setPolicyHouseCount(String policyHouseCount) {
		this.policyHouseCount = policyHouseCount;
	}
	public String getPolicyHouseUnselectCount() {
		return policyHouseUnselectCount;
	}
	public void setPolicyHouseUnselectCount(String policyHouseUnselectCount) {
		this.policyHouseUnselectCount = policyHouseUnselectCount;
	}
	
	
	

	
	
	
}
