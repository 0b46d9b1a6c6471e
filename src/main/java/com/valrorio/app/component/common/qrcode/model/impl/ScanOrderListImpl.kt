package com.valrorio.app.component.common.qrcode.model.impl

import com.valrorio.app.component.common.qrcode.model.ScanOrderListModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileShopAppServiceReqListOrderDto
import com.valrorio.app.http.res.MobileShopAppServiceResListOrderDto

import io.reactivex.Observable

class ScanOrderListImpl : AbsModel(), ScanOrderListModel {
    override fun getShopOrderList(param: MobileShopAppServiceReqListOrderDto): Observable<MutableList<MobileShopAppServiceResListOrderDto>> {
        return Request()
                .getMobileShopAppServiceListOrder(param)
                .map { valrorioData(it) }
                .map {
                    // toArray converts valrorioData's output into the list type; in RxJava 2 a null
                    // from either step ends the stream with an error, never an emitted null.
                    toArray(it, MobileShopAppServiceResListOrderDto::class.java)
                }
    }

}
