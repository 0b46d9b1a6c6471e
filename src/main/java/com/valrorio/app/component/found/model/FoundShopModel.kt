/*
 * Data source contract for the shop side, holding one call that manually confirms an order from a
 * request object.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto
import io.reactivex.Observable

interface FoundShopModel : BaseModel {

    /**
     * 手动确认订单
     */
    fun confirmOrder(param: MobileShopAppServiceReqConfirmOrderDto): Observable<String>


}
