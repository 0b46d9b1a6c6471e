/*
 * Holds the applicant's credential fields and qualification choices as getter and setter pairs.
 * The six int choices start at -1000, so comparing a field with -1000 finds one that was never
 * chosen, while the two credential Strings start null instead.
 */
package com.valrorio.app.component.window.entity;

import java.io.Serializable;

/**
 * 申报人信息，-1000 表示未选择
 */
public class WindowInfoEntity implements Serializable {
    private String credentialsNo;
    private String credentialsType;
    private int edu = -1000;
    private int degree = -1000;
    private int technology = -1000;
    private int skill = -1000;
    /**
     * zhichengId and zhichengSubId have no separate setters and change only together, through
     * setZhichengId; for example, setZhichengId(3, 12) leaves getZhichengId() at 3 and
     * getZhichengSubId() at 12.
     */
    private int zhichengId = -1000;
    private int zhichengSubId = -1000;

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getTechnology() {
        return technology;
    }

    public void setTechnology(int technology) {
        this.technology = technology;
    }

    public int getSkill() {
        return skill;
    }

    public void setSkill(int skill) {
        this.skill = skill;
    }

    public int getZhichengId() {
        return zhichengId;
    }

    public int getZhichengSubId() {
        return zhichengSubId;
    }

    /**
     * Sets both ids in one call; passing -1000 for each restores the unchosen state.
     */
    public void setZhichengId(int zhichengId, int zhichengSubId) {
        this.zhichengId = zhichengId;
        this.zhichengSubId = zhichengSubId;
    }
}
