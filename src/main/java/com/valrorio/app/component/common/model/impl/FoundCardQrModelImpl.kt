package com.valrorio.app.component.common.model.impl

import com.valrorio.app.component.common.model.FoundCardQrModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto
import com.valrorio.app.http.res.MobileUserAppServiceResOrderStateDto
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto

import io.reactivex.Observable

/**
 * 理财卡二维码管理
 */
class FoundCardQrModelImpl : AbsModel(), FoundCardQrModel {
    override fun queryOrderInfo(param: MobileUserAppServiceReqOrderStateDto): Observable<MobileUserAppServiceResOrderStateDto> {
        return Request()
                .getMobileUserAppServiceGetOrderState(param)
                .map {
                    valrorioData(it)
                }
                .map {
                    // toObject works on valrorioData's output, so keep these maps in this order; in
                    // RxJava 2 a null or thrown exception here becomes onError.
                    toObject(it, MobileUserAppServiceResOrderStateDto::class.java)
                }
    }

    override fun getUpdateQr(param: MobileUserAppServiceReqUpdateQRDto): Observable<MobileUserAppServiceResUpdateQRDto> {
        return Request()
                .getMobileUserAppServiceUpdateQR(param)
                .map {
                    valrorioData(it)
                }
                .map {
                    // Same order as queryOrderInfo: valrorioData first, then conversion to the QR
                    // response type.
                    toObject(it, MobileUserAppServiceResUpdateQRDto::class.java)
                }
    }
}
