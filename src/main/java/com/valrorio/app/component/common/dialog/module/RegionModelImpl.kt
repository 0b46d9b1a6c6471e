/*
 * Fetches dictionary trees, the area tree and an expected-delivery list through Request, and turns
 * each response body into typed objects. Every method that returns a list also stores that list as
 * JSON in StorageHelper under its own key, with an expiry of one week. The delivery lookup is not
 * cached. Each method builds a new Request and returns its Observable. The cache write runs in
 * doOnNext, so it happens only for items that were parsed and emitted.
 */
package com.valrorio.app.component.common.dialog.module

import com.alibaba.fastjson.JSON
import com.valrorio.app.component.common.dialog.wheel.Region
import com.valrorio.app.component.common.entitiy.EducationEntity
import com.valrorio.app.component.common.module.config.RegionModel
import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MatterConfigReqDictTreeDto
import com.valrorio.app.http.req.MobileConfigReqDictTreeDto
import com.valrorio.app.http.req.MobileHouseExpectDeliverReqListDto
import com.valrorio.app.http.res.MobileHouseExpectDeliverResListDto
import io.reactivex.Observable

class RegionModelImpl : AbsModel(), RegionModel {
    /**
     * Uses the same request class as getTitle but the "New" dictionary endpoint, and caches under
     * applyType; s becomes the request's type field.
     */
    override fun getApplyType(s: String): Observable<List<EducationEntity>> {
        val req = MatterConfigReqDictTreeDto()
        req.type = s
        return Request().getMobileMatterConfigDictTreeNew(req)
                .map { it.valrorioData() }
                .map { it.toArray(EducationEntity::class.java) }
                .doOnNext {
                    // cached for one week
                    StorageHelper.service!!.putString("applyType", JSON.toJSONString(it), 60 * 60 * 24 * 7)
                }
    }

    /**
     * Looks up by apply id instead of by dictionary type, parses the body as one object, and
     * caches nothing.
     */
    override fun getMakingRoom(s: String): Observable<MobileHouseExpectDeliverResListDto> {
        val req = MobileHouseExpectDeliverReqListDto()
        req.applyId = s

        return Request().getExpectDeliverList(req)
                .map { it.valrorioData() }
                .map { it.toObject(MobileHouseExpectDeliverResListDto::class.java) }
    }

    /**
     * Uses the mobile config dictionary request instead of the matter config one, and caches the
     * parsed list under education.
     */
    override fun getEducation(s: String): Observable<List<EducationEntity>> {
        val req = MobileConfigReqDictTreeDto()
        req.type = s
        return Request().getMobileConfigDictTree(req)
                .map { it.valrorioData() }
                .map { it.toArray(EducationEntity::class.java) }
                .doOnNext {
                    // The expiry is 60*60*24*7 = 604800, one week counted in seconds. The !!
                    // throws if StorageHelper.service is null, and inside doOnNext that throw
                    // becomes an error on this stream.
                    StorageHelper.service!!.putString("education", JSON.toJSONString(it), 60 * 60 * 24 * 7)
                }

    }

    /**
     * Takes no parameter because the area tree request sets no type; the list is cached under
     * region.
     */
    override fun getRegion(): Observable<List<Region>> {
        return Request().mobileConfigAreaTree
                .map { it.valrorioData() }
                .map { it.toArray(Region::class.java) }
                .doOnNext {
                    StorageHelper.service!!.putString("region", JSON.toJSONString(it), 60 * 60 * 24 * 7)
                }
    }

    /**
     * Same request class as getApplyType but the other endpoint, cached under talentJobTitle.
     */
    override fun getTitle(s: String): Observable<List<EducationEntity>> {
        val req = MatterConfigReqDictTreeDto()
        req.type = s
        return Request().getMobileMatterConfigDictTree(req)
                .map { it.valrorioData() }
                .map { it.toArray(EducationEntity::class.java) }
                .doOnNext {
                    StorageHelper.service!!.putString("talentJobTitle", JSON.toJSONString(it), 60 * 60 * 24 * 7)
                }
    }

}
