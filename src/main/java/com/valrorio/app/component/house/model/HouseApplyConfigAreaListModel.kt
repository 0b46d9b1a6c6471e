/*
 * Declares an Observable lookup of area options for an application, filtered by apply type value,
 * talent type, talent level and the isJoin flag.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileHouseApplyResAreaListDto

import io.reactivex.Observable

interface HouseApplyConfigAreaListModel :BaseModel{
    /**
     * 获取 地址 列表
     */
    fun getAreaList(applyTypeValue:String, talentType:String, talentLevel:String, isJoin:String): Observable<List<MobileHouseApplyResAreaListDto>>
}
