/*
 * Holds a search key and paging inputs for a publicity list request, all as plain strings with no
 * checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqTalentIdentificationPublicityListDto implements Serializable {
    /**
     * Null and empty text are both stored unchanged; the class treats them the same way.
     */
    private String searchKey;
    private String size;
    private String start;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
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
