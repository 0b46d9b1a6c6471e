/*
 * Holds the filter and paging inputs of a shop order list: state, appId, typeId, start and size.
 * All five are strings with no parsing or range check, so a non-numeric start or size reaches the
 * reader as it is.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileShopAppServiceReqListOrderDto implements Serializable {
    private String size;
    private String start;
    /**
     * Any text is kept, because no state values are declared here.
     */
    private String state;
    private String appId;
    private String typeId;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
