/*
 * Pairs an application id with a building id in one request. Both strings start null and are
 * stored independently, with no check here that the building belongs to the application.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseSelectReqBuildingDto implements Serializable {

    private String applyId ;  //申请id
    private String buildingId;//房子id

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }
}
