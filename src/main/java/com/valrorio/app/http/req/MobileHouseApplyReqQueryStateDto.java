/*
 * Carries only an application id whose state is asked for; the value is stored as sent, null by
 * default.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqQueryStateDto implements Serializable {


    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
