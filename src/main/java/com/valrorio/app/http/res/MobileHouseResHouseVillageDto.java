/*
 * Carries village details such as building, utility and rate attributes, alongside the village id
 * and name. Every field is a string read and written through plain accessors with no defaults, so
 * each stays null until it is set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseVillageDto implements Serializable {
    private String buildingType;
    private String electricityType;
    /**
     * gasPrice is text rather than a number, so callers must parse it before any calculation.
     */
    private String gasPrice;
    /**
     * greeningRate and volumetricRate are stored as given; no range or format is checked, so any
     * value reaches clients unchanged.
     */
    private String greeningRate;
    /**
     * villageId and villageName are set separately, so keeping them consistent is up to the
     * caller.
     */
    private String villageId;
    private String villageName;
    private String volumetricRate;
    private String waterType;

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getElectricityType() {
        return electricityType;
    }

    public void setElectricityType(String electricityType) {
        this.electricityType = electricityType;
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
}
