/*
 * Carries the parameters of a service list request as six string fields, each read and written
 * through a plain getter and setter. Nothing here parses, checks or defaults a value, so a size or
 * start of "20" or "abc" is stored as given, and an unset field stays null.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileUserAppServiceReqListServiceDto implements Serializable {
    private String appId;
    private String radius;
    private String size;
    private String start;
    private String typeId;
    /**
     * sortField is free text, and the class does not limit it to any set of field names.
     */
    private String sortField;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
}
