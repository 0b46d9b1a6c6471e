package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Holds credentialsNo, credentialsType and isObtain as Strings behind plain accessors.
 */
public class MobileMatterReqCheckCanApplyInfoDto implements Serializable {
    private String credentialsNo;
    private String credentialsType;
    /**
     * isObtain is a String, not a boolean, so "true", "1" and "Y" are all stored as given and
     * getIsObtain returns that text unchanged.
     */
    private String isObtain;

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getIsObtain() {
        return isObtain;
    }

    public void setIsObtain(String isObtain) {
        this.isObtain = isObtain;
    }
}
