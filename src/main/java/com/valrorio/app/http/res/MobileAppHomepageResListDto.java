/*
 * Describes one homepage app entry by name, icon, url and two requirement flags, loginRequired and
 * realNameRequired. Both flags are strings rather than booleans, so their meaning depends on the
 * text the setter received, and neither is checked against the other here. The url is likewise
 * stored without validation.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileAppHomepageResListDto implements Serializable {
    private String icon;
    private String loginRequired;
    private String name;
    private String realNameRequired;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
