package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Serializable bean pairing an applyId with a houseId, both Strings set and read independently
 * through plain accessors.
 */
public class MobileHouseSelectReqSubmitDto implements Serializable {
    private String applyId;
    private String houseId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
