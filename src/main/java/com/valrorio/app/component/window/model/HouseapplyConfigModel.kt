/*
 * Declares the model contract for house-apply configuration: one call fetches dictionary entries
 * for a type, the other fetches apply-type configs for an applyId, both delivered as RxJava
 * Observables.
 */
package com.valrorio.app.component.window.model

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import io.reactivex.Observable

interface HouseapplyConfigModel : BaseModel {
    /**
     * 获取网络配置
     */
    fun getConfig(type:String, extra:String):Observable<List<DictEntity>>

    /**
     * 网上申请类型
     */
    fun getApplyType(type: String, extra: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>>
}
