package com.valrorio.app.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.CmsReqArticleInfoDto
import com.valrorio.app.http.req.CmsReqArticleListDto
import com.valrorio.app.http.res.CmsResArticleInfoDto
import com.valrorio.app.http.res.CmsResArticleListDto
import com.valrorio.app.model.CmsModel

import io.reactivex.Observable

class CmsModelImpl : AbsModel(), CmsModel {

    /**
     * The default sortField "create_time" and sortType "DESC" are declared on CmsModel. Calls made
     * through that interface get them even when these arguments are left out.
     */
    override fun getArticleList(typeCode: String, start: Int, size: Int, sortField: String, sortType: String): Observable<List<CmsResArticleListDto>> {
        val reqDto = CmsReqArticleListDto()
        reqDto.sortField = sortField
        reqDto.sortType = sortType
        reqDto.typeCode = typeCode
        // The list request is always limited to the "normal" state.
        reqDto.setState("normal")
        // The paging values are sent as strings; for example, start 20 and size 10 become "20" and
        // "10".
        reqDto.start = start.toString()
        reqDto.size = size.toString()

        return Request().getMobileCmsArticleList(reqDto)
                .map(this::valrorioData)
                .map { toArray(it, CmsResArticleListDto::class.java) }
    }

    override fun getArticleDetail(articleId: Int?, typeCode: String): Observable<CmsResArticleInfoDto> {
        val reqDto = CmsReqArticleInfoDto()
        // A null articleId stays null in the request instead of becoming the text "null".
        reqDto.articleId = articleId?.toString()
        // The type code is sent in the queryCode field of the detail request.
        reqDto.queryCode = typeCode

        return Request().getMobileCmsArticleInfo(reqDto)
                .map(this::valrorioData)
                .map { toObject(it, CmsResArticleInfoDto::class.java) }
    }
}
