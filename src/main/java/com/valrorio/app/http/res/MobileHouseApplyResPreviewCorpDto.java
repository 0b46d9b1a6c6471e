/*
 * Holds employer details for the application preview: a corp id and name, a value kept in
 * corpCore, the applicant's post, a Y/N shareholder flag, a social-security expiry time and
 * attachments. Each is read and written through plain accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewCorpDto implements Serializable {
    //单位热度
    private String corpCore;
    //单位id
    private String corpId;

    public String getCorpCore() {
        return corpCore;
    }

    public void setCorpCore(String corpCore) {
        this.corpCore = corpCore;
    }

    //附件信息，无附件返回空数组
    private List<MobileHouseApplyResAttchDto> attchList;
    //单位名称
    private String corpName;
    //是否投资人（Y/N）
    private String isShareHolder;
    //岗位
    private String post;
    //社保到期时间
    private String socialSecurityTime;

    /**
     * Starts null because the field has no initializer; the returned list is the stored reference.
     */
    public List<MobileHouseApplyResAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileHouseApplyResAttchDto> attchList) {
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

    /**
     * The expiry time is kept as a String, so its format is whatever the setter was given; no date
     * parsing happens here.
     */
    public String getSocialSecurityTime() {
        return socialSecurityTime;
    }

    public void setSocialSecurityTime(String socialSecurityTime) {
        this.socialSecurityTime = socialSecurityTime;
    }

}
