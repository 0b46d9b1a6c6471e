/*
 * Builds the rent payment-option list for a house and fetches two instruction texts. Payment
 * options come from a new Request and are unwrapped with valrorioData. They are then parsed into
 * MobileHouseResHousePayTypeListDto items and mapped one by one into PaySelectEntity rows. The
 * instruction texts are read through a CmsModelImpl by fixed article keys, and only their content
 * field is returned.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.entity.PaySelectEntity
import com.valrorio.app.component.house.model.HouseSelectPayModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqHousePayTypeListDto
import com.valrorio.app.http.res.MobileHouseResHousePayTypeListDto
import com.valrorio.app.http.res.price
import com.valrorio.app.model.CmsModel
import com.valrorio.app.model.impl.CmsModelImpl

import io.reactivex.Observable

class HouseSelectPayModelImpl: AbsModel(), HouseSelectPayModel {
    override fun getHouseSelectPayList(param: MobileHouseReqHousePayTypeListDto): Observable<List<PaySelectEntity>> {
        return  Request().getMobilehousepaytypeList(param)
                .map {
                    valrorioData(it)
                }
                .map {
                    toArray(it, MobileHouseResHousePayTypeListDto::class.java)
                }.map {
                    tranArray(it){
                        PaySelectEntity().apply {
                            // The payType keys halfYear, quarter, month and year each map to a
                            // fixed label; any other value, null included, falls to else and gives
                            // an empty label.
                            this.paytip = when(it.payType){
                                "halfYear"->{
                                    "半年付"}
                                "quarter"->{
                                    "季付"}
                                "month"->{ "月付"}
                                "year"-> {"年付"}
                                else ->{""}
                            }
                            // The rent figure comes from monthPrice whatever the payType is, and
                            // both amounts are passed through price.
                            this.rentprice = price(it.monthPrice)
                            this.deposit = price(it.deposit)
                            // The service price is not read from the response; every row gets the
                            // same fixed text.
                            this.serviceprice = "待定"
                        }
                    }

        }
    }

    /**
     * Declared after the first method, but it is set when the object is constructed like any
     * property initializer, so both instruction methods can use it.
     */
    val cmsModel:CmsModel = CmsModelImpl()

    override fun getDepositInstruction(): Observable<String> {
        // The first argument is null and the article is chosen by the "depositInstruction" key;
        // only its content string reaches the caller.
        return cmsModel.getArticleDetail(null, "depositInstruction")
                .map {
                    it.content
                }
    }

    override fun getHouseInstruction(): Observable<String> {
        // Works the same way as getDepositInstruction, with the "housingInstructions" key.
        return cmsModel.getArticleDetail(null, "housingInstructions")
                .map {
                    it.content
                }
    }

}
