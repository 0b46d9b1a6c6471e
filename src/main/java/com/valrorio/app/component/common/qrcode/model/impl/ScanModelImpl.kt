package com.valrorio.app.component.common.qrcode.model.impl

import com.valrorio.app.component.common.qrcode.model.ScanModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto

import io.reactivex.Observable

class ScanModelImpl : AbsModel(), ScanModel {
    override fun confirmOrder(param: MobileShopAppServiceReqConfirmOrderDto): Observable<String> {
        return Request()
                .getMobileShopAppServiceConfirmOrder(param)
                .map {
                    // Only valrorioData is applied, and its result goes straight to subscribers as
                    // the String, with no toObject step.
                    valrorioData(it)
                }
    }
}
