/*
 * Holds one detail row of a publicity listing as four strings, with getters and setters and no
 * validation.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHousePublicityResDetailDto implements Serializable {
    /**
     * The field and its accessors are spelled credentialNo, unlike credentialsNo in the joint
     * member and family DTOs, so mapping code must use this spelling.
     */
    private String credentialNo;
    private String name;
    private String sn;
    private String talentType;

    public String getCredentialNo() {
        return credentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }
}
