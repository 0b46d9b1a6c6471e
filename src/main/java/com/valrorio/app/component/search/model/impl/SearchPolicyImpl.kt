/*
 * Fetches policy articles for search through the CMS endpoints and reshapes them for the search
 * screens. Both list methods build a CmsReqArticleListDto with state fixed to "normal" and send it
 * through getMobileCmsArticleList. They then parse the payload as CmsResArticleListDto items and
 * map each item with tranArray into a MobileCmsArticleResListDto, renaming articleId to cmsId. The
 * detail call skips that reshaping and parses its payload directly into
 * MobileCmsArticleResInfoDto.
 */
package com.valrorio.app.component.search.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.search.model.SearchPolicyModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.CmsReqArticleInfoDto
import com.valrorio.app.http.req.CmsReqArticleListDto
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqListDto
import com.valrorio.app.http.res.CmsResArticleListDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResListDto

import io.reactivex.Observable

class SearchPolicyImpl : AbsModel(), SearchPolicyModel {


    /**
     * The Int paging arguments are sent as strings, so start 0 and size 5 send "0" and "5".
     * Sorting is left unset with an empty sortType and a null sortField, and queryCode fills
     * typeCode.
     */
    override fun getRandomPolicyList(start: Int, size: Int, queryCode: String): Observable<List<MobileCmsArticleResListDto>> {
        var dto = CmsReqArticleListDto().apply {
            this.start = start.toString()
            this.size = size.toString()
            this.typeCode = queryCode
            this.sortType = ""
            this.sortField = null
            this.state = "normal"
        }

        return Request().getMobileCmsArticleList(dto)
                .map { this.valrorioData(it) }
                .map { toArray(it, CmsResArticleListDto::class.java) }
                .map {
                    // This field copy is identical to the one in getSearchPolicyData; keep the two
                    // in step when fields are added.
                    tranArray(it) {
                        var dto = MobileCmsArticleResListDto().apply {
                            this.cmsId = it.articleId
                            this.cover = it.cover
                            this.showType = it.showType
                            this.title = it.title
                            this.updataTime = it.updataTime
                        }
                        dto
                    }
                }
    }

    override fun getSearchPolicyData(param: MobileCmsArticleReqListDto): Observable<List<MobileCmsArticleResListDto>> {
        // Maps the search request onto the CMS request: cmsTypeId becomes typeId, parentCode
        // becomes typeCode and searchKey is sent as title, while the paging and sort fields pass
        // through.
        var dto = CmsReqArticleListDto().apply {
            this.start = param.start
            this.size = param.size
            this.typeId = param.cmsTypeId
            this.typeCode = param.parentCode
            this.sortType = param.sortType
            this.sortField = param.sortField
            this.state = "normal"
            this.title = param.searchKey
        }
        return Request().getMobileCmsArticleList(dto)
                .map { this.valrorioData(it) }
                .map { toArray(it, CmsResArticleListDto::class.java) }
                .map {
                    tranArray(it) {
                        var dto = MobileCmsArticleResListDto().apply {
                            this.cmsId = it.articleId
                            this.cover = it.cover
                            this.showType = it.showType
                            this.title = it.title
                            this.updataTime = it.updataTime
                        }
                        dto
                    }
                }
    }

    override fun getPolicyDetail(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto> {
        var dto = CmsReqArticleInfoDto()
        // Only cmsId is carried over, as the CMS articleId.
        dto.articleId = param.cmsId
        return Request().getMobileCmsArticleInfo(dto)
                .map { this.valrorioData(it) }
                .map { toObject(it, MobileCmsArticleResInfoDto::class.java) }
    }
}
