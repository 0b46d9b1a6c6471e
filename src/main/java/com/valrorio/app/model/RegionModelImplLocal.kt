/*
 * Reads locally stored JSON strings under fixed keys and parses them with fastjson into apply
 * types, job titles, education levels, regions and an expected-delivery DTO. Each result is
 * wrapped in a single-value Observable. When parsing yields null, the method falls back to an
 * empty list or a new default DTO, so subscribers never receive null.
 */
package com.valrorio.app.model

import com.alibaba.fastjson.JSON
import com.valrorio.app.component.common.dialog.wheel.Region
import com.valrorio.app.component.common.entitiy.EducationEntity
import com.valrorio.app.component.common.module.config.RegionModel
import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.res.MobileHouseExpectDeliverResListDto

import io.reactivex.Observable

class RegionModelImplLocal : AbsModel(),RegionModel {
    /**
     * StorageHelper.service must be set before any call, or the !! throws at once. Storage is read
     * when the method is called, not when it is subscribed, because Observable.just takes an
     * already computed value.
     */
    override fun getApplyType(s: String): Observable<List<EducationEntity>> {
        val result = JSON.parseArray(StorageHelper.service!!.getString("applyType", ""),EducationEntity::class.java)
        return Observable.just(result ?: listOf())
    }

    override fun getTitle(s: String): Observable<List<EducationEntity>> {
        val result = JSON.parseArray(StorageHelper.service!!.getString("talentJobTitle", ""),EducationEntity::class.java)
        return Observable.just(result ?: listOf())
    }

    override fun getMakingRoom(s: String): Observable<MobileHouseExpectDeliverResListDto> {
        // Unlike the list readers, this one parses a single object.
        val spString = StorageHelper.service!!.getString("makingRoom", "")
        val default = MobileHouseExpectDeliverResListDto()
        val result = JSON.parseObject(spString, MobileHouseExpectDeliverResListDto::class.java)
        // If the stored string parses to null, the freshly built default DTO is emitted instead.
        return Observable.just(result ?: default)
    }

    override fun getEducation(s: String): Observable<List<EducationEntity>> {
        val result = JSON.parseArray(StorageHelper.service!!.getString("education", ""),EducationEntity::class.java)
        return Observable.just(result ?: listOf())
    }

    override fun getRegion(): Observable<List<Region>> {
        val result = JSON.parseArray(StorageHelper.service!!.getString("region", ""), Region::class.java)
        return Observable.just(result ?: listOf())
    }

}
