/*
 * Combines the local and network dictionary models. getDict emits the cached list first and then
 * the network list, and it stores the network result so later local reads see it. getDictInfo goes
 * only to the network.
 */
package com.valrorio.app.model.impl

import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.model.DictModel

import io.reactivex.Observable

class DictModelImpl : AbsModel(), DictModel {

    private val netModel : DictModel = DictModelImplNet()
    private val localModel : DictModel = DictModelImplLocal()

    override fun getDict(type: String): Observable<List<ConfigResDictListDto>> {
        // merge subscribes to both sources. The local Observable.just emits synchronously on
        // subscription. A network error still ends the merged stream with an error, even after the
        // cached list has been emitted.
        return Observable.merge(localModel.getDict(type), getDictFromNet(type))
    }

    override fun getDictInfo(type: String, value: String): Observable<ConfigResDictListDto> {
        return netModel.getDictInfo(type, value)
    }

    private fun getDictFromNet(type: String): Observable<List<ConfigResDictListDto>> {
        // doOnNext saves the list under the type key before it is passed downstream.
        return netModel.getDict(type).doOnNext { StorageHelper.saveConfig(type, it) }
    }
}
