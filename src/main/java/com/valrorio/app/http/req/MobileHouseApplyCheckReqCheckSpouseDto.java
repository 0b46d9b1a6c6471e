/*
 * Request holder for one credential number string. The class does no format check, so any text,
 * null included, is passed on as set.
 */
package com.valrorio.app.http.req;

/**
 * 校验配偶请求实体
 */

public class MobileHouseApplyCheckReqCheckSpouseDto {

    //证件号码
    private String credentialsNo;

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

}
