/*
 * Holds the market-oriented and shortage talent section of a preview: attachments, a flag for
 * whether the talent level may be changed, the one-case-one-policy value, and the level, type and
 * project name. The level and the type each come as a code plus a separate display name. No field
 * is checked against any other, so callers must keep each pair consistent.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 基本信息-市场化人才及紧缺人才信息
 */
public class HouseApplyPreviewTalentEntity implements Serializable {
    // 申报附件
    private List<HouseApplyAttchEntity> attchList;
    // 是否可以修改人才等级
    private String canTalentLevelModify;
    // 一案一策
    private String oneCaseOneProject;
    // 人才等级
    private String talentLevel;
    // 人才等级名称
    private String talentLevelName;
    // 项目名称
    private String talentProjectName;
    // 人才类别
    private String talentType;
    // 人才类别名称
    private String talentTypeName;

    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }
    /**
     * This flag is only stored. setTalentLevel does not read it, so a negative value does not stop
     * the level from being changed through this class.
     */
    public String getCanTalentLevelModify() {
        return canTalentLevelModify;
    }

    public void setCanTalentLevelModify(String canTalentLevelModify) {
        this.canTalentLevelModify = canTalentLevelModify;
    }
    public String getOneCaseOneProject() {
        return oneCaseOneProject;
    }

    public void setOneCaseOneProject(String oneCaseOneProject) {
        this.oneCaseOneProject = oneCaseOneProject;
    }
    /**
     * Holds the level code only. The matching text lives in talentLevelName and must be set on its
     * own.
     */
    public String getTalentLevel() {
        return talentLevel;
    }

    public void setTalentLevel(String talentLevel) {
        this.talentLevel = talentLevel;
    }
    public String getTalentLevelName() {
        return talentLevelName;
    }

    public void setTalentLevelName(String talentLevelName) {
        this.talentLevelName = talentLevelName;
    }
    public String getTalentProjectName() {
        return talentProjectName;
    }

    public void setTalentProjectName(String talentProjectName) {
        this.talentProjectName = talentProjectName;
    }
    /**
     * The type code and talentTypeName are independent, so setting one leaves the other unchanged.
     */
    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }
    public String getTalentTypeName() {
        return talentTypeName;
    }

    public void setTalentTypeName(String talentTypeName) {
        this.talentTypeName = talentTypeName;
    }
}
