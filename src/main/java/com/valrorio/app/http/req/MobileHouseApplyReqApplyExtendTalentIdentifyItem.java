/*
 * Holds the isTalentIdentify flag together with an attachment list. The flag is a String, not a
 * boolean, so its values are compared as text. attachList starts null and is returned by
 * reference.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyReqApplyExtendTalentIdentifyItem implements Serializable {
    private String isTalentIdentify;
    private List<String> attachList;

    public String getIsTalentIdentify() {
        return isTalentIdentify;
    }

    public void setIsTalentIdentify(String isTalentIdentify) {
        this.isTalentIdentify = isTalentIdentify;
    }

    public List<String> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }
}
