/*
 * Plain bean for one favourite community row; id, name, picture URL, address and state are all
 * strings.
 */
package com.valrorio.app.component.user.entity;

/**
 * One favourite community row.
 */
public class CollectVillageEntitiy {
    private String villageid;// 小区ID
    private String name;// 小区名称
    private String iconUrl;// 图片地址
    private String address;// 地址
    /**
     * State is free text, not a code, so it is shown or compared as a string.
     */
    private String state;// 状态

    public String getVillageid() {
        return villageid;
    }

    public void setVillageid(String villageid) {
        this.villageid = villageid;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
