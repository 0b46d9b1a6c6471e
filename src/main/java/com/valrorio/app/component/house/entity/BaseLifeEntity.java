/*
 * Holds one life-handbook item as three Strings, id, icon and title, each set and read through
 * plain accessors with no checks, so unset fields read null.
 */
package com.valrorio.app.component.house.entity;

/**
 * 首页生活手册条目
 */
public class BaseLifeEntity {
    private String id;
    private String icon;
    private String title;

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
}
