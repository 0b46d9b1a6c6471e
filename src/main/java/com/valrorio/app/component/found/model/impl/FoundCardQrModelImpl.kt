/*
 * Model for the order QR screen. Each method puts orderId into its own request DTO, sends it
 * through a new Request, and runs the response through valrorioData and toObject. It then keeps
 * only one String field of the parsed DTO, so callers never see the rest of the response.
 */
package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.model.FoundCardQrModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto
import com.valrorio.app.http.res.MobileUserAppServiceResOrderStateDto
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto
import io.reactivex.Observable

/**
 * 发现卡二维码页面Model
 */
class FoundCardQrModelImpl : AbsModel(), FoundCardQrModel {


    override fun queryOrderState(orderId: String): Observable<String> {
        val dto = MobileUserAppServiceReqOrderStateDto().apply {
            this.orderId = orderId
        }
        return Request().getMobileUserAppServiceGetOrderState(dto)
            .map { valrorioData(it) }
            .map { toObject(it, MobileUserAppServiceResOrderStateDto::class.java) }
            .map {
                // RxJava 2 does not accept a null result from map, so if state is null the stream
                // ends with an error.
                it.state
            }
    }


    override fun updateQr(orderId: String): Observable<String> {
        val dto = MobileUserAppServiceReqUpdateQRDto().apply {
            this.orderId = orderId
        }
        return Request().getMobileUserAppServiceUpdateQR(dto)
            .map { valrorioData(it) }
            .map {
                toObject(it, MobileUserAppServiceResUpdateQRDto::class.java)
            }
            .map {
                // The same rule applies here: a null qrCodeImg ends the stream with an error.
                it.qrCodeImg
            }
    }


}
