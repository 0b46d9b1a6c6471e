/*
 * Contract for a model of saved houses: it loads the list from a request DTO and removes entries
 * through a separate remove DTO.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto
import com.valrorio.app.http.req.MobileMemberReqHouseStoreUpListDto
import com.valrorio.app.http.res.MobileMemberResHouseStoreUpListDto
import io.reactivex.Observable

/**
 * Removal emits a String rather than the updated list, so callers wanting fresh data call
 * getHouseCollectList again.
 */
interface HouseCollectModel :BaseModel{
    /**
    * 获取房源收藏数据
    * */
    fun getHouseCollectList(param: MobileMemberReqHouseStoreUpListDto): Observable<List<MobileMemberResHouseStoreUpListDto>>
    /**
    * 移除收藏数据
    * */
    fun removeHosueCollectData(param: MobileMemberReqHouseCollectionRemoveDto): Observable<String>
}
