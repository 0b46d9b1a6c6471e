/*
 * Plain bean for one news row; cover URL, title, time and CMS id are strings with setters.
 */
package com.valrorio.app.component.policy.entity;

/**
 * 资讯列表项 (cover, title, time, cms id, row type)
 */
public class PolicyEntity {
    private String iconurl;
    private String title;
    private String time;
    private String cmsId;
    private int type;

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCmsId() {
        return cmsId;
    }

    public void setCmsId(String cmsId) {
        this.cmsId = cmsId;
    }

    /**
     * type can be read here but has no setter in this class, so it is never assigned through this
     * class's setters.
     */
    public int getType() {
        return type;
    }
}
