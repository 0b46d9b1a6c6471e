/*
 * Declares the data calls behind a housing-estate detail screen: a paged house list for one
 * estate, estate info, nearby houses, and adding the estate to or removing it from the user's
 * collection. Each call returns an RxJava Observable of a response dto or a list of them.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileHouseReqHouseVillageInfoDto
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto
import com.valrorio.app.http.req.MobileMemberReqHouseVillageAddDto
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseVillageInfoDto
import com.valrorio.app.http.res.MobileHouseResViliageHouseListDto
import io.reactivex.Observable

/**
 * 小区详情相关
 */
interface HouseVillageModel:BaseModel {
    //获取楼盘的房源列表
    fun getVillageHouselList(villageId:String, start:Int,size:Int):Observable<MobileHouseResViliageHouseListDto>
    fun getVillageInfo(param: MobileHouseReqHouseVillageInfoDto):Observable<MobileHouseResHouseVillageInfoDto>
    fun getNearbyHouseList(param: MobileHouseReqNearbyHouseListDto):Observable<List<MobileHouseResHouseListDto>>
    /**
     * Remove and add both answer with a bare String stream, and the interface leaves its content
     * to the implementation.
     */
    fun removeVillageCollect(param: MobileMemberReqHouseVillageRemoveDto):Observable<String>
    fun addVillageCollect(param: MobileMemberReqHouseVillageAddDto):Observable<String>
}
