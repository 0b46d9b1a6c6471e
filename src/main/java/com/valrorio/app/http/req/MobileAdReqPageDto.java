/*
 * Request body for an ad page: position plus start and size, all Strings. It has the same three
 * fields as AdReqSenseForPositionListDto, declared in a different order.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileAdReqPageDto implements Serializable {
    private String position;
    private String size;
    private String start;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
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
