/*
 * Describes one app in a list by id, name and icon strings, each behind a plain getter and setter
 * that store and return the value unchanged, null included.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileAppInfoResListDto implements Serializable {
    private String icon;
    private String id;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
