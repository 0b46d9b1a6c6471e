/*
 * Collects the inputs of a third bind request: a unionId with its type and nickName, the account,
 * device details, an SMS code, and a picture code with its session. It has all five fields of the
 * third login request, plus account and the three verification strings. Each of the nine is an
 * independent string, so any of them may be null and none is checked against another.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqThirdBindDto implements Serializable {
    private String account;
    private String loginDevice;
    private String mobileType;
    private String nickName;
    private String pictureCodeSession;
    private String pictureVerificationCode;
    private String smsCode;
    /**
     * No allowed values for type are declared here; any string, including null, is kept.
     */
    private String type;
    private String unionId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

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

    public String getPictureCodeSession() {
        return pictureCodeSession;
    }

    public void setPictureCodeSession(String pictureCodeSession) {
        this.pictureCodeSession = pictureCodeSession;
    }

    public String getPictureVerificationCode() {
        return pictureVerificationCode;
    }

    public void setPictureVerificationCode(String pictureVerificationCode) {
        this.pictureVerificationCode = pictureVerificationCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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
