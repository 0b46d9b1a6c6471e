/*
 * Carries four string filters that are used together as one area-list query. All four start null
 * and are stored exactly as sent, with no parsing of levels or flags.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqAreaListDto implements Serializable {

    //人才层级
    private String talentLevel;
    // 人才类型
    private String talentType;
    // 是否院士专家和青年托举
    private String applyTypeValue;
    //是否有公租房记录
    private String isJoin;

    /**
     * talentLevel and talentType here are separate strings from those in
     * MobileHouseApplyReqTalentDto; this class holds no link to that object.
     */
    public String getTalentLevel() {
        return talentLevel;
    }

    public void setTalentLevel(String talentLevel) {
        this.talentLevel = talentLevel;
    }

    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    public String getApplyTypeValue() {
        return applyTypeValue;
    }

    public void setApplyTypeValue(String applyTypeValue) {
        this.applyTypeValue = applyTypeValue;
    }

    /**
     * isJoin is a string flag, not a boolean, so any text sent is kept without checking.
     */
    public String getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(String isJoin) {
        this.isJoin = isJoin;
    }
}
