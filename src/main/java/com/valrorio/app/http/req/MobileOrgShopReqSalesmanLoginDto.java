/*
 * Holds the inputs of a salesman login: account, password, a client string, and a verification
 * code with its session. Its field names differ from those of the member login request (password,
 * verificationCode and verificationSession instead of loginPwd, pictureVerificationCode and
 * pictureCodeSession), so the two classes are not interchangeable.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileOrgShopReqSalesmanLoginDto implements Serializable {
    private String account;
    private String password;
    private String client;
    /**
     * Set independently of verificationSession; the class does not link the code to its session.
     */
    private String verificationCode;
    private String verificationSession;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationSession() {
        return verificationSession;
    }

    public void setVerificationSession(String verificationSession) {
        this.verificationSession = verificationSession;
    }
}
