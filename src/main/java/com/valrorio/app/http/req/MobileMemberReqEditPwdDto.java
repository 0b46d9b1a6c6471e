/*
 * Collects the inputs of a password edit request: account, old password, new password and its
 * confirmation, plus a picture code with its session and an SMS code. Each field is a plain string
 * held as given; the class does not compare loginPwd with confirmLoginPwd and does not check the
 * old password.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqEditPwdDto implements Serializable {
    private String account;
    /**
     * Stored separately from loginPwd; this class never requires the two values to be equal.
     */
    private String confirmLoginPwd;
    private String loginPwd;
    private String oldPwd;
    private String pictureVerificationCode;
    /**
     * Linked to pictureVerificationCode only by being in the same object.
     */
    private String pictureCodeSession;
    private String smsCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getConfirmLoginPwd() {
        return confirmLoginPwd;
    }

    public void setConfirmLoginPwd(String confirmLoginPwd) {
        this.confirmLoginPwd = confirmLoginPwd;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getPictureVerificationCode() {
        return pictureVerificationCode;
    }

    public void setPictureVerificationCode(String pictureVerificationCode) {
        this.pictureVerificationCode = pictureVerificationCode;
    }

    public String getPictureCodeSession() {
        return pictureCodeSession;
    }

    public void setPictureCodeSession(String pictureCodeSession) {
        this.pictureCodeSession = pictureCodeSession;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
