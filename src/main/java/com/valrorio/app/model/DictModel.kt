/*
 * Declares dictionary lookups: every entry of one dictionary type, or a single entry matched by
 * type and value.
 */
package com.valrorio.app.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.ConfigResDictListDto

import io.reactivex.Observable

interface DictModel : BaseModel {

    fun getDict(type: String): Observable<List<ConfigResDictListDto>>

    fun getDictInfo(type: String, value: String): Observable<ConfigResDictListDto>
}
