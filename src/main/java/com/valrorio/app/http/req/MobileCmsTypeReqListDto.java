/*
 * Request body for a type list by parentCode, with start and size. All fields are Strings that
 * stay null until set, and parentCode is the same field that MobileCmsArticleReqListDto carries.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileCmsTypeReqListDto implements Serializable {
    private String parentCode;
    private String size;
    private String start;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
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
