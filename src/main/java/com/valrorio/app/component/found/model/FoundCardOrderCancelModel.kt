/*
 * Data source contract for cancelling an order: load the selectable cancel reasons, then submit
 * the order id together with the chosen reason text.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.found.entity.FoundOrderCancelEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface FoundCardOrderCancelModel : BaseModel {

    /**
     * 获取取消订单的弹出项
     */
    fun getCancelReason(): Observable<List<FoundOrderCancelEntity>>

    /**
     * 提交取消订单的参数
     */
    fun cancelOrder(orderId: String, reason: String): Observable<String>

}
