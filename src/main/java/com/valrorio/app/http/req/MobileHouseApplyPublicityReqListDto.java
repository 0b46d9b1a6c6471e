/*
 * Request body for a publicity list, with a name filter plus start and size. All are Strings that
 * stay null until set, as in MobileAppInfoReqListDto.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyPublicityReqListDto implements Serializable {
    private String name;
    private String size;
    private String start;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
