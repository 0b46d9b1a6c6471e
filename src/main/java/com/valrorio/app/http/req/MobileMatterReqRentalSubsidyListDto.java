package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Holds size and start as Strings behind plain accessors; no default values are applied, so unset
 * fields read back as null.
 */
public class MobileMatterReqRentalSubsidyListDto implements Serializable {
    private String size;
    private String start;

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
}
