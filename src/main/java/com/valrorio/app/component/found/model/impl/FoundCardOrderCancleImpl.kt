package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.model.FoundCardOrderCancleModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileUserAppServiceReqCancelOrderDto

import io.reactivex.Observable

class FoundCardOrderCancleImpl : AbsModel(), FoundCardOrderCancleModel {
    override fun getCancleOrder(param: MobileUserAppServiceReqCancelOrderDto): Observable<String> {
        return Request()
                .getMobileUserAppServiceCancelOrder(param)
                .map {
                    // Only valrorioData is applied, so its result is emitted as is; a thrown
                    // exception reaches subscribers as onError.
                    valrorioData(it)
                }
    }
}
