/*
 * Carries a single matter identifier as a string and does not check its content.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqTalentIdentificationInfoDto implements Serializable {
    private String matterId;

    /**
     * This is the only constructor, so matterId is supplied when the object is created; a null
     * argument is stored as given.
     */
    public MobileMatterReqTalentIdentificationInfoDto(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
