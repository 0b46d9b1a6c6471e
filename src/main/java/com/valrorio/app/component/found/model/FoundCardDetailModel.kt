package com.valrorio.app.component.found.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileAppInfoReqInfoDto
import com.valrorio.app.http.res.MobileAppInfoResInfoDto
import com.valrorio.app.http.res.MobileUserAppServiceResApplyOrderDto
import io.reactivex.Observable

/**
 * @des 卡片详情的逻辑处理
 **/
interface FoundCardDetailModel : BaseModel {


    /**
     * 获取卡片详情信息
     */
    fun getCardDetail(param: MobileAppInfoReqInfoDto): Observable<MobileAppInfoResInfoDto>

    /**
     * 申请服务
     */
    fun applyService(serviceId: String): Observable<MobileUserAppServiceResApplyOrderDto>

}
