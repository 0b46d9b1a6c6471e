/*
 * Declares how the search module loads app results: it takes a request DTO and returns an
 * Observable of app list items.
 */
package com.valrorio.app.component.search.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileAppInfoReqListDto
import com.valrorio.app.http.res.MobileAppInfoResListDto

import io.reactivex.Observable

interface SearchAppModel : BaseModel {
    /**
     * desc @ 获取搜索app
     */
    fun getAppDataList(param: MobileAppInfoReqListDto): Observable<List<MobileAppInfoResListDto>>
}
