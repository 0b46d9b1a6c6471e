/*
 * Holds the details of one spot check: who started it, when and why, the voucher images, and the
 * rental admin's remark, update time, images and result, plus the related eviction and
 * house-selection ids. All eleven members are fields with a plain getter and setter. There is no
 * validation and no Serializable or Parcelable support.
 */
package com.valrorio.app.component.user.entity;

import java.util.List;

public class UserCheckDetailsEntity {
    private String checkInitiator;// 抽查发起人
    private String checkStartTime;// 抽查开始时间
    private String checkTime;// 抽查时间
    private String checkCause;// 抽查原因
    /**
     * Image lists here and in shopImg are stored by reference and stay null until set, so callers
     * must check them before iterating.
     */
    private List<String> checkVoucherImg;// 抽查凭证
    private String shopRemark;// 租房管理员备注
    private String shopTime;// 租房管理员更新时间
    private List<String> shopImg;// 租房管理员抽查图片
    private String start;// 租房管理员抽查结果
    private String evictionId;// 抽查ID
    private String houseSelectId;// 选房ID

    public String getCheckInitiator() {
        return checkInitiator;
    }

    public void setCheckInitiator(String checkInitiator) {
        this.checkInitiator = checkInitiator;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckCause() {
        return checkCause;
    }

    public void setCheckCause(String checkCause) {
        this.checkCause = checkCause;
    }

    /**
     * Returns the stored list itself; adding or removing items through it changes this entity.
     */
    public List<String> getCheckVoucherImg() {
        return checkVoucherImg;
    }

    public void setCheckVoucherImg(List<String> checkVoucherImg) {
        this.checkVoucherImg = checkVoucherImg;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public List<String> getShopImg() {
        return shopImg;
    }

    public void setShopImg(List<String> shopImg) {
        this.shopImg = shopImg;
    }

    /**
     * Returns the result text exactly as stored; no mapping to any fixed set of outcomes is done
     * here.
     */
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEvictionId() {
        return evictionId;
    }

    public void setEvictionId(String evictionId) {
        this.evictionId = evictionId;
    }

    public String getHouseSelectId() {
        return houseSelectId;
    }

    public void setHouseSelectId(String houseSelectId) {
        this.houseSelectId = houseSelectId;
    }
}
