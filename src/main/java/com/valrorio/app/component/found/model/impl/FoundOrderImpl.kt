/*
 * Builds the request for a user's order list, one order's detail or an order's QR data, sends it
 * through a new Request, and runs the reply through a chain of Observable map steps. Each chain
 * first passes the raw reply to valrorioData, then hands that result to toArray or toObject with
 * the response DTO class. The detail chain adds a tranObject step that copies fields into a
 * FoundOrderDetail. No state is kept between calls, so the methods can be called in any order.
 */
package com.valrorio.app.component.found.model.impl

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.found.entity.FoundOrderDetail
import com.valrorio.app.component.found.model.FoundOrderModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileUserAppServiceReqListOrderDto
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderInfoDto
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto
import com.valrorio.app.http.res.MobileUserAppServiceResListOrderDto
import com.valrorio.app.http.res.MobileUserAppServiceResOrderInfoDto
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto
import io.reactivex.Observable

class FoundOrderImpl : AbsModel(), FoundOrderModel {
    /**
     * Paging values go out as strings and isComplete picks the state filter. For example,
     * getOrderList("t", 20, 10, true) sends start "20", size "10" and state "1"; passing false
     * sends state "0". Latitude and longtitud are fixed at "0".
     */
    override fun getOrderList(typeId: String, start: Int, size: Int, isComplete: Boolean): Observable<List<MobileUserAppServiceResListOrderDto>> {
        val dto = MobileUserAppServiceReqListOrderDto()
        dto.appId = ""
        dto.latitude = "0"
        dto.longtitud = "0"
        dto.typeId = typeId
        dto.start = start.toString()
        dto.size = size.toString()
        dto.state = if (isComplete) "1" else "0"
        return Request().getMobileUserAppServiceListOrder(dto)
                .map { it ->
                    val request = valrorioData(it)
                    return@map request
                }
                .map {
                    return@map toArray(it, MobileUserAppServiceResListOrderDto::class.java)
                }
    }


    override fun getOrderDetailInfo(orderId: String): Observable<FoundOrderDetail> {
        val dto = MobileUserAppServiceReqOrderInfoDto()
        // Unlike the list call, latitude and longtitud are sent as empty strings here.
        dto.latitude = ""
        dto.longtitud = ""
        dto.orderId = orderId
        return Request().getMobileUserAppServiceGetOrderInfo(dto)
                .map {
                    return@map valrorioData(it)
                }
                .map {
                    return@map toObject(it, MobileUserAppServiceResOrderInfoDto::class.java)
                }
                .map {
                    return@map tranObject(it) {
                        val detail = FoundOrderDetail()
                        detail.orderId = it.orderId
                        // The order number falls back to orderTime parsed by
                        // TimeUtils.string2Millis and turned into a string. This happens when
                        // orderSn is null, empty or the text "null" in any letter case, so "NULL"
                        // is rejected.
                        detail.orderSn = if (!it.orderSn.isNullOrEmpty() && "null" != it.orderSn.toLowerCase()) it.orderSn
                        else TimeUtils.string2Millis(it.orderTime).toString()
                        detail.orderTime = it.orderTime
                        detail.serviceName = it.serviceName
                        detail.serviceImages = it.serviceImagesUrl
                        // serviceTime is taken from the end of the service window, serviceTimeEnd.
                        detail.serviceTime = it.serviceTimeEnd
                        detail.shopAddress = it.shopAddress
                        // When shopLogoUrl is null or empty, the image URL is built from
                        // shopLogoId through BaseUrl.getFileUrl; otherwise the given URL is kept.
                        detail.shopImage = if (TextUtils.isEmpty(it.shopLogoUrl)) BaseUrl.getFileUrl(it.shopLogoId) else it.shopLogoUrl
                        detail.shopName = it.shopName
                        detail.shopPhone = it.phone
                        detail.state = it.state
                        detail.price = it.price
                        detail.distance = it.distance
                        detail.orderTime = it.orderTime
                        detail.dueTime = it.serviceDuetime
                        detail.tradeTime = it.tradeTime
                        return@tranObject detail
                    }
                }
    }

    override fun getQrCode(orderId: String): Observable<MobileUserAppServiceResUpdateQRDto> {
        val dto = MobileUserAppServiceReqUpdateQRDto()
        dto.orderId = orderId

        return Request().getMobileUserAppServiceUpdateQR(dto)
                .map {
                    return@map valrorioData(it)
                }
                .map {
                    return@map toObject(it, MobileUserAppServiceResUpdateQRDto::class.java)
                }
    }

}
