/*
 * Holds one facility entry as an icon, a name and a houseId, all plain strings with accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseFacilitiesList implements Serializable {
    private String icon;
    private String name;
    /**
     * houseId is only stored; nothing here checks that it matches an existing house.
     */
    private String houseId;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
