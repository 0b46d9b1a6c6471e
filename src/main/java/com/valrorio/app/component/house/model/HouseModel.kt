/*
 * Declares the Observable data source for house listing: the area list, houses matching a list
 * request DTO, recommended houses and the house tag list. Only the house list takes a parameter;
 * the other three calls take none.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileHouseReqHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResTagListDto

import io.reactivex.Observable

 interface HouseModel :BaseModel {

    /**
     * 获取区域
     */
     fun getAreaHosue(): Observable<List<MobileHouseResHouseAreaListDto>>

    /**
     * 获取房源 列表
     */
     fun getHouseList(houseAreaDto: MobileHouseReqHouseListDto): Observable<List<MobileHouseResHouseListDto>>


    /**
     * 获取 房源推荐
     */
    fun getRecommondList(): Observable<List<MobileHouseResHouseListDto>>


    //获取房源标签列表
    fun getMoblieTagList(): Observable<List<MobileHouseResTagListDto>>
}
