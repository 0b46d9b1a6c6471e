/*
 * Holds the inputs for requesting an SMS code: the target account, an SMS type, and a picture code
 * with its session. All four are plain strings. The class does not check that the picture code
 * belongs to the session or that the account is well formed.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqSendSmsCodeDto implements Serializable {
    private String account;
    private String pictureVerificationCode;
    private String pictureCodeSession;
    private String smsType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
