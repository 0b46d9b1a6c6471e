package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Holds size, start and viliageId as Strings behind plain accessors.
 */
public class MobileHouseReqViliageHouseListDto implements Serializable {
    private String size;
    private String start;
    /**
     * The property name comes from the accessor names, so bean-style lookups and mappings find it
     * as viliageId exactly.
     */
    private String viliageId;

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

    public String getViliageId() {
        return viliageId;
    }

    public void setViliageId(String viliageId) {
        this.viliageId = viliageId;
    }
}
