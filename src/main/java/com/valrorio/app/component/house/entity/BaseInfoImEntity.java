/*
 * Holds one facility entry: a name, an icon address and two int fields, pic and type.
 */
package com.valrorio.app.component.house.entity;

/**
 * 房屋配套 (facility icon and name); pic is a drawable id used when iconUrl is empty
 */
public class BaseInfoImEntity {
    /**
     * id is text and is not checked against anything here.
     */
    private String id;
    private String name;
    private String iconUrl;
    /**
     * pic and type are primitives, so an entry built without calling their setters reads 0 for
     * both, never null.
     */
    private int pic;
    private int type;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
