/*
 * Holds one village that can be applied to, and reads back the saved village list. The counts stay
 * as text, and getDateVillage turns the stored JSON string into new entities.
 */
package com.valrorio.app.component.house.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 申请小区 (names as in MobileHouseResVillageListDto); the last loaded list is kept by StorageHelper
 */
public class HouseApplyVillageEntity implements Serializable {
    private String address;
    /**
     * Both counts are Strings, so "12" must be parsed before it is compared with houseCount.
     */
    private String houseCanSelectCount;//可申请房源数
    private String houseCount;//总房源数
    private String name;
    private String state;
    private String villageId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseCanSelectCount() {
        return houseCanSelectCount;
    }

    public void setHouseCanSelectCount(String houseCanSelectCount) {
        this.houseCanSelectCount = houseCanSelectCount;
    }

    public String getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(String houseCount) {
        this.houseCount = houseCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    /**
     * The village list last saved by HouseApplyListInfoPresenterImpl.loadVillage, or null when none is saved.
     */
    public static List<HouseApplyVillageEntity> getDateVillage() {
        // Reads the saved string on every call; nothing is cached in this class.
        String json = StorageHelper.Companion.getVillageList();
        // TextUtils.isEmpty treats null and "" alike, so having no saved list gives null, while a
        // saved "[]" passes the check and gives an empty list; callers must handle both.
        return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, HouseApplyVillageEntity.class);
    }
}
