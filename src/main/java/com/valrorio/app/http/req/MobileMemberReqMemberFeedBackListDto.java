/*
 * Holds the filter, paging and sort inputs of a feedback list request, all as strings. Nothing
 * here parses start or size, or restricts sortField and sortType to known values.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqMemberFeedBackListDto implements Serializable {
    private String type;
    private String start;
    private String size;
    /**
     * Both sort inputs accept any text, including null, because no allowed set is declared here.
     */
    private String sortField;
    private String sortType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
