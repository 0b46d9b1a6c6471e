/*
 * Declares the global configuration values, each delivered as an Observable: city, area id, name
 * and location, and service contact details.
 */
package com.valrorio.app.model

import io.reactivex.Observable

import java.math.BigDecimal

interface GlobalConfigModel {

    fun getCityId(): Observable<String>

    fun getAreaId(): Observable<String>

    /**
     * The area location is a pair of BigDecimal values.
     */
    fun getAreaLocation(): Observable<Pair<BigDecimal, BigDecimal>>

    fun getAreaName(): Observable<String>

    fun getServiceTime(): Observable<String>

    fun getServicePhone(): Observable<String>
}
