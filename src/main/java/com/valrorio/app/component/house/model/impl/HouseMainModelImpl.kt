/*
 * Feeds the house main screen three lists as Observables: recommended houses, advertisements and
 * hot houses. Recommended houses come from a RecommendHouseModelImpl held for the life of this
 * model. The other two lists build a new Request on each call. Each raw response goes through
 * valrorioData and then toArray, giving a typed list.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseMainModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.AdReqSenseForPositionListDto
import com.valrorio.app.http.req.MobileAdReqPageDto
import com.valrorio.app.http.req.MobileHouseReqHotHouseListDto
import com.valrorio.app.http.res.MobileAdResPageDto
import com.valrorio.app.http.res.MobileHouseResHotHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.model.impl.RecommendHouseModelImpl

import io.reactivex.Observable

class HouseMainModelImpl : AbsModel(), HouseMainModel {
    /**
     * Created once per instance; getRecommondData adds no mapping, so the delegate's Observable is
     * returned as it is.
     */
    private var recommendHouseModel = RecommendHouseModelImpl()

    override fun getRecommondData(): Observable<List<MobileHouseResHouseListDto>> {
        return recommendHouseModel.getRecommendHouse()
    }

    /*广告信息*/
    override fun getAdsData(param: MobileAdReqPageDto): Observable<List<MobileAdResPageDto>> {
        // The ad request copies only position, start and size from the page DTO, so no other field
        // of param is sent.
        val temp = AdReqSenseForPositionListDto().apply {
            position = param.position
            start = param.start
            size = param.size
        }
        // Each raw response string goes through valrorioData first. The result is then parsed as an
        // array of MobileAdResPageDto.
        return Request().getMobileAdSenseList(temp)
                .map { t: String -> valrorioData(t) }
                .map { t: String -> toArray(t, MobileAdResPageDto::class.java) }
    }

    /*获取热门房源列表*/
    override fun getHotListData(param: MobileHouseReqHotHouseListDto): Observable<List<MobileHouseResHotHouseListDto>> {

        // Unlike getAdsData, param goes to the request unchanged, with no copy into another DTO.
        return Request().getMobilehouseHotHouseList(param)
                .map { t: String -> valrorioData(t) }
                .map { t: String -> toArray(t, MobileHouseResHotHouseListDto::class.java) }
    }

}
