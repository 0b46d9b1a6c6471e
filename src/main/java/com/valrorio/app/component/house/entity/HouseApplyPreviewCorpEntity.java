/*
 * Holds the employer part of an application preview: corpCore, attachments, company id and name,
 * shareholder flag, post and social-security payment time. Everything except the attachment list
 * is plain text that stays null until set.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 基本信息-单位信息 信息
 */
public class HouseApplyPreviewCorpEntity implements Serializable {
    // 单位代码
    private String corpCore;
    // 申报附件
    private List<HouseApplyAttchEntity> attchList;
    // 公司Id
    private String corpId;
    // 公司名称
    private String corpName;
    // 是否为股东、法人
    private String isShareHolder;
    // 职务
    private String post;
    // 社保缴纳时间
    private String socialSecurityTime;

    public String getCorpCore() {
        return corpCore;
    }

    public void setCorpCore(String corpCore) {
        this.corpCore = corpCore;
    }
    /**
     * Returns the shared attachment list reference, so edits through it change this object.
     */
    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }
    /**
     * corpId and corpName are set independently, and neither is looked up from the other.
     */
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
    /**
     * The shareholder flag is stored as text, so callers must compare strings.
     */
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
    /**
     * The payment time is a raw String, so no date format is parsed or checked here.
     */
    public String getSocialSecurityTime() {
        return socialSecurityTime;
    }

    public void setSocialSecurityTime(String socialSecurityTime) {
        this.socialSecurityTime = socialSecurityTime;
    }
}
