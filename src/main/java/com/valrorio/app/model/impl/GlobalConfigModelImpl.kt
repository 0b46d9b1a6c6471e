/*
 * Reads app-wide settings from the dictionary entries of type "globale" that DictModel returns.
 * Each public getter passes one key to getConfigLabel, which flattens the dictionary list and
 * emits the label of every entry whose value equals that key. getAreaLocation also parses that
 * label into a pair of BigDecimals. Every call starts a new getDict stream, and nothing is cached
 * here.
 */
package com.valrorio.app.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.model.DictModel
import com.valrorio.app.model.GlobalConfigModel
import io.reactivex.Observable
import java.math.BigDecimal
import kotlin.Pair

class GlobalConfigModelImpl : AbsModel(), GlobalConfigModel {
    private val dictModel: DictModel = DictModelImpl()
    private val TYPE = "globale"
    private val SERVICE_PHONE = "servicePhone"
    private val SERVICE_TIME = "serviceTime"
    private val CITY_ID = "cityId"
    private val AREA_ID = "areaId"
    private val AREA_NAME = "areaName"
    private val AREA_LOCATION = "areaLatLng"
    override fun getServicePhone(): Observable<String> {
        return getConfigLabel(SERVICE_PHONE)
    }

    /**
     * Emits one label for each matching entry: none if the key is absent, and several if the key
     * repeats. A null label becomes "". For example, if the entries have the values cityId and
     * areaId, the key areaId emits only the second entry's label.
     */
    private fun getConfigLabel(key: String): Observable<String> {
        return dictModel.getDict(TYPE)
                .flatMap { Observable.fromIterable(it) }
                .filter { it.value == key }
                .map { it.label ?: "" }
    }

    override fun getCityId(): Observable<String> {
        return getConfigLabel(CITY_ID)
    }

    override fun getAreaId(): Observable<String> {
        return getConfigLabel(AREA_ID)
    }

    override fun getAreaName(): Observable<String> {
        return getConfigLabel(AREA_NAME)
    }

    override fun getAreaLocation(): Observable<Pair<BigDecimal, BigDecimal>> {
        return getConfigLabel(AREA_LOCATION)
                .map {
                    try {
                        it.split(",")
                                .let {
                                    // Only the first two comma-separated parts are used, so
                                    // "30.5,120.1,x" gives (30.5, 120.1).
                                    Pair(BigDecimal(it[0]), BigDecimal(it[1]))
                                }
                    } catch (e: Exception) {
                        // A label without a comma or with non-numeric text, including "", yields
                        // (0, 0) here and does not error the stream.
                        Pair(BigDecimal.ZERO, BigDecimal.ZERO)
                    }
                }
    }

    override fun getServiceTime(): Observable<String> {
        return getConfigLabel(SERVICE_TIME)
    }
}
