/*
 * Declares the house data the search module needs. It returns a house list filtered by a request
 * DTO, and it loads recommended houses, tags and areas without parameters. Each call returns an
 * Observable that emits a list.
 */
package com.valrorio.app.component.search.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileHouseReqHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResTagListDto

import io.reactivex.Observable

interface SearchHouseModel : BaseModel {
    /**
     * desc @ 获取搜索房源
     */
    fun getHouseList(param: MobileHouseReqHouseListDto): Observable<List<MobileHouseResHouseListDto>>

    /**
     * desc @ 获取推荐房源列表
     */
    fun getRecommondList(): Observable<List<MobileHouseResHouseListDto>>

    /**
     * desc @ 获取标签列表
     */
    fun getMoblieTagList(): Observable<List<MobileHouseResTagListDto>>

    /**
     * desc @ 获取区域列表
     */
    fun getAreaHosue(): Observable<List<MobileHouseResHouseAreaListDto>>
}
