/*
 * Declares the Observable data for the life section: a list of LifeEntity fetched with a start and
 * size, and the CMS article detail for a request DTO.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.LifeEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto

import io.reactivex.Observable

interface HouseLifeModel :
    BaseModel {
    fun getLifeListData(start:Int,size:Int): Observable<List<LifeEntity>>

    fun getPolicyDetail(mobileCmsArticleReqInfoDto: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto>

}
