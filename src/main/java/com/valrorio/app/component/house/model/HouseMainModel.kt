/*
 * Declares the Observable data source for the house home screen. The recommended house list takes
 * no arguments, the hot house list is driven by a request DTO, and ad slot entries come from an ad
 * page request. The recommended and hot lists use different result DTOs.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileAdReqPageDto
import com.valrorio.app.http.req.MobileHouseReqHotHouseListDto
import com.valrorio.app.http.res.MobileAdResPageDto
import com.valrorio.app.http.res.MobileHouseResHotHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto

import io.reactivex.Observable

 interface HouseMainModel : BaseModel {

    /**
     * 获取推荐列表
     */
    fun getRecommondData(): Observable<List<MobileHouseResHouseListDto>>

    /**
     *  获取热门 列表
     */
     fun getHotListData(req: MobileHouseReqHotHouseListDto): Observable<List<MobileHouseResHotHouseListDto>>

    /**
     *  获取 广告位 列表
     */
    fun getAdsData(adReqPageDto: MobileAdReqPageDto): Observable<List<MobileAdResPageDto>>
}
