/*
 * Declares the scan-order confirmation call, which ScanModelImpl carries out through Request.
 */
package com.valrorio.app.component.common.qrcode.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto

import io.reactivex.Observable

/**
 * 扫码确认抵值卡交易
 */
interface ScanModel : BaseModel {
    /**
     * The emitted String is valrorioData's output as is, with no conversion to an object.
     */
    fun confirmOrder(param: MobileShopAppServiceReqConfirmOrderDto): Observable<String>
}
