/*
 * Describes one menu entry on the house home page: an int type, a display name, and either a local
 * drawable id or a remote icon url.
 */
package com.valrorio.app.component.house.entity;

/**
 * 房屋首页菜单: pic is a drawable id (-1 for none), iconUrl a remote icon
 */
public class MenuEntity {
    private int type;
    private String name;
    /**
     * Starts at -1 so an entry built without setPic reads as having no drawable.
     */
    private int pic = -1;
    private String iconUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
