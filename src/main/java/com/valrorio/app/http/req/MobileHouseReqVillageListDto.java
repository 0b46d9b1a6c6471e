package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Holds size, start and state as Strings with plain accessors.
 */
public class MobileHouseReqVillageListDto implements Serializable {
    private String size;
    private String start;
    /**
     * state accepts any String; no list of allowed values is enforced, and an unset state reads
     * back as null.
     */
    private String state;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
