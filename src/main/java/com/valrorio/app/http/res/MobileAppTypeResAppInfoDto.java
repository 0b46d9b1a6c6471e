/*
 * Describes one app together with its type: appId, name, icon and url for the app, typeId and
 * typeName for its type, and the loginRequired and realNameRequired flags as strings. typeId and
 * typeName are separate fields, so the class does not keep a name consistent with its id.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileAppTypeResAppInfoDto implements Serializable {
    private String appId;
    private String icon;
    /**
     * As in the homepage entry, these requirement flags are strings, so "true", "1" or null are
     * all stored as given.
     */
    private String loginRequired;
    private String name;
    private String realNameRequired;
    private String typeId;
    private String typeName;
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(String loginRequired) {
        this.loginRequired = loginRequired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealNameRequired() {
        return realNameRequired;
    }

    public void setRealNameRequired(String realNameRequired) {
        this.realNameRequired = realNameRequired;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
