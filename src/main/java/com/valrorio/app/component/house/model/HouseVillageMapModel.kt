/*
 * Declares the Observable data source for the village map. The current location and the camera
 * position come as BigDecimal pairs, while the village query takes a Double point and an Int
 * radius, so callers convert between them. Houses are fetched for one village with a start and
 * size.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.VillageEntity
import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel

import io.reactivex.Observable

import java.math.BigDecimal

interface HouseVillageMapModel : BaseModel{

    // 获取当前位置
    fun getLocation(): Observable<Pair<BigDecimal,BigDecimal>>

    // 获取地图镜头位置
    fun getCameraPosition(): Observable<Pair<BigDecimal,BigDecimal>>

    // 获取范围内的社区
    fun getVillages(lat: Double,lng: Double,radius: Int): Observable<List<VillageEntity>>

    // 获取社区下房源列表
    fun getHouseList(villageId: String,start: Int,size: Int): Observable<VillageHouseListEntity>
}
