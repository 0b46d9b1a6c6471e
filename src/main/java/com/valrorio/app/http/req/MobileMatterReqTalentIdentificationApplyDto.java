/*
 * Bundles a talent identification application: basic, education and employer sections, an
 * attachment list, the matter ID and the isApply flag. The sections are separate objects, set
 * independently, and none is required here. The flag's note only says that true means submit, so
 * how other values are treated is left to the code that reads it.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileMatterReqTalentIdentificationApplyDto implements Serializable {
    private MobileMatterReqTalentIdentificationBasicInfoDto basicInfo; /** 基础信息 **/
    private MobileMatterReqTalentIdentificationEducationInfoDto educationInfo; /** 教育信息 **/
    private MobileMatterReqTalentIdentificationCorpInfoDto corpInfo; /** 申请人所属单位信息 **/
    private List<MobileMatterReqAttchDto> attchList; /** 附件集合 **/
    /**
     * Stored as text; null, "false" or any other value passes through unchanged.
     */
    private String isApply; /** 是否提交 true提交 **/
    private String matterId; /** 服务ID **/

    public List<MobileMatterReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Keeps the passed list itself, not a copy.
     */
    public void setAttchList(List<MobileMatterReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public MobileMatterReqTalentIdentificationBasicInfoDto getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(MobileMatterReqTalentIdentificationBasicInfoDto basicInfo) {
        this.basicInfo = basicInfo;
    }

    public MobileMatterReqTalentIdentificationCorpInfoDto getCorpInfo() {
        return corpInfo;
    }

    public void setCorpInfo(MobileMatterReqTalentIdentificationCorpInfoDto corpInfo) {
        this.corpInfo = corpInfo;
    }

    public MobileMatterReqTalentIdentificationEducationInfoDto getEducationInfo() {
        return educationInfo;
    }

    public void setEducationInfo(MobileMatterReqTalentIdentificationEducationInfoDto educationInfo) {
        this.educationInfo = educationInfo;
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
}
