/*
 * Gathers the inputs of a registration request: account, password and its confirmation, an SMS
 * code, a picture code with its session, and device details. All eight values are separate strings
 * stored exactly as set. The class compares none of them, so a mismatch between loginPwd and
 * confirmLoginPwd passes through unchanged.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqRegisterDto implements Serializable {
    private String account;
    private String loginPwd;
    private String pictureVerificationCode;
    /**
     * Has no link to loginPwd beyond sitting in the same object; this class does not check that
     * the two are equal.
     */
    private String confirmLoginPwd;
    private String smsCode;
    /**
     * loginDevice and mobileType are filled independently, and either may be null.
     */
    private String loginDevice;
    private String mobileType;
    private String pictureCodeSession;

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

    public String getPictureVerificationCode() {
        return pictureVerificationCode;
    }

    public void setPictureVerificationCode(String pictureVerificationCode) {
        this.pictureVerificationCode = pictureVerificationCode;
    }

    public String getConfirmLoginPwd() {
        return confirmLoginPwd;
    }

    public void setConfirmLoginPwd(String confirmLoginPwd) {
        this.confirmLoginPwd = confirmLoginPwd;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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

    public String getPictureCodeSession() {
        return pictureCodeSession;
    }

    public void setPictureCodeSession(String pictureCodeSession) {
        this.pictureCodeSession = pictureCodeSession;
    }
}
