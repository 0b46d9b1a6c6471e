/*
 * Declares the apply operations as RxJava streams: checking whether an application may be
 * submitted, and previewing one house application.
 */
package com.valrorio.app.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto

import io.reactivex.Observable

interface ApplyModel : BaseModel {

    /**
     * 提交申请之前判断是否可以申请
     */
    fun checkCanApply(): Observable<String>

    /**
     * 预申请房源
     */
    fun previewApply(houseId: String, applyId: String): Observable<MobileHouseApplyResPreviewDto>



}
