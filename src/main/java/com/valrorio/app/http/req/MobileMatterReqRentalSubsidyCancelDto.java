/*
 * Carries only the matter ID naming the rental subsidy application that a cancel request targets.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqRentalSubsidyCancelDto implements Serializable {
    private String matterId; /** 服务ID	 **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
