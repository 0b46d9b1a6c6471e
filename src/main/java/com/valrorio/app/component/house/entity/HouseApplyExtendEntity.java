/*
 * Holds the optional add-on parts of a housing application: the rental-area change flag and
 * reason, plus nested talent-identification and health-code sections. Each field starts null and
 * changes only through its setter, so callers must null-check every section before reading it.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 租购房申报申请扩展
 */
public class HouseApplyExtendEntity implements Serializable {
    // 是否变更租房区域
    private String isreletChangeAreaReason;
    // 变更租房区域原因
    private String reletChangeAreaReason;
    // 人才认定
    private HouseApplyExtendTalentIdentifyItemEntity talentIdentify;
    // 健康码
    private HouseApplyExtendHealthCodeItem healthCode;

    /**
     * Returns the flag as stored text, not a boolean, so callers compare strings; the result is
     * null until the setter runs.
     */
    public String getIsreletChangeAreaReason() {
        return isreletChangeAreaReason;
    }

    public void setIsreletChangeAreaReason(String isreletChangeAreaReason) {
        this.isreletChangeAreaReason = isreletChangeAreaReason;
    }
    public String getReletChangeAreaReason() {
        return reletChangeAreaReason;
    }

    public void setReletChangeAreaReason(String reletChangeAreaReason) {
        this.reletChangeAreaReason = reletChangeAreaReason;
    }
    /**
     * Returns the nested object itself, not a copy, so edits made through it change this
     * application directly.
     */
    public HouseApplyExtendTalentIdentifyItemEntity getTalentIdentify() {
        return talentIdentify;
    }

    public void setTalentIdentify(HouseApplyExtendTalentIdentifyItemEntity talentIdentify) {
        this.talentIdentify = talentIdentify;
    }
    public HouseApplyExtendHealthCodeItem getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(HouseApplyExtendHealthCodeItem healthCode) {
        this.healthCode = healthCode;
    }
}
