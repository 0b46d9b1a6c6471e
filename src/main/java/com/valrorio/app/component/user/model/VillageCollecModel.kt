/*
 * Contract for a model of saved villages: it loads the list from a request DTO and removes an
 * entry through a remove DTO.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto
import com.valrorio.app.http.req.MobileMemberReqVillageStoreUpListDto
import com.valrorio.app.http.res.MobileMemberResVillageStoreUpListDto
import io.reactivex.Observable

/**
 * Removal emits only a String, so callers reload with getVillageCollectList to see the changed
 * list.
 */
interface VillageCollecModel :BaseModel{
    /**
    * 获取小区收藏数据
    * */
    fun getVillageCollectList(param: MobileMemberReqVillageStoreUpListDto): Observable<List<MobileMemberResVillageStoreUpListDto>>
    /**
     * 移除收藏数据
     * */
    fun removeVillageCollectData(param: MobileMemberReqHouseVillageRemoveDto): Observable<String>
}
