/*
 * Gathers each input a mobile login request may send: account, password, a login type, device
 * details, an SMS code, and a picture code with its session. All eight fields are independent
 * strings, so any subset may be filled while the rest stay null. Nothing here checks which
 * combination is present.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqLoginDto implements Serializable {
    private String account;
    private String loginPwd;
    /**
     * This class defines no set of accepted type values; any string is stored.
     */
    private String type;
    private String mobileType;
    private String loginDevice;
    private String smsCode;
    /**
     * The session and the code are set separately; the class does not tie one to the other.
     */
    private String pictureCodeSession;
    private String pictureVerificationCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getLoginDevice() {
        return loginDevice;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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
}
