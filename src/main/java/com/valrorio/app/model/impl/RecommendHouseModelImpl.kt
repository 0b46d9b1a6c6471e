package com.valrorio.app.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.model.RecommendHouseModel
import io.reactivex.Observable

class RecommendHouseModelImpl : AbsModel(), RecommendHouseModel {
    /**
     * Each call sends a new request. The response passes through valrorioData before toArray turns
     * it into the list.
     */
    override fun getRecommendHouse(): Observable<List<MobileHouseResHouseListDto>> {
        return Request()
                .getMobilehouseRecommendHouseList()
                .map { valrorioData(it) }
                .map { toArray(it, MobileHouseResHouseListDto::class.java) }
    }
}
