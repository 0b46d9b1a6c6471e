/*
 * Serializable bean wrapping a single String corpId with a plain getter and setter.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseKeyProjectReqCheckMemberDto implements Serializable {
    private String corpId;

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }
}
