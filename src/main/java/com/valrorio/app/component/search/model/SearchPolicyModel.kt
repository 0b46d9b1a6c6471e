/*
 * Declares the policy data the search screens load. It returns searched article lists from a
 * request DTO, and recommended articles chosen by start, size and a query code. It also returns
 * one article's detail, with the same signature as getPolicyDetail in PolicyModelImpl.
 */
package com.valrorio.app.component.search.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqListDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResListDto

import io.reactivex.Observable

interface SearchPolicyModel : BaseModel {
    /**
     * desc @ 获取搜索政策数据
     */
    fun getSearchPolicyData(param: MobileCmsArticleReqListDto): Observable<List<MobileCmsArticleResListDto>>

    /**
     * desc @ 获取推荐政策
     */
    fun getRandomPolicyList(
        start: Int,
        size: Int,
        queryCode: String
    ): Observable<List<MobileCmsArticleResListDto>>

    /**
     * 获取政策详情
     */
    fun getPolicyDetail(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto>
}
