/*
 * Serializable bean carrying a houseId and an applyId as independent Strings; setting one never
 * touches the other, and both stay null until set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqPreviewDto implements Serializable {
    private String houseId;
    private String applyId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
