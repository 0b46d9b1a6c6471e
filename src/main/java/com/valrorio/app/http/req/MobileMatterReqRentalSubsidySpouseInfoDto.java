/*
 * Holds the applicant's spouse details within a rental subsidy application: name, ID document type
 * and number, employer and phone. All five are free-text strings with no format or pairing check.
 * A document number is not validated against its type here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqRentalSubsidySpouseInfoDto implements Serializable {
    /**
     * Kept as text so that leading zeros and letters in document numbers survive. It pairs with
     * spouseCredentialsType.
     */
    private String spouseCredentialsNo; /** 证件号码 **/
    private String spouseCredentialsType; /** 证件类型 **/
    private String spouseEmployer; /** 工作单位 **/
    /**
     * A String rather than a number, so prefixes and leading zeros are kept.
     */
    private String spouseMobile; /** 联系电话 **/
    private String spouseUserName; /** 姓名 **/

    public String getSpouseCredentialsNo() {
        return spouseCredentialsNo;
    }

    public void setSpouseCredentialsNo(String spouseCredentialsNo) {
        this.spouseCredentialsNo = spouseCredentialsNo;
    }

    public String getSpouseCredentialsType() {
        return spouseCredentialsType;
    }

    public void setSpouseCredentialsType(String spouseCredentialsType) {
        this.spouseCredentialsType = spouseCredentialsType;
    }

    public String getSpouseEmployer() {
        return spouseEmployer;
    }

    public void setSpouseEmployer(String spouseEmployer) {
        this.spouseEmployer = spouseEmployer;
    }

    public String getSpouseMobile() {
        return spouseMobile;
    }

    public void setSpouseMobile(String spouseMobile) {
        this.spouseMobile = spouseMobile;
    }

    public String getSpouseUserName() {
        return spouseUserName;
    }

    public void setSpouseUserName(String spouseUserName) {
        this.spouseUserName = spouseUserName;
    }
}
