/*
 * Carries one house identifier string for removing a house from a collection; it has the same
 * shape as the add request.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqHouseCollectionRemoveDto implements Serializable {
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
