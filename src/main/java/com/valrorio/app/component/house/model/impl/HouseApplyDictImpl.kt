/*
 * Loads dictionary and apply-type options from the server. Each method builds a request DTO, sends
 * it through a new Request, passes the reply through valrorioData and turns the result into a
 * typed list with toArray. getConfig then maps every item to a DictEntity. The s argument is never
 * read by either method.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MatterConfigReqDictListDto
import com.valrorio.app.http.req.MobileHouseApplyReqApplyTypeConfigDto
import com.valrorio.app.http.res.MatterConfigResDictListDto
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import io.reactivex.Observable

/**
 * 房源字典 实现
 */

class HouseApplyDictImpl : AbsModel(), HouseApplyConfigModel {
    override fun getConfig(type: String, s: String): Observable<List<DictEntity>> {
        val reqDto = MatterConfigReqDictListDto()
        val requestList = ArrayList<String>()
        // The endpoint takes a list of types, but only the single given type is placed in it.
        requestList.add(type)
        reqDto.typeList = requestList
        return Request().getMobileMatterConfigDictList(reqDto)
                .map {
                    this.valrorioData(it)
                }
                .map {
                    this.toArray(it, MatterConfigResDictListDto::class.java)
                }
                .map {
                    // Order matters here: value goes first and label second, the same order the
                    // fixed dictionaries use when they build entries such as ("yes", its label).
                    this.tranArray(it, { item: MatterConfigResDictListDto -> DictEntity(item.value, item.label) })
                }
    }

    /**
     * Only applyId is sent; the type argument is ignored.
     */
    override fun getApplyType(type: String, s: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>> {
        val reqDto = MobileHouseApplyReqApplyTypeConfigDto()
        reqDto.applyId = applyId
        return Request().getMobileHouseApplyApplyType(reqDto)
                .map {
                    this.valrorioData(it)
                }
                .map {
                    this.toArray(it, MobileHouseApplyResApplyTypeConfigDto::class.java)
                }
    }

}
