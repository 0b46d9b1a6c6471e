/*
 * Declares CMS article access: a paged, sorted article list by type code and a single article's
 * details by id and type code.
 */
package com.valrorio.app.model

import com.valrorio.app.http.res.CmsResArticleInfoDto
import com.valrorio.app.http.res.CmsResArticleListDto

import io.reactivex.Observable

interface CmsModel {

    /**
     * 文章列表
     */
    fun getArticleList(typeCode: String, start: Int, size: Int, sortField: String = "create_time", sortType: String = "DESC"): Observable<List<CmsResArticleListDto>>


    /**
     * The article id is nullable, so callers can request details without one.
     */
    fun getArticleDetail(articleId: Int?, typeCode: String): Observable<CmsResArticleInfoDto>
}
