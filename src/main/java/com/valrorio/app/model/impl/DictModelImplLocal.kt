/*
 * Serves a dictionary type from the local config cache, which DictModelImpl fills from network
 * results.
 */
package com.valrorio.app.model.impl

import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.model.DictModel

import io.reactivex.Observable

class DictModelImplLocal : AbsModel(), DictModel {

    override fun getDict(type: String): Observable<List<ConfigResDictListDto>> {
        // The cache is read at call time, because Observable.just takes an already computed value.
        return Observable.just(StorageHelper.getConfig(type))
    }

    override fun getDictInfo(type: String, value: String): Observable<ConfigResDictListDto> {
        TODO("Not yet implemented")
    }
}
