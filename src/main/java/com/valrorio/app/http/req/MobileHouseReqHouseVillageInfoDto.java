/*
 * Serializable bean wrapping one String villageId, stored and returned without any check.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReqHouseVillageInfoDto implements Serializable {
    private String villageId;

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
