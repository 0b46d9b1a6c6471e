/*
 * Carries only a publicity id for a detail lookup; the string starts null and is kept as given.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHousePublicityReqDetailDto implements Serializable {

    private String publicityId ; //关联的公示Id

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }
}
