/*
 * Carries the apply ID and building ID that a client sends together when picking a building in a
 * new-house selection. Both are plain strings, held without any checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseSelectReqFloorDto implements Serializable {
    private String applyId; /** 新房选房申请ID **/
    private String floorId; /** 新房楼栋ID **/

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }
}
