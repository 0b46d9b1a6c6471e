/*
 * Names one dictionary type as a String for a tree request, with the same shape as
 * MatterConfigReqDictTreeDto.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileConfigReqDictTreeDto implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
