/*
 * Holds the employer part of an application as plain strings, plus its own attachment list. Only
 * attchList has a default, an empty ArrayList, and every other field stays null until set. The
 * accessors only read or replace a field, with no validation or conversion.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyReqCorpDto implements Serializable {

    private String corpCore;
    /**
     * Because this list starts empty rather than null, callers may add to getAttchList directly
     * unless a null list was set.
     */
    private List<MobileHouseApplyReqAttchDto> attchList =new ArrayList<MobileHouseApplyReqAttchDto>();
    /**
     * corpId and corpName are stored separately, so nothing here keeps the name matching the id.
     */
    private String corpId;
    private String corpName;
    /**
     * isShareHolder is text, not a boolean, and any value is kept unchanged.
     */
    private String isShareHolder;
    private String post;
    /**
     * socialSecurityTime is a string with no date or duration parsing, so malformed values pass
     * through.
     */
    private String socialSecurityTime;

    public String getCorpCore() {
        return corpCore;
    }

    public void setCorpCore(String corpCore) {
        this.corpCore = corpCore;
    }

    /**
     * Returns the stored list itself, so the caller shares it with this object.
     */
    public List<MobileHouseApplyReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Stores the reference as given; null replaces the default empty list.
     */
    public void setAttchList(List<MobileHouseApplyReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getIsShareHolder() {
        return isShareHolder;
    }

    public void setIsShareHolder(String isShareHolder) {
        this.isShareHolder = isShareHolder;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getSocialSecurityTime() {
        return socialSecurityTime;
    }

    public void setSocialSecurityTime(String socialSecurityTime) {
        this.socialSecurityTime = socialSecurityTime;
    }
}
