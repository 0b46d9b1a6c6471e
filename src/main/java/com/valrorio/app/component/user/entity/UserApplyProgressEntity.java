/*
 * Records one progress step as five Strings that are set only through the constructor and read
 * through getters, so a step cannot change after it is built. All five parameters share one type,
 * so passing them out of order still compiles; keep the order dealStatus, stateName, time,
 * unitName, dealStatusDesc.
 */
package com.valrorio.app.component.user.entity;

/**
 * One step of an application's progress log.
 */
public class UserApplyProgressEntity {
    private String dealStatus;// 处理状态
    private String stateName;// 状态名称
    private String time;// 处理时间
    private String unitName;// 处理单位
    private String dealStatusDesc;// 处理说明

    public UserApplyProgressEntity(String dealStatus, String stateName, String time, String unitName, String dealStatusDesc) {
        this.dealStatus = dealStatus;
        this.stateName = stateName;
        this.time = time;
        this.unitName = unitName;
        this.dealStatusDesc = dealStatusDesc;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTime() {
        return time;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDealStatusDesc() {
        return dealStatusDesc;
    }
}
