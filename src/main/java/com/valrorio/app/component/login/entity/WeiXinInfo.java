/*
 * Holds the nickname field of a WeChat user-info reply, with a plain getter and setter.
 */
package com.valrorio.app.component.login.entity;

/**
 * WeChat userinfo answer.
 */
public class WeiXinInfo {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
