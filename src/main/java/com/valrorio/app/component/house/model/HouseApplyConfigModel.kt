/*
 * Declares Observable lookups of application configuration: dictionary entries by type and value,
 * and apply type configs that also take an applyId.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto

import io.reactivex.Observable

interface HouseApplyConfigModel :BaseModel{

    // 获取所有配置信息
    fun getConfig(type: String, value: String): Observable<List<DictEntity>>

    //获取申请类型
    fun getApplyType(type: String, value: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>>


}
