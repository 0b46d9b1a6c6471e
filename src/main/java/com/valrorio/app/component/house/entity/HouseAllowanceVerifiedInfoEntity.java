/*
 * Holds the identity facts checked for a rent allowance as six Strings, and it is Serializable, so
 * an instance can travel through Java serialization, such as an Android Intent extra.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 租房补贴-核验信息 (names as in MobileMemberResVerifiedInfoDto)
 */
public class HouseAllowanceVerifiedInfoEntity implements Serializable {
    /**
     * Dates are kept as text in whatever format they arrive in; nothing here parses them.
     */
    private String birthDate;//出生日期
    private String credentialsType;//证件类型
    /**
     * Both photo fields hold plain strings; no loading or decoding happens here.
     */
    private String idcardBackPhoto;//身份证反面
    private String idcardFrontPhoto;//身份证正面
    /**
     * idcardNo is stored as given, with no check or masking.
     */
    private String idcardNo;//身份证号
    private String sex;//性别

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
