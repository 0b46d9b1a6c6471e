/*
 * Supplies a page of CMS articles from the "problem" category, each reduced to a ProblemEntity
 * that keeps only the article id and title. It also supplies the service phone number, taken as is
 * from GlobalConfigModelImpl.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.entity.ProblemEntity
import com.valrorio.app.component.user.model.NormalProblemModel
import com.valrorio.app.model.CmsModel
import com.valrorio.app.model.impl.CmsModelImpl
import com.valrorio.app.model.impl.GlobalConfigModelImpl
import io.reactivex.Observable

class NormalProblemModelImpl : AbsModel(), NormalProblemModel {

    /**
     * Both helpers are built once for each model instance and reused on every call.
     */
    val global: GlobalConfigModelImpl = GlobalConfigModelImpl()

    val cmsModel: CmsModel = CmsModelImpl()

    override fun getNormalProblemList(start: Int, size: Int): Observable<List<ProblemEntity>> {
        // start and size are passed through unchanged, so paging is handled by getArticleList.
        return cmsModel.getArticleList("problem", start, size)
                .map { list ->
                    tranArray(list, { dto ->
                        val entity = ProblemEntity()
                        entity.articleId = dto.articleId
                        // The article title becomes the entity's name.
                        entity.name = dto.title
                        entity
                    })
                }
    }

    override fun getServicePhone(): Observable<String> {
        return global.getServicePhone()
    }
}
