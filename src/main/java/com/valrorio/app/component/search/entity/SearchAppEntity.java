/*
 * Plain bean for one app search hit; icon, app id and name are kept as strings.
 */
package com.valrorio.app.component.search.entity;

/**
 * 搜索app结果 (icon, app id, name)
 */
public class SearchAppEntity {
    private String icon;//图标
    private String typeid;//app id
    private String name;//名称

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
