/*
 * Plain bean for one policy search hit; cms id, title, cover URL and time are strings, and type is
 * an int code.
 */
package com.valrorio.app.component.search.entity;

/**
 * 搜索政策结果 (article id, title, cover, time; type 114 big image, 113 list)
 */
public class SearchPolicyEntity {
    private String cmsId;
    private String title;
    private String iconurl;
    private String time;
    private int type;

    public String getCmsId() {
        return cmsId;
    }

    public void setCmsId(String cmsId) {
        this.cmsId = cmsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
