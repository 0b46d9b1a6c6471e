/*
 * Declares the Observable data source for the allowance application. It loads config dictionary
 * entries by type and value, submits the filled entity for a string result, and checks a batch of
 * words against sensitive terms.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.CommonConfigResDictListDto

import io.reactivex.Observable

interface HouseAllowanceApplyModel :BaseModel{

    // 获取所有配置信息
    fun getApplyManual(type:String, value:String): Observable<CommonConfigResDictListDto>

    //提交
    fun apply(anyEntity:HouseAllowanceApplyEntity): Observable<String>

    //获取敏感词
    fun getSensitiveWordsFindBatch(words: List<String>): Observable<List<SensitiveWordsFindBatchEntity>>

}
