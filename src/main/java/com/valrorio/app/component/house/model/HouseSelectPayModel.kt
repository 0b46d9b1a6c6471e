/*
 * Declares the Observable data source for choosing a payment target. It returns the target list
 * for a pay type request, plus a rent-and-deposit instruction and a deposit instruction, each as a
 * plain string.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.PaySelectEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileHouseReqHousePayTypeListDto

import io.reactivex.Observable

interface HouseSelectPayModel :BaseModel{
    /**
     * 查询支付对象列表
     */
    fun getHouseSelectPayList(houseInfoDto: MobileHouseReqHousePayTypeListDto): Observable<List<PaySelectEntity>>

    /**
     *  获取 房租押金说明
     */
    fun getHouseInstruction(): Observable<String>

    /**
     * 获取 押金说明
     */
    fun getDepositInstruction(): Observable<String>

}
