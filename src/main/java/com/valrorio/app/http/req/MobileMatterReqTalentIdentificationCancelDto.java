/*
 * Carries only the matter ID naming the talent identification application a cancel request
 * targets.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqTalentIdentificationCancelDto implements Serializable {
    private String matterId; /** 服务ID	 **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
