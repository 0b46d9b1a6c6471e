/*
 * Holds only the matter ID used to fetch the supplement details of one rental subsidy application.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqRentalSubsidySupplementInfoDto implements Serializable {
    private String matterId; /** 服务ID	 **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
