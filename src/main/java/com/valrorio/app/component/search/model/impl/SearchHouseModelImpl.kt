/*
 * Implements SearchHouseModel with four RxJava streams. The area, tag and house lists each come
 * from a new Request, are unwrapped by valrorioData and are parsed by toArray into typed lists.
 * Recommendations are delegated to a RecommendHouseModelImpl instead.
 */
package com.valrorio.app.component.search.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.search.model.SearchHouseModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResTagListDto
import com.valrorio.app.model.impl.RecommendHouseModelImpl

import io.reactivex.Observable

class SearchHouseModelImpl : AbsModel(), SearchHouseModel {
    /**
     * Created once in init and reused for every getRecommondList call for the life of this model.
     */
    private val recommendHouseModel:RecommendHouseModelImpl
    init {
        recommendHouseModel= RecommendHouseModelImpl()
    }
    override fun getAreaHosue():Observable<List<MobileHouseResHouseAreaListDto>>{

        // The area and tag streams take no arguments; their requests are read from Request
        // properties rather than built from a parameter.
        return Request().mobileviliageHouseArea
                .map { this.valrorioData(it) }
                .map { toArray(it,MobileHouseResHouseAreaListDto::class.java) }
    }
    override fun getMoblieTagList(): Observable<List<MobileHouseResTagListDto>> {
        return Request().mobiletagList
                .map { this.valrorioData(it) }
                .map { toArray(it, MobileHouseResTagListDto::class.java) }

    }

    override fun getRecommondList(): Observable<List<MobileHouseResHouseListDto>> {
        // Returns the recommendHouse stream directly, with no valrorioData or toArray step added
        // here.
        return recommendHouseModel.getRecommendHouse()
    }



    /**
     * The caller's filter DTO goes to the request unchanged, so any paging or filter values are
     * whatever the caller put in it.
     */
    override fun getHouseList(param: MobileHouseReqHouseListDto): Observable<List<MobileHouseResHouseListDto>> {
        return Request().getMobilehouseList(param)
                .map { this.valrorioData(it) }
                .map { toArray(it, MobileHouseResHouseListDto::class.java) }
    }

}
