/*
 * Holds the household-registration part of an application preview: attachments, registration type
 * code and name, native-status flag, ethnicity code and name, and residence permit number. A code
 * and its display name are separate fields with no link between them, so changing a code leaves
 * the old name in place unless the caller sets it too.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 基本信息-户籍信息 信息
 */
public class HouseApplyPreviewCensusEntity implements Serializable {
    // 申报附件
    private List<HouseApplyAttchEntity> attchList;
    // 户口类型
    private String censusRegisterType;
    // 户口类型名称
    private String censusRegisterTypeName;
    // 是否本市生源
    private String isHangZhouNative;
    // 民族
    private String nation;
    // 民族名称
    private String nationName;
    // 居住证号码
    private String residencePermitNo;

    /**
     * Returns the attachment list itself, not a copy. It is null until set, which differs from an
     * empty list.
     */
    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }
    /**
     * Only the code is stored here. getCensusRegisterTypeName returns whatever name was set
     * separately, even if it no longer matches.
     */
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
    /**
     * The flag is free text, so any value is accepted and nothing here checks it.
     */
    public String getIsHangZhouNative() {
        return isHangZhouNative;
    }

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
    /**
     * The permit number is kept as a String with no format check.
     */
    public String getResidencePermitNo() {
        return residencePermitNo;
    }

    public void setResidencePermitNo(String residencePermitNo) {
        this.residencePermitNo = residencePermitNo;
    }
}
