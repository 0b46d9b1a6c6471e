/*
 * Declares the data contract for policy content. It offers three operations, each taking a request
 * DTO and returning an RxJava Observable: an article list, a list of article types, and the detail
 * of a single article. Callers subscribe to these Observables to receive the response DTOs.
 */
package com.valrorio.app.component.policy.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqListDto
import com.valrorio.app.http.req.MobileCmsTypeReqListDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResListDto
import com.valrorio.app.http.res.MobileCmsTypeResListDto

import io.reactivex.Observable

interface PolicyModel : BaseModel{

    /**
     * 获取资讯列表
     * @return Observable<List<MobileCmsArticleResListDto>>
     */
    fun getPolicyListData(param: MobileCmsArticleReqListDto) : Observable<List<MobileCmsArticleResListDto>>

    /**
     * 获取资讯类型列表
     * @return Observable<List<MobileCmsTypeResListDto>>
     */
    fun getPolicyTypeListData(param: MobileCmsTypeReqListDto) : Observable<List<MobileCmsTypeResListDto>>


    /**
     * 获取资讯详情
     * @return Observable<MobileCmsArticleResInfoDto>
     */
    fun getPolicyDetail(param: MobileCmsArticleReqInfoDto) : Observable<MobileCmsArticleResInfoDto>

}
