/*
 * Data source contract for the found index page, supplying the type data and the recently used
 * entries, each as an Observable.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.found.entity.IndexEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileAppTypeResListDto
import io.reactivex.Observable

interface FoundIndexModel : BaseModel {

    /**
     * 获取类型数据
     */
    fun getFoundIndexTypeData(): Observable<MobileAppTypeResListDto>


    /**
     * 获取发现页的最近使用
     */
    fun getFoundIndexLatelyData(): Observable<List<IndexEntity>>


}
