package com.valrorio.app.component.user.entity;

/**
 * One tag of a housing application row.
 */
public class UserMyApplyTypeEntity {
    private String type;// 标签

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
