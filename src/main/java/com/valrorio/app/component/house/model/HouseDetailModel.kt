/*
 * Declares the Observable data source for a house detail page. It fetches details and nearby
 * houses from request DTOs, and adds or removes a collection entry through separate request types
 * that both return a string. It also loads preview application data for a house and checks whether
 * applying for it is limited. The last two take only a houseId string, while the others take
 * request DTOs.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileHouseReqHouseInfoDto
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionAddDto
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseResCheckLimitDto
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto

import io.reactivex.Observable

interface HouseDetailModel : BaseModel {
    /**
     *  房源详情
     */
     fun getHouseDeail(houseInfoDto: MobileHouseReqHouseInfoDto): Observable<MobileHouseResHouseInfoDto>

    /**
     *  附近房源列表
     */
     fun getNearbyHouse(mobileHouseReqHouseListDto: MobileHouseReqNearbyHouseListDto): Observable<List<MobileHouseResHouseListDto>>


    /**
     * 增加收藏
     */
     fun addHouseCollect(collectionDto:MobileMemberReqHouseCollectionAddDto): Observable<String>

    /**
     * 取消 收藏
     */
    fun removeHouseCollect(collectionDto:MobileMemberReqHouseCollectionRemoveDto): Observable<String>

    //获取底部数据
    fun previewApply(houseId: String): Observable<MobileHouseApplyResPreviewDto>

    //获取 房源 申请是否受限
     fun queryLimit( houseId: String): Observable<MobileHouseResCheckLimitDto>

}
