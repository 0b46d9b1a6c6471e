/*
 * Carries only the id of the entry to delete; the id starts null, and nothing here checks that it
 * is present.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseFutureHouseReqDeleteDto implements Serializable {

    private String futureHouseId;//未来的租房申请Id

    public String getFutureHouseId() {
        return futureHouseId;
    }

    public void setFutureHouseId(String futureHouseId) {
        this.futureHouseId = futureHouseId;
    }
}
