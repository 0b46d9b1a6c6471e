/*
 * Bundles the inputs of a phone change request: the new and old account, a picture verification
 * code with its session, and an SMS code. The class only stores these strings and checks none of
 * them against another.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqChangePhoneDto implements Serializable {
    private String account;
    private String oldAccount;
    /**
     * Setting this leaves pictureCodeSession as it was, so a request that carries a picture code
     * needs both fields set.
     */
    private String pictureVerificationCode;
    private String pictureCodeSession;
    private String smsCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOldAccount() {
        return oldAccount;
    }

    public void setOldAccount(String oldAccount) {
        this.oldAccount = oldAccount;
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
