/*
 * Contract for a feedback model: submit sends an add DTO and emits a String, list takes a type
 * plus start and size paging values, and info loads one entry by feedId.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.component.user.entity.FeedBackEntity
import com.valrorio.app.http.req.MobileMemberReqMemberFeedBackAddDto
import com.valrorio.app.http.res.MobileMemberFeedBackResInfoDto
import io.reactivex.Observable

/**
 * Methods only return Observables, so nothing runs until a caller subscribes.
 */
interface FeedBackModel :BaseModel{
    /**
    * 提交反馈信息
    * */
    fun submit(param: MobileMemberReqMemberFeedBackAddDto): Observable<String>
    /**
    * 获取反馈信息数据
    * */
    fun list(type: String, start: Int, size: Int): Observable<List<FeedBackEntity>>
    /**
     * 获取反馈信息详情数据
     * */
    fun info(feedId: String): Observable<MobileMemberFeedBackResInfoDto>
}
