package com.valrorio.app.component.user.entity;

/**
 * One special tag of a favourite house: its text and its position in the house's tag list.
 */
public class CollectHouseSpecialEntity {
    private String name;// 标签
    private int type;// 标签序号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
