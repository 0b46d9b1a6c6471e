/*
 * Fetches one order's detail for the shop side. The order id is wrapped in a request DTO, and the
 * reply goes through valrorioData and then toObject with MobileShopAppServiceResOrderInfoDto. That
 * object is emitted without further mapping, and a new Request is made on each call.
 */
package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.model.FoundShopOrderDetailModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileShopAppServiceReqOrderInfoDto
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto
import io.reactivex.Observable

class FoundShopOrderDetailModelImpl : AbsModel(), FoundShopOrderDetailModel {
    override fun getScanOrderDetailInfo(orderId: String): Observable<MobileShopAppServiceResOrderInfoDto> {
        val dto = MobileShopAppServiceReqOrderInfoDto()
        dto.orderId = orderId
        return Request().getMobileShopAppServiceGetOrderInfo(dto)
                .map {
                    return@map valrorioData(it)
                }
                .map {
                    return@map toObject(it, MobileShopAppServiceResOrderInfoDto::class.java)
                }
    }
}
