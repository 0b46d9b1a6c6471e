/*
 * Data source contract for a shop's view of a scanned order, returning that order's details looked
 * up by order id.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto
import io.reactivex.Observable

interface FoundShopOrderDetailModel : BaseModel {

    /**
     * 获取扫描订单的详情
     */
    fun getScanOrderDetailInfo(orderId: String): Observable<MobileShopAppServiceResOrderInfoDto>

}
