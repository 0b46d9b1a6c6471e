/*
 * Wraps village-related network calls as RxJava Observables: village details, nearby houses, the
 * village house list, and adding or removing a village from favourites. Most calls build a new
 * Request, pass its response through valrorioData from AbsModel, then either emit that String or
 * convert it with toObject or toArray. The house list is delegated to a new VillageModelImpl
 * instead. This class holds no fields, so its calls do not depend on each other's order.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseVillageModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqHouseVillageInfoDto
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto
import com.valrorio.app.http.req.MobileMemberReqHouseVillageAddDto
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseVillageInfoDto
import com.valrorio.app.http.res.MobileHouseResViliageHouseListDto

import io.reactivex.Observable

class HouseVillageModelImpl : AbsModel(), HouseVillageModel {

    /**
     * 获取小区详情
     * */
    override fun getVillageInfo(param: MobileHouseReqHouseVillageInfoDto):
            Observable<MobileHouseResHouseVillageInfoDto> {
        // valrorioData runs before toObject, so the conversion receives its output rather than the
        // raw response.
        return Request().getMobileviliageInfo(param)
                .map { valrorioData(it) }
                .map { toObject(it, MobileHouseResHouseVillageInfoDto::class.java) }
    }

    /**
     *  获取附近房源
     * */
    override fun getNearbyHouseList(param: MobileHouseReqNearbyHouseListDto):
            Observable<List<MobileHouseResHouseListDto>> {
        // toArray turns the processed response into a List of MobileHouseResHouseListDto to match
        // the declared return type, unlike the single toObject conversion in getVillageInfo.
        return Request().getMobilehouseNearbyHouse(param)
                .map { valrorioData(it) }
                .map { toArray(it, MobileHouseResHouseListDto::class.java) }
    }


    /**
     * 小区房源列表
     * */
    override fun getVillageHouselList(villageId: String, start: Int, size: Int): Observable<MobileHouseResViliageHouseListDto> {
        // VillageModelImpl's Observable is returned as is, with no valrorioData step here;
        // villageId, start and size pass through unchanged.
        return VillageModelImpl().getHouseList(villageId, start, size)
    }

    /**
     * 取消收藏
     * */
    override fun removeVillageCollect(param: MobileMemberReqHouseVillageRemoveDto): Observable<String> {
        // No toObject step: the String from valrorioData is emitted as is, as in addVillageCollect.
        return Request().getMobileStoreUpHouseVillageRemove(param)
                .map { valrorioData(it) }
    }

    /**
     * 添加收藏
     * */
    override fun addVillageCollect(param: MobileMemberReqHouseVillageAddDto): Observable<String> {
        // Same shape as removeVillageCollect, but with the add request; the emitted String comes
        // straight from valrorioData.
        return Request().getMobileStoreUpHouseVillageAdd(param)
                .map { valrorioData(it) }
    }
}
