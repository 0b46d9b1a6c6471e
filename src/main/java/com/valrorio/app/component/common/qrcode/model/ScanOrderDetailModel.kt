/*
 * Declares the order-detail lookup for scanned orders, which ScanOrderDetailModelImpl carries out
 * through Request.
 */
package com.valrorio.app.component.common.qrcode.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileShopAppServiceReqOrderInfoDto
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto

import io.reactivex.Observable

/**
 * 获取抵值卡订单信息
 */
interface ScanOrderDetailModel : BaseModel {
    /**
     * The implementation passes each reply through valrorioData, then through toObject into the
     * response DTO.
     */
    fun getScanOrderDetailInfo(param: MobileShopAppServiceReqOrderInfoDto): Observable<MobileShopAppServiceResOrderInfoDto>
}
