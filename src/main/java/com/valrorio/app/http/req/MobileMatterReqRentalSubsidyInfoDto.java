/*
 * Carries only the matter ID used to fetch one rental subsidy application's details.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqRentalSubsidyInfoDto implements Serializable {
    private String matterId; /** 服务ID	 **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
