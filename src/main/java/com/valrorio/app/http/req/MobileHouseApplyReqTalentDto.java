/*
 * Describes the applicant's talent standing within an application: level and type each as a value
 * plus a name, a project name, one more string field and its own attachment list. Values are
 * strings stored as sent. Only attchList has a default, an empty ArrayList, and the rest start
 * null.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyReqTalentDto implements Serializable {

    /**
     * Starts empty, so getAttchList returns a usable list unless setAttchList was given null.
     */
    private List<MobileHouseApplyReqAttchDto> attchList =new ArrayList<MobileHouseApplyReqAttchDto>();
    /**
     * oneCaseOneProject is a free string with no fixed set of values enforced here.
     */
    private String oneCaseOneProject;
    /**
     * talentLevel and talentLevelName are set separately, so the name can disagree with the level
     * value; the same holds for talentType and talentTypeName.
     */
    private String talentLevel;
    private String talentLevelName;
    private String talentProjectName;
    private String talentType;
    private String talentTypeName;

    /**
     * Returns the live list, not a copy.
     */
    public List<MobileHouseApplyReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Keeps the reference passed in; null makes the getter return null.
     */
    public void setAttchList(List<MobileHouseApplyReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getOneCaseOneProject() {
        return oneCaseOneProject;
    }

    public void setOneCaseOneProject(String oneCaseOneProject) {
        this.oneCaseOneProject = oneCaseOneProject;
    }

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
