/*
 * Provides the search app list as an RxJava Observable built on a fresh Request for each call,
 * with AbsModel's helpers turning each raw response into a typed list.
 */
package com.valrorio.app.component.search.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.search.model.SearchAppModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileAppInfoReqListDto
import com.valrorio.app.http.res.MobileAppInfoResListDto

import io.reactivex.Observable

class SearchAppModelImpl : AbsModel(), SearchAppModel {
    /**
     * The request DTO is passed through unchanged.
     */
    override fun getAppDataList(param: MobileAppInfoReqListDto): Observable<List<MobileAppInfoResListDto>> {
        // Unwraps the response with valrorioData, then parses the payload into a list of
        // MobileAppInfoResListDto.
        return Request().getMobileAppInfoList(param)
                .map { this.valrorioData(it) }
                .map { toArray(it, MobileAppInfoResListDto::class.java) }
    }
}
