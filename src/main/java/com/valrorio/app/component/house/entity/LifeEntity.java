/*
 * Holds one entry of the living handbook list as plain strings (id, icon, title, time, content);
 * unlike the other house beans it is not Serializable, so it can't travel in an Intent as a
 * Serializable extra.
 */
package com.valrorio.app.component.house.entity;

/**
 * 生活手册条目
 */
public class LifeEntity {
    private String id;
    private String icon;
    private String title;
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
