/*
 * Holds the inputs of a third login request: a unionId with its type and nickName, plus
 * loginDevice and mobileType. The five strings are stored as given with no checks; the bind
 * request carries the same five plus account and verification fields.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqThirdLoginDto implements Serializable {
    private String loginDevice;
    private String mobileType;
    private String nickName;
    private String type;
    private String unionId;

    public String getLoginDevice() {
        return loginDevice;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
