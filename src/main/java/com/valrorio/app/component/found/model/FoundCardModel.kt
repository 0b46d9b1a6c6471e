/*
 * Data source contract for the card list screen. One call fetches the type data, and the other
 * fetches the card services that match a filter request; both return RxJava Observables.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileUserAppServiceReqListServiceDto
import com.valrorio.app.http.res.MobileAppTypeResListDto
import com.valrorio.app.http.res.MobileUserAppServiceResListServiceDto
import io.reactivex.Observable

interface FoundCardModel : BaseModel {

    /**
     * 获取类型数据
     */
    fun getFoundIndexTypeData(): Observable<MobileAppTypeResListDto>

    /**
     *根据筛选的参数获取数据
     */
    fun getCardListData(param: MobileUserAppServiceReqListServiceDto): Observable<List<MobileUserAppServiceResListServiceDto>>

}
