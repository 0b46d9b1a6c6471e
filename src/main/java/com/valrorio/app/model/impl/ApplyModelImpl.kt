/*
 * Implements ApplyModel on top of the Request HTTP API. Each call builds its own Request and
 * unwraps the response with valrorioData, which is inherited from AbsModel. The preview call then
 * converts the unwrapped payload into a typed DTO with toObject.
 */
package com.valrorio.app.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseApplyReqPreviewDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.model.ApplyModel

import io.reactivex.Observable

class ApplyModelImpl : AbsModel(), ApplyModel {

    override fun checkCanApply(): Observable<String> {
        // The payload is unwrapped with valrorioData and emitted as the String.
        return Request().mobileHouseApplyCheckCanApply
                .map(this::valrorioData)

    }

    /**
     * Both ids are copied into a request DTO for the preview endpoint. The payload must be
     * unwrapped before toObject, because toObject receives whatever valrorioData returns.
     */
    override fun previewApply(houseId: String, applyId: String): Observable<MobileHouseApplyResPreviewDto> {
        val reqDto = MobileHouseApplyReqPreviewDto()
        reqDto.houseId = houseId
        reqDto.applyId = applyId
        return Request().getMobileHouseApplyPreviewNew(reqDto)
                .map(this::valrorioData)
                .map { toObject(it, MobileHouseApplyResPreviewDto::class.java) }
    }
}
