/*
 * Describes one nearby village as a name, a house count and a coordinate pair, all carried as
 * strings.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResViliageNearbyDto implements Serializable {
    /**
     * The field is spelled vlliageId, and its accessors getVlliageId and setVlliageId follow that
     * spelling, so code that maps by property name must use it as written.
     */
    private String vlliageId;
    private String name;
    private String houseNum;
    /**
     * lat and lng are strings, so distance or map calculations must parse them first.
     */
    private String lat;
    private String lng;

    public String getVlliageId() {
        return vlliageId;
    }

    public void setVlliageId(String vlliageId) {
        this.vlliageId = vlliageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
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
}
