/*
 * Groups optional extra preview data: a reason string for a relet area change, a
 * talent-identification item and a health-code item. Each is stored and returned by reference with
 * no default, so an unset part reads as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResPreviewExtendDto implements Serializable {

    /**
     * Free text; no code here ties it to any application type.
     */
    private String reletChangeAreaReason;

    private MobileHouseApplyResPreviewExtendTalentIdentifyItem talentIdentify;

    private MobileHouseApplyResPreviewExtendHealthCodeItem healthCode;

    public String getReletChangeAreaReason() {
        return reletChangeAreaReason;
    }

    public void setReletChangeAreaReason(String reletChangeAreaReason) {
        this.reletChangeAreaReason = reletChangeAreaReason;
    }

    public MobileHouseApplyResPreviewExtendTalentIdentifyItem getTalentIdentify() {
        return talentIdentify;
    }

    public void setTalentIdentify(MobileHouseApplyResPreviewExtendTalentIdentifyItem talentIdentify) {
        this.talentIdentify = talentIdentify;
    }

    public MobileHouseApplyResPreviewExtendHealthCodeItem getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(MobileHouseApplyResPreviewExtendHealthCodeItem healthCode) {
        this.healthCode = healthCode;
    }

}
