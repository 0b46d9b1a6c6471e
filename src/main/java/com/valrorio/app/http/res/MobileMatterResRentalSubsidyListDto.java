/*
 * Holds one row of a rental subsidy listing as a mutable bean of eight String fields with plain
 * getters and setters. Every field here also exists with the same name and type in the detail
 * type, which adds the nested sections, lists and extra flags. No field is checked or defaulted,
 * so each starts as null until its setter is called.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * 租房补贴 - 列表
 */
public class MobileMatterResRentalSubsidyListDto implements Serializable {

    /**
     * Text like the detail type's field of the same name, so no true or false mapping happens
     * here.
     */
    private String canSupplement; //是否可以补录
    private String applyTime;//申请时间
    private String matterId;//事项ID
    private String matterName;//事项名称
    private String matterSn;//事项编码
    /**
     * Set independently of matterStateName, so nothing here keeps the code and its display name
     * consistent.
     */
    private String matterState;//事项状态
    private String matterStateName;//事项状态名称
    private String userName;//用户姓名

    public String getCanSupplement() {
        return canSupplement;
    }

    public void setCanSupplement(String canSupplement) {
        this.canSupplement = canSupplement;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getMatterSn() {
        return matterSn;
    }

    public void setMatterSn(String matterSn) {
        this.matterSn = matterSn;
    }

    public String getMatterState() {
        return matterState;
    }

    public void setMatterState(String matterState) {
        this.matterState = matterState;
    }

    public String getMatterStateName() {
        return matterStateName;
    }

    public void setMatterStateName(String matterStateName) {
        this.matterStateName = matterStateName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
