/*
 * Bundles one life-allowance application as the client sends it: the matter ID, a nested
 * basic-info object and a nested subsidy-info object, a resume string, an attachment list and the
 * isApply flag. The same shape serves both a final submit and a draft save. Only isApply tells the
 * two apart, and it is a string rather than a boolean.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileMatterReqLifeAllowanceApplyDto implements Serializable {
    private String matterId; /** 服务ID **/

    private MobileMatterReqLifeAllowanceSubsidyInfoDto subsidyInfo; /** 进站人员津贴补贴 **/
    private MobileMatterReqLifeAllowanceBasicInfoDto basicInfo; /** 基础信息 **/
    /**
     * Kept as a String, so "true", "false", null or any other text can arrive. This class does
     * nothing to turn it into a boolean.
     */
    private String isApply; /** 是否提交 true 提交， false 不提交（暂存） **/
    private String resume; /** 简历 **/
    private List<MobileMatterReqAttchDto> attchList; /** 附件信息 **/

    public List<MobileMatterReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAttchList.
     */
    public void setAttchList(List<MobileMatterReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public MobileMatterReqLifeAllowanceBasicInfoDto getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(MobileMatterReqLifeAllowanceBasicInfoDto basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public MobileMatterReqLifeAllowanceSubsidyInfoDto getSubsidyInfo() {
        return subsidyInfo;
    }

    public void setSubsidyInfo(MobileMatterReqLifeAllowanceSubsidyInfoDto subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }
}
