package com.valrorio.app.component.common.qrcode.model.impl

import com.valrorio.app.component.common.qrcode.model.ScanOrderDetailModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileShopAppServiceReqOrderInfoDto
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto

import io.reactivex.Observable

/**
 * 获取抵值卡订单信息
 */
class ScanOrderDetailModelImpl : AbsModel(), ScanOrderDetailModel {

    override fun getScanOrderDetailInfo(param: MobileShopAppServiceReqOrderInfoDto): Observable<MobileShopAppServiceResOrderInfoDto> {
        return Request()
                .getMobileShopAppServiceGetOrderInfo(param)
                .map { valrorioData(it) }
                .map {
                    // toObject receives valrorioData's output, so the order of these maps matters;
                    // a null or thrown result reaches subscribers through onError in RxJava 2.
                    toObject(it, MobileShopAppServiceResOrderInfoDto::class.java)
                }
    }
}
