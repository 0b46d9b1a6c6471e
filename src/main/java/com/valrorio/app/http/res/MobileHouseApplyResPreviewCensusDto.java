/*
 * Holds household-registration details for the application preview: registration type code and
 * name, a Y/N Hangzhou-resident flag, nation id and name, a residence permit number and
 * attachments. Every field is reached only through plain getters and setters, with no checks.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewCensusDto implements Serializable {
    //附件信息，无附件返回空数组
    private List<MobileHouseApplyResAttchDto> attchList;
    //户籍类型
    private String censusRegisterType;
    //户籍名称
    private String censusRegisterTypeName;
    //是否杭州市居民(外来、本地单位签约申请必传，其他申请返回空) Y/N
    private String isHangZhouNative;
    //民族ID
    private String nation;
    //民族名称
    private String nationName;
    //居住登记凭证编号（取值户籍类型为外地户籍的值）
    private String residencePermitNo;

    /**
     * Unlike the base DTO, this list has no initializer, so it is null until setAttchList is
     * called; the getter hands back the stored list, not a copy.
     */
    public List<MobileHouseApplyResAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileHouseApplyResAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getCensusRegisterType() {
        return censusRegisterType;
    }

    public void setCensusRegisterType(String censusRegisterType) {
        this.censusRegisterType = censusRegisterType;
    }

    public String getCensusRegisterTypeName() {
        return censusRegisterTypeName;
    }

    public void setCensusRegisterTypeName(String censusRegisterTypeName) {
        this.censusRegisterTypeName = censusRegisterTypeName;
    }

    public String getIsHangZhouNative() {
        return isHangZhouNative;
    }

    /**
     * Accepts any string or null; the Y/N meaning is only a convention of the callers.
     */
    public void setIsHangZhouNative(String isHangZhouNative) {
        this.isHangZhouNative = isHangZhouNative;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getResidencePermitNo() {
        return residencePermitNo;
    }

    /**
     * Stored as given; nothing here checks censusRegisterType before holding a value.
     */
    public void setResidencePermitNo(String residencePermitNo) {
        this.residencePermitNo = residencePermitNo;
    }
}
