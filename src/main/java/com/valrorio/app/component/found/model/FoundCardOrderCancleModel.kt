/*
 * Declares the cancel-order call, which FoundCardOrderCancleImpl sends through Request.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileUserAppServiceReqCancelOrderDto

import io.reactivex.Observable

/**
 * The String result is valrorioData's output with no further conversion.
 */
interface FoundCardOrderCancleModel : BaseModel {
    /**
     * 取消支付
     */
    fun getCancleOrder(param: MobileUserAppServiceReqCancelOrderDto): Observable<String>
}
