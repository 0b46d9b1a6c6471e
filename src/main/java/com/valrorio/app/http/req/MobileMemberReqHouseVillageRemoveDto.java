/*
 * Carries one houseViliageId string for a remove request; its shape matches the add request
 * exactly.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqHouseVillageRemoveDto implements Serializable {
    private String houseViliageId;

    public String getHouseViliageId() {
        return houseViliageId;
    }

    public void setHouseViliageId(String houseViliageId) {
        this.houseViliageId = houseViliageId;
    }
}
