/*
 * Holds just the publicity activity ID whose log list is requested for rental subsidies. It is
 * kept without checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqRentalSubsidyPublicityLogListDto implements Serializable {
    private String publicityId; /** 公示活动ID	 **/

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }
}
