/*
 * Holds talent-identification extra data: attachment strings plus isOpen and isTalentIdentify
 * strings, with no defaults or checks.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewExtendTalentIdentifyItem implements Serializable {

    /**
     * Starts null; the getter returns the stored list, not a copy.
     */
    private List<String> attachList;

    private String isOpen;

    /**
     * Kept separate from isOpen; setting one does not change the other.
     */
    private String isTalentIdentify;

    public List<String> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsTalentIdentify() {
        return isTalentIdentify;
    }

    public void setIsTalentIdentify(String isTalentIdentify) {
        this.isTalentIdentify = isTalentIdentify;
    }

}
