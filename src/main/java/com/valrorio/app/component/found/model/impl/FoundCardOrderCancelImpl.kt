/*
 * Model for cancelling an order. getCancelReason builds the reason choices locally with no network
 * call, and cancelOrder sends the chosen reason to the server.
 */
package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.entity.FoundOrderCancelEntity
import com.valrorio.app.component.found.model.FoundCardOrderCancelModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileUserAppServiceReqCancelOrderDto
import io.reactivex.Observable

/**
 * 发现卡订单取消Model层
 */
class FoundCardOrderCancelImpl : AbsModel(), FoundCardOrderCancelModel{


    override fun getCancelReason(): Observable<List<FoundOrderCancelEntity>>{
        // Three fixed reason strings, each wrapped in its own FoundOrderCancelEntity in the listed
        // order; Observable.just emits this single list and then completes.
        val cancelReasonList = listOf("重复下单或误下单","不想买了","其他原因")
            .map {
                FoundOrderCancelEntity(it)
            }
        return Observable.just(cancelReasonList)
    }


    override fun cancelOrder(orderId: String, reason: String): Observable<String> {
        val dto = MobileUserAppServiceReqCancelOrderDto().apply {
            // orderId and reason are copied as given; an empty reason is not checked here.
            this.orderId = orderId
            this.reason = reason
        }
        // The result of valrorioData is emitted as is, with no toObject step.
        return Request().getMobileUserAppServiceCancelOrder(dto)
            .map { valrorioData(it) }
    }

}
