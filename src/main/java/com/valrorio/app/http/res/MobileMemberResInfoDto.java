/*
 * Carries a member's profile together with a login token and member id, all as strings with plain
 * accessors and no validation.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResInfoDto implements Serializable {
    /**
     * loginToken is an ordinary non-transient field, so default Java serialization writes it along
     * with every other field.
     */
    private String loginToken;
    private String memberId;
    private String account;
    private String birthDate;
    private String head;
    /**
     * hasPassword is a String, not a boolean, so callers must compare its text, and its getter
     * uses the get prefix because of that type.
     */
    private String hasPassword;
    /**
     * idcardNo, birthDate and sex are stored independently, so nothing checks that they agree.
     */
    private String idcardNo;
    private String nickName;
    /**
     * realState is free text; no allowed values are enforced here.
     */
    private String realState;
    private String sex;
    private String userName;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(String hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealState() {
        return realState;
    }

    public void setRealState(String realState) {
        this.realState = realState;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
