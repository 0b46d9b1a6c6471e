/*
 * Model for the found index page. The recent-items method returns a locally built empty list, and
 * the type method repeats the network fetch used by FoundCardImpl.
 */
package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.entity.IndexEntity
import com.valrorio.app.component.found.model.FoundIndexModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.res.MobileAppTypeResListDto
import io.reactivex.Observable

/**
 * 发现首页逻辑
 */
class FoundIndexImpl : AbsModel(), FoundIndexModel {




    /**
     * Observable.just(emptyList()) emits one empty list and completes, so subscribers get zero
     * items and no request is made.
     */
    override fun getFoundIndexLatelyData(): Observable<List<IndexEntity>> {
        // TODO: 获取数据
        return Observable.just(emptyList())
    }


    /**
     * Identical to FoundCardImpl.getFoundIndexTypeData: valrorioData output is parsed into
     * MobileAppTypeResListDto.
     */
    override fun getFoundIndexTypeData(): Observable<MobileAppTypeResListDto>{
        return Request().getMobileAppTypeList()
            .map { valrorioData(it) }
            .map { toObject(it, MobileAppTypeResListDto::class.java) }

    }

}
