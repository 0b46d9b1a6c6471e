/*
 * Describes one catalogue app with text fields plus an int pic, and every field has a matching
 * getter and setter, the shape that bean-based JSON mappers read and write.
 */
package com.valrorio.app.component.found.entity;

/**
 * One app of the discovery catalogue; also stored as JSON in the recently-used list.
 */
public class IndexSubEntity {

    private String title;
    /**
     * pic is a primitive, so it reads 0 when never set, while the String fields such as icon read
     * null.
     */
    private int pic;
    private String url;
    private String icon;
    private String typeId;
    private String appId;
    /**
     * Both flags are Strings rather than booleans, so callers compare their text; an unset flag is
     * null, not false.
     */
    private String loginRequired;
    private String realNameRequired;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(String loginRequired) {
        this.loginRequired = loginRequired;
    }

    public String getRealNameRequired() {
        return realNameRequired;
    }

    public void setRealNameRequired(String realNameRequired) {
        this.realNameRequired = realNameRequired;
    }
}
