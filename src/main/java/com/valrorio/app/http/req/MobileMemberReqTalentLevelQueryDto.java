/*
 * Holds a credential type and number for a talent level query as two strings; the class does not
 * check the number against the type and does not require both to be set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqTalentLevelQueryDto implements Serializable {
    private String credentialsType;
    private String credentialsNo;

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }
}
