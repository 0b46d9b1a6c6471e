/*
 * Holds one person's credential details as five plain Strings: a user name, a credential type code
 * and its display name, a credential number and an isShowBox value, exposed through getters and
 * setters with no checks.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMatterResCredentialsInfoDto implements Serializable{

    private String userName;
    private String  credentialsType;
    private String  credentialsTypeName;
    private String  credentialsNo;
    /**
     * Kept as text; unlike the "yes" checks in the house-select DTOs, this class never decides
     * which values mean the box is shown.
     */
    private String  isShowBox;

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

    public String getCredentialsTypeName() {
        return credentialsTypeName;
    }

    public void setCredentialsTypeName(String credentialsTypeName) {
        this.credentialsTypeName = credentialsTypeName;
    }

    public String getIsShowBox() {
        return isShowBox;
    }

    public void setIsShowBox(String isShowBox) {
        this.isShowBox = isShowBox;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
