package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.HouseTalentApplyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity

import io.reactivex.Observable

/**
 * 人才认定
 */
 interface HouseTalentApplyModel : BaseModel{

    //获取敏感词
    fun getSensitiveWordsFindBatch(words: List<String>): Observable<List<SensitiveWordsFindBatchEntity>>
    //提交
    fun apply(anyEntity: HouseTalentApplyEntity): Observable<String>
}
