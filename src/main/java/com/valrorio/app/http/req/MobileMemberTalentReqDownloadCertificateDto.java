/*
 * Holds a credential number and type for a certificate download request. It has the same two
 * fields as the talent level query, declared in the opposite order, and checks neither of them.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberTalentReqDownloadCertificateDto implements Serializable {
    private String credentialsNo;
    private String credentialsType;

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
}
