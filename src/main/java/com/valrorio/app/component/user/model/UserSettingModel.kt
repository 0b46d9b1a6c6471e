/*
 * Contract for a model that loads one CMS article's info from a request DTO, returned as an
 * Observable.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import io.reactivex.Observable

interface UserSettingModel :BaseModel{
    /**
    * 获取富文本
    * */
    fun getCmsDetailInfo(param: MobileCmsArticleReqInfoDto):Observable<MobileCmsArticleResInfoDto>
}
