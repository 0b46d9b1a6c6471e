/*
 * Residence permit status, nested in the detail view as permitInfoDto, holding whether the permit
 * has expired, how long it has left and whether a notice is needed. residencePermit takes "1" or
 * "0", and all three fields are plain strings set independently.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 居住证信息 </p>
 */
public class MobileHouseApplyResPermitInfoDto implements Serializable {
    //是否已过期
    private String isPermitInvalid;
    //剩余有效时间
    private String permitRemainderTime;
    //是否需要通知居住证(1是/0否)
    private String residencePermit;

    public String getIsPermitInvalid() {
        return isPermitInvalid;
    }

    public void setIsPermitInvalid(String isPermitInvalid) {
        this.isPermitInvalid = isPermitInvalid;
    }

    public String getPermitRemainderTime() {
        return permitRemainderTime;
    }

    public void setPermitRemainderTime(String permitRemainderTime) {
        this.permitRemainderTime = permitRemainderTime;
    }

    public String getResidencePermit() {
        return residencePermit;
    }

    public void setResidencePermit(String residencePermit) {
        this.residencePermit = residencePermit;
    }
}
