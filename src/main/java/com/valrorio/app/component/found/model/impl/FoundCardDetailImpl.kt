/*
 * Model for the card detail screen. Both methods send a request DTO through a new Request
 * instance, then map the emitted response through valrorioData and then toObject to get the
 * matching response DTO. No state is kept between calls, so each subscription sends its own
 * request and the two methods can be called in any order.
 */
package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.model.FoundCardDetailModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileAppInfoReqInfoDto
import com.valrorio.app.http.req.MobileUserAppServiceReqApplyOrderDto
import com.valrorio.app.http.res.MobileAppInfoResInfoDto
import com.valrorio.app.http.res.MobileUserAppServiceResApplyOrderDto
import io.reactivex.Observable

/**
 * 发现卡详情Model层
 */
class FoundCardDetailImpl : AbsModel(),FoundCardDetailModel{


    /**
     * The raw response goes through valrorioData first, and its result is what toObject parses into
     * MobileAppInfoResInfoDto; keep that order.
     */
    override fun getCardDetail(param: MobileAppInfoReqInfoDto): Observable<MobileAppInfoResInfoDto> {
        return Request().getMobileAppInfoInfo(param)
            .map { valrorioData(it) }
            .map { toObject(it,MobileAppInfoResInfoDto::class.java) }
    }


    override fun applyService(serviceId: String): Observable<MobileUserAppServiceResApplyOrderDto> {
        // Only serviceId is set on the request DTO; its other fields keep whatever defaults the
        // DTO has.
        val dto = MobileUserAppServiceReqApplyOrderDto().apply {
            this.serviceId = serviceId
        }
        return Request().getMobileUserAppServiceApplyOrder(dto)
            .map { valrorioData(it) }
            .map { toObject(it, MobileUserAppServiceResApplyOrderDto::class.java) }
    }


}
