/*
 * Carries talent details for the preview: level, type and project name, level and type each paired
 * with a name field, and a Y/N flag saying whether the level may be edited. It also holds a Y/N
 * one-case-one-project flag and attachments. Each field sits beside its accessors and holds
 * whatever its setter receives.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewTalentDto implements Serializable {

    //附件信息，无附件返回空数组
    private List<MobileHouseApplyResAttchDto> attchList;

    /**
     * attchList has no initializer, so it is null until set, and the getter returns the stored
     * reference.
     */
    public List<MobileHouseApplyResAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileHouseApplyResAttchDto> attchList) {
        this.attchList = attchList;
    }

    //人才等级是否可修改 Y/N
    private  String canTalentLevelModify;

    public String getCanTalentLevelModify() {
        return canTalentLevelModify;
    }

    /**
     * Stores the flag as given; nothing in this class blocks setTalentLevel when the flag is N.
     */
    public void setCanTalentLevelModify(String canTalentLevelModify) {
        this.canTalentLevelModify = canTalentLevelModify;
    }

    //是否一事一议 Y/N
    private  String oneCaseOneProject;

    public String getOneCaseOneProject() {
        return oneCaseOneProject;
    }

    public void setOneCaseOneProject(String oneCaseOneProject) {
        this.oneCaseOneProject = oneCaseOneProject;
    }

    //人才等级
    private  String talentLevel;

    /**
     * talentLevel and talentLevelName are set separately, so a code without its name is possible.
     */
    public String getTalentLevel() {
        return talentLevel;
    }

    public void setTalentLevel(String talentLevel) {
        this.talentLevel = talentLevel;
    }

    //人才等级名称
    private  String talentLevelName;

    public String getTalentLevelName() {
        return talentLevelName;
    }

    public void setTalentLevelName(String talentLevelName) {
        this.talentLevelName = talentLevelName;
    }

    //人才项目名称
    private  String talentProjectName;

    public String getTalentProjectName() {
        return talentProjectName;
    }

    public void setTalentProjectName(String talentProjectName) {
        this.talentProjectName = talentProjectName;
    }

    //人才类型
    private  String talentType;



    /**
     * talentType and talentTypeName follow the same code/name pattern as the level fields.
     */
    public String getTalentType() {
        return talentType;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    //人才类型名称
    private  String talentTypeName;

    public String getTalentTypeName() {
        return talentTypeName;
    }

    public void setTalentTypeName(String talentTypeName) {
        this.talentTypeName = talentTypeName;
    }

}
