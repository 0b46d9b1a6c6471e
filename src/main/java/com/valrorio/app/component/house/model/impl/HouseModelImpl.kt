/*
 * Supplies the house listing screen with recommended houses, area options, tag options and a
 * filtered house list, each as an Observable of typed DTO lists. Recommended houses come from a
 * RecommendHouseModelImpl held per instance. The other three methods create a new Request on each
 * call. They pass its string response through valrorioData and then toArray.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResTagListDto
import com.valrorio.app.model.impl.RecommendHouseModelImpl

import io.reactivex.Observable

class HouseModelImpl: AbsModel(), HouseModel {
    /**
     * Kept for the model's lifetime, so repeated getRecommondList calls reuse the same delegate.
     */
    private var recommendHouseModel = RecommendHouseModelImpl()

    override fun getRecommondList(): Observable<List<MobileHouseResHouseListDto>> {
        return recommendHouseModel.getRecommendHouse()
    }

    override fun getAreaHosue(): Observable<List<MobileHouseResHouseAreaListDto>> {
        // The requests here follow one order: unwrap with valrorioData, then parse with toArray.
        // toArray takes the unwrapped string, so the order must stay.
        return Request().getMobileviliageHouseArea()
                .map {
                    valrorioData(it)
                }.map {
                    toArray(it, MobileHouseResHouseAreaListDto::class.java)
                }
    }
    /**
     * Takes no arguments, so every call sends the same tag-list request; the chain matches
     * getAreaHosue.
     */
    override fun getMoblieTagList(): Observable<List<MobileHouseResTagListDto>> {
        return  Request().getMobiletagList()
                .map {
                    valrorioData(it)
                }
                .map {
                    toArray(it,MobileHouseResTagListDto::class.java)
                }

    }

    /**
     * Any filtering is carried by the fields the caller set on param; nothing is added, checked or
     * defaulted here before sending.
     */
    override fun getHouseList(param: MobileHouseReqHouseListDto): Observable<List<MobileHouseResHouseListDto>> {
        return  Request().getMobilehouseList(param)
                .map {
                    valrorioData(it)
                }
                .map {
                    toArray(it, MobileHouseResHouseListDto::class.java)
                }
    }

}
