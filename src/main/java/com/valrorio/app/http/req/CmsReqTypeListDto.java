/*
 * Request body for a type list query: start and size as text, plus queryCode and state filters.
 * Each field starts null and has a plain getter and setter.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class CmsReqTypeListDto implements Serializable {
    private String start;
    private String size;
    private String queryCode;
    private String state;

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

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
