/*
 * Holds a member's verified identity details as strings: credential type and number, birth date,
 * sex and the two idcard photo fields.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResVerifiedInfoDto implements Serializable {
    private String birthDate;
    private String credentialsType;
    /**
     * idcardBackPhoto and idcardFrontPhoto are stored as given; their content format is not
     * checked.
     */
    private String idcardBackPhoto;
    private String idcardFrontPhoto;
    /**
     * idcardNo is not validated against credentialsType, birthDate or sex; each setter assigns
     * only its own field.
     */
    private String idcardNo;
    private String sex;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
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

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
