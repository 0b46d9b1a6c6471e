/*
 * Groups optional extra data for an application: a free-text reason plus nested health-code and
 * talent-identification items. All three start null and are read or replaced by plain accessors
 * with no checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqApplyExtendDto implements Serializable {

    private String reletChangeAreaReason;//复审切换区域的原因
    /**
     * Null by default, so the image list inside needs a null check on this item first.
     */
    private MobileHouseApplyReqApplyExtendHealthCodeItem healthCode;//健康码的信息！


    /**
     * Set independently of healthCode; either item may be present without the other.
     */
    private MobileHouseApplyReqApplyExtendTalentIdentifyItem talentIdentify;//人才鉴定报告


    public String getReletChangeAreaReason() {
        return reletChangeAreaReason;
    }

    public void setReletChangeAreaReason(String reletChangeAreaReason) {
        this.reletChangeAreaReason = reletChangeAreaReason;
    }

    public MobileHouseApplyReqApplyExtendHealthCodeItem getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(MobileHouseApplyReqApplyExtendHealthCodeItem healthCode) {
        this.healthCode = healthCode;
    }

    public MobileHouseApplyReqApplyExtendTalentIdentifyItem getTalentIdentify() {
        return talentIdentify;
    }

    public void setTalentIdentify(MobileHouseApplyReqApplyExtendTalentIdentifyItem talentIdentify) {
        this.talentIdentify = talentIdentify;
    }
}
