/*
 * Supplies the house screen's life-article list and a policy article detail as RxJava Observables.
 * The list is read through a CmsModelImpl held by this model, and each article is copied into a
 * LifeEntity. The detail call builds a CmsReqArticleInfoDto from the caller's cmsId and sends it
 * through a new Request. It then unwraps the response with valrorioData and parses it into one
 * MobileCmsArticleResInfoDto.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.entity.LifeEntity
import com.valrorio.app.component.house.model.HouseLifeModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.CmsReqArticleInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import com.valrorio.app.model.CmsModel
import com.valrorio.app.model.impl.CmsModelImpl

import io.reactivex.Observable

class HouseLifeModelImpl: AbsModel(), HouseLifeModel {
    /**
     * One CmsModelImpl is created per instance and reused by every getLifeListData call.
     */
    val cmsModel : CmsModel= CmsModelImpl()
    override fun getLifeListData(start: Int, size: Int): Observable<List<LifeEntity>> {
        // start and size pass straight through to the CMS call, and "lifeBook" is the fixed key
        // passed as its first argument.
        return cmsModel.getArticleList("lifeBook", start, size)
                .map { t->
                    tranArray(t){
                        // Only cover, articleId, title and createTime are copied; every other
                        // LifeEntity field keeps its default.
                        LifeEntity().apply {
                            this.icon = it.cover
                            this.id = it.articleId
                            this.title = it.title
                            this.time = it.createTime
                        }
                    }
                }
    }

    override fun getPolicyDetail(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto> {
        // Only param.cmsId is read, as the request's articleId, so other fields set on param have
        // no effect here.
        return Request().getMobileCmsArticleInfo(CmsReqArticleInfoDto().apply {
            articleId = param.cmsId
        })
                .map {
                    // valrorioData runs before toObject, so the parse step gets its output rather
                    // than the raw response string.
                    valrorioData(it)
                }
                .map {
                    toObject(it,MobileCmsArticleResInfoDto::class.java)
                }
    }

}
