/*
 * Supplies a fixed two-entry dictionary for a sex choice without any request: getConfig ignores
 * both arguments and emits the values "Man" and "Woman", each paired with its Chinese label, while
 * getApplyType yields nothing.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import io.reactivex.Observable

/**
 *  字典实现
 */

class HouseApplyConfigModelImplSex: HouseApplyConfigModel {
    /**
     * Completes at once without emitting, so subscribers get onComplete and never onNext.
     */
    override fun getApplyType(type: String, s: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>> {
        return Observable.empty()
    }

    override fun getConfig(type: String, s: String): Observable<List<DictEntity>> {
        val dictList: MutableList<DictEntity> = java.util.ArrayList<DictEntity>()
        dictList.add(
                DictEntity(
                    "Man",
                    "男"
                )
        )
        dictList.add(
                DictEntity(
                    "Woman",
                    "女"
                )
        )
        return Observable.just(dictList)
    }

}
