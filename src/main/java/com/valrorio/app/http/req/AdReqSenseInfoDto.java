/*
 * Serializable request holder for a single senseId string, which is null until set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class AdReqSenseInfoDto implements Serializable {

    private String senseId;

    public String getSenseId() {
        return senseId;
    }

    public void setSenseId(String senseId) {
        this.senseId = senseId;
    }
}
