/*
 * Supplies the data for a village map: nearby villages around a point, the house list of one
 * village, and the area's base location. getLocation and getCameraPosition return the same global
 * area location, while getHouseList hands its arguments to a new VillageHouseModelImpl on each
 * call. getVillages sends the coordinates and radius as strings. It then unwraps the reply, parses
 * it into response DTOs and turns each one into a VillageEntity.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.entity.VillageEntity
import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.valrorio.app.component.house.model.HouseVillageMapModel
import com.valrorio.app.component.house.model.factory.GlobalConfigModelFactory
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqViliageNearbyDto
import com.valrorio.app.http.res.MobileHouseResViliageNearbyDto

import io.reactivex.Observable

import java.math.BigDecimal

class HouseVillageMapModelImpl : AbsModel(), HouseVillageMapModel {

    override fun getHouseList(
        villageId: String,
        start: Int, size: Int
    ): Observable<VillageHouseListEntity> {
        // A fresh VillageHouseModelImpl is created per call, so nothing is cached here between
        // pages.
        return VillageHouseModelImpl().getHouseList(villageId, start, size)
    }

    override fun getLocation(): Observable<Pair<BigDecimal, BigDecimal>> {
        return GlobalConfigModelFactory.getGlobalModel().getAreaLocation()
    }

    override fun getVillages(lat: Double, lng: Double, radius: Int): Observable<List<VillageEntity>> {
        val p = MobileHouseReqViliageNearbyDto().apply {
            // The request DTO takes only strings, so each number is sent in its toString form; for
            // example, a radius of 500 becomes "500".
            this.lat = lat.toString()
            this.lng = lng.toString()
            this.radis = radius.toString()
            // size and start are fixed here and do not depend on the caller.
            this.size = "-1"
            this.start = "0"
        }
        return Request().getMobileviliageNearBy(p)
            .map { valrorioData(it) }
            .map { toArray(it, MobileHouseResViliageNearbyDto::class.java) }
            .map {
                tranArray(it) { res: MobileHouseResViliageNearbyDto ->
                    VillageEntity().apply {
                        // Fields are assigned in order inside the try, so a failure while
                        // converting lat or lng leaves the earlier fields set. The exception is
                        // printed, and the partly filled entity is still added to the emitted
                        // list.
                        try {
                            villageId = res.vlliageId
                            villageName = res.name
                            houseNum = res.houseNum
                            this.lat = res.lat.toBigDecimal()
                            this.lng = res.lng.toBigDecimal()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
    }

    override fun getCameraPosition(): Observable<Pair<BigDecimal, BigDecimal>> {
        return GlobalConfigModelFactory.getGlobalModel().getAreaLocation()
    }


}
