/*
 * Declares the Observable calls for a subsidy application: checking a batch of words against
 * sensitive terms, and submitting a HouseSubsidiesApplyEntity for a string result.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity

import io.reactivex.Observable

interface HouseSubsidiesApplyModel : BaseModel {

    //获取敏感词
    fun getSensitiveWordsFindBatch(words: List<String>): Observable<List<SensitiveWordsFindBatchEntity>>

    //提交
    fun apply(anyEntity: HouseSubsidiesApplyEntity): Observable<String>

}
