/*
 * Serializable bean wrapping a single String houseId.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReqCheckLimitDto implements Serializable {
    private String houseId;

    /**
     * Declaring this constructor removes the implicit no-argument one, so each instance is created
     * with a houseId, which may still be null.
     */
    public MobileHouseReqCheckLimitDto(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
