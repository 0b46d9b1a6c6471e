/*
 * Mutable serializable bean with an applyId, an attchList of Strings, an evictionTime and a
 * reason, each behind a plain getter and setter.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileHouseEvictionReqApplyDto implements Serializable {
    private String applyId;
    /**
     * The list is stored by reference, so the caller's later edits to it show through
     * getAttchList.
     */
    private List<String> attchList;
    /**
     * evictionTime is kept as raw text; no time format is parsed or enforced.
     */
    private String evictionTime;
    private String reason;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public List<String> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<String> attchList) {
        this.attchList = attchList;
    }

    public String getEvictionTime() {
        return evictionTime;
    }

    public void setEvictionTime(String evictionTime) {
        this.evictionTime = evictionTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
