/*
 * Request body for an article list query: paging through start and size, a type filter by both
 * typeId and typeCode, state and title filters, and the sort settings. Every field is a String
 * with a plain getter and setter and stays null until it is set. Nothing here checks that values
 * are numeric or ties related fields together.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class CmsReqArticleListDto implements Serializable {
    private String start;
    private String size;
    private String typeId;
    private String typeCode;
    /**
     * sortType and sortField are separate fields, so setting one leaves the other null.
     */
    private String sortType;
    private String sortField;
    private String state;
    private String title;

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
