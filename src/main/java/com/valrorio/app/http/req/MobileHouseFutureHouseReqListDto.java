/*
 * Holds filterFinished, size and start as Strings with plain accessors.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseFutureHouseReqListDto implements Serializable {
    /**
     * filterFinished is a String rather than a boolean, so values like "1", "true" or "yes" are
     * all accepted and returned unchanged.
     */
    private String filterFinished;
    private String size;
    private String start;

    public String getFilterFinished() {
        return filterFinished;
    }

    public void setFilterFinished(String filterFinished) {
        this.filterFinished = filterFinished;
    }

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
