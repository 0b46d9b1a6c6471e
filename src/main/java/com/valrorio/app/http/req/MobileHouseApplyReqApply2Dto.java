/*
 * Serializable request holder for a single applyId string, which is null until set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqApply2Dto implements Serializable {

    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
