/*
 * Carries the talent-identification section: attachment keys, an on/off flag, and whether the
 * applicant claims talent identification. Both flags are plain strings.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

public class HouseApplyExtendTalentIdentifyItemEntity implements Serializable {
    // 申报附件key
    private List<String> attachList;
    // 是否开启
    private String isOpen;
    // 是否人才认定
    private String isTalentIdentify;

    public List<String> getAttachList() {
        return attachList;
    }

    /**
     * Stores the given list reference as is, so a null argument or later changes to the list pass
     * straight through.
     */
    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }
    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
    /**
     * The claim flag is separate from isOpen, and setting one never changes the other.
     */
    public String getIsTalentIdentify() {
        return isTalentIdentify;
    }

    public void setIsTalentIdentify(String isTalentIdentify) {
        this.isTalentIdentify = isTalentIdentify;
    }
}
