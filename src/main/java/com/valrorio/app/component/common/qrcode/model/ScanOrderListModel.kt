/*
 * Declares the shop order list query, which ScanOrderListImpl carries out through Request.
 */
package com.valrorio.app.component.common.qrcode.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileShopAppServiceReqListOrderDto
import com.valrorio.app.http.res.MobileShopAppServiceResListOrderDto

import io.reactivex.Observable

interface ScanOrderListModel : BaseModel {

    /**
     * The implementation runs valrorioData and then toArray, emitting one list per upstream
     * response.
     */
    fun getShopOrderList(param: MobileShopAppServiceReqListOrderDto): Observable<MutableList<MobileShopAppServiceResListOrderDto>>
}
