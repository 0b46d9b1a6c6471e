/*
 * Declares one stream that delivers the list of recommended houses.
 */
package com.valrorio.app.model

import com.valrorio.app.http.res.MobileHouseResHouseListDto

import io.reactivex.Observable

interface RecommendHouseModel {

    fun getRecommendHouse(): Observable<List<MobileHouseResHouseListDto>>
}
