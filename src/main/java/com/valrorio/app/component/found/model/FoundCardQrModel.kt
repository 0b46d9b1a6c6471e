/*
 * Data source contract for an order's QR code, refreshing the code and querying the order state by
 * order id.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface FoundCardQrModel : BaseModel {

    /**
     * 更新二维码
     */
    fun updateQr(orderId:String):Observable<String>

    /**
     * 订单状态查询
     */
    fun queryOrderState(orderId:String):Observable<String>
}
