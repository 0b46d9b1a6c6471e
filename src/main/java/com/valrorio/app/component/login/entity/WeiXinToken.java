/*
 * Holds the access token, openid and unionid of a WeChat oauth2 token reply. The field and
 * accessor names keep the reply's snake_case key access_token exactly, so renaming them changes
 * the property name.
 */
package com.valrorio.app.component.login.entity;

/**
 * WeChat oauth2 access_token answer.
 */
public class WeiXinToken {
    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
