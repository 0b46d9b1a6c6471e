/*
 * Supplies a fixed yes/no dictionary without any request: getConfig ignores its arguments and
 * emits the values "yes" and "no", in that order, each with its Chinese label, while getApplyType
 * yields nothing.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import io.reactivex.Observable

class HouseApplyConfigModelImplYesAndNo: HouseApplyConfigModel {

    override fun getApplyType(type: String, s: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>> {
        return Observable.empty()
    }

    override fun getConfig(type: String, s: String): Observable<List<DictEntity>> {
        val dictList: MutableList<DictEntity> = java.util.ArrayList<DictEntity>()
        dictList.add(DictEntity(
                "yes",
                "是"
        ))
        dictList.add(
                DictEntity(
                        "no",
                        "否"
                )
        )
        // A new list is built on every call, so a caller that changes the emitted list does not
        // affect later calls.
        return Observable.just(dictList)
    }
}
