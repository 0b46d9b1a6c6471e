package com.valrorio.app.component.house.model;

import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResAreaListDto;

import io.reactivex.Observable;

import java.util.List;

/**
 * Residential-area lookups for the apply flow. Each request is scoped to one application and an
 * area ID.
 */
public interface HouseApplyVillageModel extends BaseModel{
    /**
     * 新建修改编辑 中的校验房源中小区的问题,如无，则下一步
     * @param applyId 申请id
     * @param areaId  小区Id
     */
    Observable<CommonConfigResDictListDto> iscanApplyNoRoomArea(String applyId,String areaId);

    /**
     * 获取mobile端小区信息
     * @param applyId
     * @param areaId
     * @return
     */
    Observable<List<MobileHouseApplyResAreaListDto>> getAreaList(String applyId ,String areaId,String areaName,String areaType);

    /**
     * 获取住宅小区及单位住宅区信息接口
     * @param api
     * @param areaName
     * @return
     */
    Observable<List<HouseApplyVillageEntity>> getVillageInfo(String api,String areaId,String areaName);
}
