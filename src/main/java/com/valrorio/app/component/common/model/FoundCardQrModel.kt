package com.valrorio.app.component.common.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto
import com.valrorio.app.http.res.MobileUserAppServiceResOrderStateDto
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto

import io.reactivex.Observable

/**
 * 理财卡二维码管理
 */
interface FoundCardQrModel : BaseModel {

    /**
     * 查询订单详情
     */
    fun queryOrderInfo(param: MobileUserAppServiceReqOrderStateDto): Observable<MobileUserAppServiceResOrderStateDto>

    /**
     * 条码生成接口
     */
    fun getUpdateQr(param: MobileUserAppServiceReqUpdateQRDto): Observable<MobileUserAppServiceResUpdateQRDto>
}
