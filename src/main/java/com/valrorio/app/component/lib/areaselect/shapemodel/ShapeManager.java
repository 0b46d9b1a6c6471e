/*
 * Builds the shape trees the plan view draws: a village shape parsed from JSON text, or a floor
 * shape from an already parsed floor object; each shape gets this manager, which it hands on to
 * the children it creates.
 */
package com.valrorio.app.component.lib.areaselect.shapemodel;

import com.google.gson.Gson;
import com.valrorio.app.http.res.MobileHouseSelectResFloorDto;
import com.valrorio.app.http.res.MobileHouseSelectResVillageDto;

/**
 * 把服务器返回的小区、楼层数据解析成可绘制的图形树
 */
public class ShapeManager {

    /**
     * 小区信息（json）解析为小区图形，楼栋作为其子图形
     */
    public VillageShape parseCommunity(String info) {
        // Gson returns null for null or empty text, so the next line throws a NullPointerException
        // for such input.
        MobileHouseSelectResVillageDto dto = new Gson().fromJson(info, MobileHouseSelectResVillageDto.class);
        VillageShape village = new VillageShape(dto.getVillageId(), this);
        village.initWithObject(dto);
        return village;
    }

    /**
     * 楼层信息解析为楼层图形，房间作为其子图形
     */
    public FloorShape parseFloor(MobileHouseSelectResFloorDto floor) {
        FloorShape floorShape = new FloorShape(floor.getFloorId(), this);
        floorShape.initWithObject(floor);
        return floorShape;
    }
}
