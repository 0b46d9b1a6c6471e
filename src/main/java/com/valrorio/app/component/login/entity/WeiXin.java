package com.valrorio.app.component.login.entity;

/**
 * Result of a WeChat request posted on RxBus2: type 1 is an auth (login) result carrying the auth code.
 */
public class WeiXin {
    private int type;
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
