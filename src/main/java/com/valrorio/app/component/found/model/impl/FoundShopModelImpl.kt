package com.valrorio.app.component.found.model.impl

import com.valrorio.app.component.found.model.FoundShopModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileShopAppServiceReqConfirmOrderDto
import io.reactivex.Observable

class FoundShopModelImpl : AbsModel(), FoundShopModel {
    /**
     * The result of valrorioData is emitted as the String itself, with no typed parsing step after
     * it.
     */
    override fun confirmOrder(param: MobileShopAppServiceReqConfirmOrderDto): Observable<String> {
        return Request().getMobileShopAppServiceConfirmOrder(param)
                .map {
                    return@map valrorioData(it)
                }
    }

}
