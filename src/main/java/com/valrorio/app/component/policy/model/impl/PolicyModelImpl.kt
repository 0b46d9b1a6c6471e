/*
 * Loads policy articles and policy categories from the CMS backend and reshapes them into the
 * mobile DTOs the policy module uses. Each method copies fields from a mobile request DTO into a
 * new CMS request and sends it through a fresh Request. The response is passed through
 * valrorioData and then converted to typed objects. List methods also map each CMS item into a
 * mobile item field by field, so a renamed CMS field only needs changes here.
 */
package com.valrorio.app.component.policy.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.policy.model.PolicyModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.CmsReqArticleInfoDto
import com.valrorio.app.http.req.CmsReqArticleListDto
import com.valrorio.app.http.req.CmsReqTypeListDto
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqListDto
import com.valrorio.app.http.req.MobileCmsTypeReqListDto
import com.valrorio.app.http.res.CmsResArticleListDto
import com.valrorio.app.http.res.CmsResTypeListDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResListDto
import com.valrorio.app.http.res.MobileCmsTypeResListDto

import io.reactivex.Observable

class PolicyModelImpl : AbsModel(), PolicyModel {
    /**
     * Looks up one article: the mobile cmsId is sent as articleId, and the payload is converted
     * straight into MobileCmsArticleResInfoDto with no field mapping.
     */
    override fun getPolicyDetail(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto> {
        return Request().getMobileCmsArticleInfo(CmsReqArticleInfoDto().apply {
            articleId = param.cmsId
        })
            .map {
                it.valrorioData()
            }.map {
                it.toObject(MobileCmsArticleResInfoDto::class.java)
            }
    }

    override fun getPolicyTypeListData(param: MobileCmsTypeReqListDto): Observable<List<MobileCmsTypeResListDto>> =
        Request().getMobileCmsTypeList(CmsReqTypeListDto().apply {
            start = param.start
            size = param.size
            // queryCode and state are fixed, so only start and size come from the caller.
            queryCode = "newPolicy"
            state = "normal"
        }).map {
            it.valrorioData()
        }.map {
            it.toArray(CmsResTypeListDto::class.java)
        }.map {
            it.tranArray {
                // Inside also, it is still the CmsResTypeListDto element from tranArray and dto is
                // the new item; typeId becomes cmsTypeId and queryCode becomes code.
                MobileCmsTypeResListDto().also { dto ->
                    dto.cmsTypeId = it.typeId
                    dto.code = it.queryCode
                    dto.name = it.name
                }
            }
        }

    override fun getPolicyListData(param: MobileCmsArticleReqListDto): Observable<List<MobileCmsArticleResListDto>> =
        Request().getMobileCmsArticleList(CmsReqArticleListDto().apply {
            start = param.start
            size = param.size
            // The names differ between the two requests: cmsTypeId is sent as typeId and
            // parentCode as typeCode.
            typeId = param.cmsTypeId
            typeCode = param.parentCode
            sortType = param.sortType
            sortField = param.sortField
            state = "normal"
        }).map {
            it.valrorioData()
        }.map {
            it.toArray(CmsResArticleListDto::class.java)
        }.map {
            it.tranArray {
                // Only articleId is renamed, to cmsId; the other fields keep their names.
                MobileCmsArticleResListDto().also { dto ->
                    dto.cmsId = it.articleId
                    dto.cover = it.cover
                    dto.showType = it.showType
                    dto.title = it.title
                    dto.updataTime = it.updataTime
                    dto.createTime = it.createTime
                }
            }
        }
}
