/*
 * Request body holding position, start and size, all as Strings, so numbers travel as text and
 * nothing here checks them. Fields that are not set stay null.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class AdReqSenseForPositionListDto implements Serializable {
    private String position;
    private String start;
    private String size;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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
}
