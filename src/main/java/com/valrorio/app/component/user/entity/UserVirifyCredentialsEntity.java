/*
 * Plain mutable data holder with fourteen String properties, each reached through a setter and
 * getter that assign or return the field unchanged; there is no validation or parsing, so every
 * property reads as null until its setter runs.
 */
package com.valrorio.app.component.user.entity;

public class UserVirifyCredentialsEntity {

    private String loginToken;
    /**
     * Times are kept as raw strings, so whatever format the source supplies passes through
     * untouched, and any ordering or expiry check has to parse them elsewhere.
     */
    private String loginTime;
    private String overdueTime;
    private String realState;
    private String account;
    private String nickName;
    private String sex;
    private String birthDate;
    private String head;
    /**
     * Identity-card and passport numbers are independent fields; nothing here requires either one
     * to be set or keeps the two consistent.
     */
    private String idcardNo;
    private String personnelType;
    private String passportNo;
    private String userName;
    /**
     * Identifiers stay strings, so leading zeros or non-numeric values survive a set/get round
     * trip unchanged.
     */
    private String memberId;

    /**
     * Setters store the reference as given, null included; a later call simply replaces the
     * earlier value.
     */
    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public void setRealState(String realState) {
        this.realState = realState;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }



    public void setPersonnelType(String personnelType) {
        this.personnelType = personnelType;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public String getRealState() {
        return realState;
    }


    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getHead() {
        return head;
    }

    public String getIdcardNo() {
        return idcardNo;
    }


    public String getPersonnelType() {
        return personnelType;
    }

    public String getPassportNo() {
        return passportNo;
    }


    public String getUserName() {
        return userName;
    }

    public String getMemberId() {
        return memberId;
    }
}
