/*
 * Carries a single application id used to look up one application; it starts null and is not
 * checked here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqInfoDto implements Serializable {


    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
