/*
 * Data source contract for user orders. The list query takes a type id, start and size values and
 * a completion flag; the detail and QR code of a single order are looked up by its order id.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.found.entity.FoundOrderDetail
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileUserAppServiceResListOrderDto
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto
import io.reactivex.Observable

interface FoundOrderModel : BaseModel {

    /**
     * 查询订单
     */
    fun getOrderList(
        typeId: String,
        start: Int,
        size: Int,
        isComplete: Boolean
    ): Observable<List<MobileUserAppServiceResListOrderDto>>

    /**
     * 获取订单详情
     */
    fun getOrderDetailInfo(orderId: String): Observable<FoundOrderDetail>

    /**
     * 获取二维码
     */
    fun getQrCode(orderId: String):Observable<MobileUserAppServiceResUpdateQRDto>
}
