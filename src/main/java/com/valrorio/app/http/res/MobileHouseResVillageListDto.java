/*
 * Represents one village in a list, with its address, name, state and two house counts; every
 * field is a string with plain accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResVillageListDto implements Serializable {
    private String address;
    /**
     * houseCanSelectCount and houseCount are strings, so no relation between them is enforced; for
     * example, values 5 and 3 are both accepted as given, even though the selectable count exceeds
     * the total.
     */
    private String houseCanSelectCount;
    private String houseCount;
    private String name;
    /**
     * state is free text here; no set of allowed values is checked.
     */
    private String state;
    private String villageId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseCanSelectCount() {
        return houseCanSelectCount;
    }

    public void setHouseCanSelectCount(String houseCanSelectCount) {
        this.houseCanSelectCount = houseCanSelectCount;
    }

    public String getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
