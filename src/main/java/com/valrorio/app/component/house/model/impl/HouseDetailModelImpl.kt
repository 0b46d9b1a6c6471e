/*
 * Gathers the house detail calls: adding and removing a house from collections, nearby houses,
 * house details, an apply preview and a limit check. Each server call goes through a new Request
 * and passes the reply through valrorioData. Where a typed result is needed, the reply is
 * converted with toArray for lists or toObject for single DTOs. The two collection calls return
 * the valrorioData string directly.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseDetailModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqCheckLimitDto
import com.valrorio.app.http.req.MobileHouseReqHouseInfoDto
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionAddDto
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseResCheckLimitDto
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.model.impl.ApplyModelImpl
import io.reactivex.Observable

class HouseDetailModelImpl : AbsModel(), HouseDetailModel {

    override fun addHouseCollect(param: MobileMemberReqHouseCollectionAddDto): Observable<String> {
        return Request().getMobileStoreUpHouseCollectionAdd(param)
                .map {
                    this.valrorioData(it)
                }
    }

    override fun removeHouseCollect(param: MobileMemberReqHouseCollectionRemoveDto): Observable<String> {
        return Request().getMobileStoreUpHouseCollectionRemove(param)
                .map {
                    this.valrorioData(it)
                }
    }

    /**
     * The caller builds the request DTO, and it is sent unchanged; each item in the reply becomes
     * a MobileHouseResHouseListDto.
     */
    override fun getNearbyHouse(param: MobileHouseReqNearbyHouseListDto): Observable<List<MobileHouseResHouseListDto>> {
        return Request().getMobilehouseNearbyHouse(param)
                .map {
                    this.valrorioData(it)
                }.map {
                    this.toArray(it, MobileHouseResHouseListDto::class.java)
                }
    }

    override fun getHouseDeail(param: MobileHouseReqHouseInfoDto): Observable<MobileHouseResHouseInfoDto> {

        return Request().getMobilehouseInfo(param)
                .map {
                    this.valrorioData(it)
                }.map {
                    this.toObject(it, MobileHouseResHouseInfoDto::class.java)
                }
    }

    /**
     * No request is made here: a fresh ApplyModelImpl handles the preview, with an empty string as
     * its second argument.
     */
    override fun previewApply(houseId: String): Observable<MobileHouseApplyResPreviewDto> {
        return ApplyModelImpl().previewApply(houseId, "")
    }

    override fun queryLimit(houseId: String): Observable<MobileHouseResCheckLimitDto> {
        // Unlike the other methods, this request DTO is built through its constructor from houseId
        // alone.
        val req = MobileHouseReqCheckLimitDto(houseId)
        return Request().getMobileHouseCheckLimit(req)
                .map {
                    this.valrorioData(it)
                }.map {
                    this.toObject(it, MobileHouseResCheckLimitDto::class.java)
                }
    }

}
