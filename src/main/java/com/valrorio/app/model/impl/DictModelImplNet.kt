/*
 * Fetches dictionaries over the Request HTTP API. Each method fills a request DTO, unwraps the
 * response with valrorioData and converts the payload: toArray turns it into a list for getDict,
 * and toObject turns it into a single entry for getDictInfo.
 */
package com.valrorio.app.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.ConfigReqDictListDto
import com.valrorio.app.http.req.MobileConfigReqInfoDto
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.model.DictModel

import io.reactivex.Observable

class DictModelImplNet : AbsModel(), DictModel {

    override fun getDict(type: String): Observable<List<ConfigResDictListDto>> {
        val reqDto = ConfigReqDictListDto()
        // The request field accepts a list of types, but each call asks for exactly one.
        reqDto.typeList = listOf(type)
        return Request().getMobileConfigDictList(reqDto)
                .map(this::valrorioData)
                .map { toArray(it, ConfigResDictListDto::class.java) }
    }

    /**
     * The type and value together select one dictionary entry, which is returned as a single
     * ConfigResDictListDto.
     */
    override fun getDictInfo(type: String, value: String): Observable<ConfigResDictListDto> {
        val reqDto = MobileConfigReqInfoDto()
        reqDto.type = type
        reqDto.value = value
        return Request().getMobileConfigDictInfo(reqDto)
                .map(this::valrorioData)
                .map { toObject(it, ConfigResDictListDto::class.java) }
    }
}
