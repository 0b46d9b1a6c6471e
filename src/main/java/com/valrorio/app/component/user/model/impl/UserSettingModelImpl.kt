/*
 * Loads one CMS article detail: the cmsId of the incoming request becomes the articleId of a new
 * CmsReqArticleInfoDto.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.model.UserSettingModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.CmsReqArticleInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto

import io.reactivex.Observable

class UserSettingModelImpl : AbsModel(), UserSettingModel {
    override fun getCmsDetailInfo(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto> {
        // No other field of param is sent; the response passes through valrorioData and then
        // toObject into MobileCmsArticleResInfoDto.
        return Request().getMobileCmsArticleInfo(CmsReqArticleInfoDto().apply {
            articleId = param.cmsId
        })
                .map {
                    this.valrorioData(it)
                }
                .map {
                    this.toObject(it, MobileCmsArticleResInfoDto::class.java)
                }
    }


}
