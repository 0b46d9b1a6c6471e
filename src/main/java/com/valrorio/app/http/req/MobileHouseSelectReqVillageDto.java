/*
 * Holds the single selection apply ID for the village request. The setter stores any string
 * unchanged, null included.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseSelectReqVillageDto implements Serializable {
    private String applyId; /** 	新房选房申请ID **/

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
