/*
 * Describes one push switch of the message settings, with a getter and a setter for each field.
 */
package com.valrorio.app.component.user.entity;

/**
 * One push switch of the message settings.
 */
public class UserPushEntity {
    /**
     * A Boolean, not a boolean, so it starts null; unboxing a null value into a boolean throws
     * NullPointerException, so test it for null before using it as a flag.
     */
    private Boolean select;// 是否开启
    private String title;// 标题
    private String type;// 推送类型
    private String viceTitle;// 说明

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }
}
