/*
 * Carries only the matter ID that picks which life-allowance application a cancel request targets.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqLifeAllowanceCancelDto implements Serializable {
    private String matterId; /** 服务ID **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
