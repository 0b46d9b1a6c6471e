/*
 * Loads a page of shop-side orders and turns each response row into a FoundShopOrderEntity. The
 * request carries typeId, start and size as strings, and isComplete sets state to "1" or "0". The
 * reply goes through valrorioData, then toArray with the list DTO class, then tranArray with the
 * mapping block below. No state is kept between calls.
 */
package com.valrorio.app.component.found.model.impl

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.valrorio.app.component.found.entity.FoundShopOrderEntity
import com.valrorio.app.component.found.model.FoundShopOrderListModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileShopAppServiceReqListOrderDto
import com.valrorio.app.http.res.MobileShopAppServiceResListOrderDto
import com.valrorio.app.http.res.getFoundOrderState
import io.reactivex.Observable

class FoundShopOrderListImpl : AbsModel(), FoundShopOrderListModel {
    override fun getOrderList(typeId: String, start: Int, size: Int, isComplete: Boolean): Observable<List<FoundShopOrderEntity>> {
        val dto = MobileShopAppServiceReqListOrderDto()
        dto.appId = ""
        dto.typeId = typeId
        dto.start = start.toString()
        dto.size = size.toString()
        dto.state = if (isComplete) "1" else "0"
        return Request().getMobileShopAppServiceListOrder(dto)
                .map {
                    return@map valrorioData(it)
                }
                .map {
                    return@map toArray(it, MobileShopAppServiceResListOrderDto::class.java)
                }
                .map {
                    return@map tranArray(it)
                    {
                        val entity = FoundShopOrderEntity()
                        // Only a null or empty orderSn falls back to orderTime in milliseconds
                        // from TimeUtils.string2Millis. Unlike the user-side detail, an orderSn of
                        // "null" is kept as the order number.
                        entity.orderNum = if (TextUtils.isEmpty(it.orderSn)) TimeUtils.string2Millis(it.orderTime).toString() else it.orderSn
                        entity.points = it.price
                        val state = it.state
                        // The raw state string is mapped through the getFoundOrderState extension.
                        entity.state = state.getFoundOrderState()
                        entity.time = it.orderTime
                        entity.title = it.serviceName
                        entity.typeid = it.typeId
                        // orderId comes from the row's id field, not from an orderId field.
                        entity.orderId = it.id
                        // Distance is left blank for every row.
                        entity.distance = ""
                        return@tranArray entity
                    }
                }

    }
}
