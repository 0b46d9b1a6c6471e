/*
 * Holds one matching entry for a village as a name and a distance, both strings, so distance has
 * no unit or numeric type here.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseViliageMatchingsListDto implements Serializable {
    private String distance;
    private String name;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
