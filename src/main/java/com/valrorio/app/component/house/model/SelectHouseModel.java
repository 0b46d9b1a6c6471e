/*
 * Sends the house-selection requests and returns their unwrapped results. Each of the four methods
 * builds a request DTO from the given ids, passes it to a new Request, and maps the string
 * response through valrorioData, so subscribers receive the unwrapped string rather than the raw
 * reply. Every call carries the application id alongside the village, building, floor or house id
 * it needs.
 */
package com.valrorio.app.component.house.model;

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileHouseSelectReqBuildingDto;
import com.valrorio.app.http.req.MobileHouseSelectReqFloorDto;
import com.valrorio.app.http.req.MobileHouseSelectReqSubmitDto;
import com.valrorio.app.http.req.MobileHouseSelectReqVillageDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Holds no fields; all request state lives in the DTO built per call, so one instance can serve
 * several calls.
 */
public class SelectHouseModel extends AbsModel{

    /**
     * 选房获取小区列表
     *
     * @param applyId 申请ID
     * @return
     */
    public Observable<String> getVillage(String applyId) {
        // A fresh DTO per call; this request carries only the application id.
        MobileHouseSelectReqVillageDto dto = new MobileHouseSelectReqVillageDto();
        dto.setApplyId(applyId);
        // valrorioData unwraps the raw response. Anything it throws inside map is delivered to
        // subscribers as onError, not thrown to the caller.
        return new Request().getMobileHouseSelectVillageInfo(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // valrorioData comes from the AbsModel hierarchy; whatever it returns is what
                // subscribers get.
                return valrorioData(s);
            }
        });
    }

    /**
     * 根据小区ID获取楼栋
     * @param applyId  申请ID
     * @param buildingId  小区ID
     * @return
     */
    public Observable<String> getBuilding(String applyId,String buildingId) {
        MobileHouseSelectReqBuildingDto dto = new MobileHouseSelectReqBuildingDto();
        dto.setApplyId(applyId);
        // The value passed as buildingId is stored in the DTO's building field.
        dto.setBuildingId(buildingId);
        return new Request().getMobileHouseSelectBuildingInfo(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // Same unwrapping as getVillage, so a failure here also arrives as onError.
                return valrorioData(s);
            }
        });
    }

    /**
     * 具体楼栋获取楼层信息
     * @param applyId 申请ID
     * @param floorId 楼层信息
     * @return
     */
    public Observable<String> getFloor(String applyId,String floorId) {
        MobileHouseSelectReqFloorDto dto = new MobileHouseSelectReqFloorDto();
        dto.setApplyId(applyId);
        dto.setFloorId(floorId);
        return new Request().getMobileHouseSelectFloorInfo(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        });
    }

    /**
     * 提交接口
     * @param applyId 申请ID
     * @param houseId 房屋ID
     * @return
     */
    public Observable<String> submitSelectedHouseSubmit(String applyId,String houseId) {
        MobileHouseSelectReqSubmitDto dto = new MobileHouseSelectReqSubmitDto();
        dto.setApplyId(applyId);
        // Submit pairs the application id with the chosen house id in one request.
        dto.setHouseId(houseId);
        return new Request().getMobileHouseSelectSubmit(dto).map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return valrorioData(s);
            }
        });
    }
}
