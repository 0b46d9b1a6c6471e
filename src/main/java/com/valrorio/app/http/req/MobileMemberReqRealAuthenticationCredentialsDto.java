/*
 * Collects identity verification inputs: a user name, a credential number and type, front and back
 * ID card photos as strings, and a list of passport photo strings. The class holds them side by
 * side and does not enforce which photos go with which credential type.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileMemberReqRealAuthenticationCredentialsDto implements Serializable {
    private String userName;
    private String credentialsNo;
    private String credentialsType;
    private String idcardBackPhoto;
    private String idcardFrontPhoto;
    private List<String> passportPhotos;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public String getIdcardBackPhoto() {
        return idcardBackPhoto;
    }

    public void setIdcardBackPhoto(String idcardBackPhoto) {
        this.idcardBackPhoto = idcardBackPhoto;
    }

    public String getIdcardFrontPhoto() {
        return idcardFrontPhoto;
    }

    public void setIdcardFrontPhoto(String idcardFrontPhoto) {
        this.idcardFrontPhoto = idcardFrontPhoto;
    }

    /**
     * Returns the stored list itself rather than a copy, and the setter keeps the caller's
     * reference, so edits made on either side are shared.
     */
    public List<String> getPassportPhotos() {
        return passportPhotos;
    }

    public void setPassportPhotos(List<String> passportPhotos) {
        this.passportPhotos = passportPhotos;
    }
}
