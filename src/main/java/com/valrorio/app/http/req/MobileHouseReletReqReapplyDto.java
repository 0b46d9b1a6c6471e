/*
 * Holds just one application id, null until set and returned exactly as stored.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReletReqReapplyDto implements Serializable {

    private String applyId ;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
