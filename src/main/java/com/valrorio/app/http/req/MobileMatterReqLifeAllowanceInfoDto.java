/*
 * Carries only the matter ID used to look up one life-allowance application's details. No other
 * query criteria exist.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqLifeAllowanceInfoDto implements Serializable {
    private String matterId; /** 服务ID	 **/

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
