/*
 * Model for the card list screen, with two requests of the same shape: call a new Request, pass
 * the response through valrorioData, then convert it. The list call uses toArray to emit a List of
 * service DTOs, while the type call uses toObject to emit one DTO.
 */
package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.model.FoundCardModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileUserAppServiceReqListServiceDto
import com.valrorio.app.http.res.MobileAppTypeResListDto
import com.valrorio.app.http.res.MobileUserAppServiceResListServiceDto
import io.reactivex.Observable

/**
 * 接口逻辑具体实现
 * 发现卡Model层
 */
class FoundCardImpl : AbsModel(), FoundCardModel{



    /**
     * param is passed on unchanged; no fields are filled in here.
     */
    override fun getCardListData(param : MobileUserAppServiceReqListServiceDto): Observable<List<MobileUserAppServiceResListServiceDto>> {
        return Request().getMobileUserAppServiceListService(param)
            .map { valrorioData(it) }
            .map { toArray(it, MobileUserAppServiceResListServiceDto::class.java) }
    }


    override fun getFoundIndexTypeData(): Observable<MobileAppTypeResListDto>{
        return Request().getMobileAppTypeList()
            .map { valrorioData(it) }
            .map { toObject(it, MobileAppTypeResListDto::class.java) }
    }

}
