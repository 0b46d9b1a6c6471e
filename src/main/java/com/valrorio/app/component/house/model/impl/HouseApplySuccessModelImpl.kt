/*
 * Answers the service-time and customer-phone lookups by handing them to a GlobalConfigModel and
 * returning its observables unchanged.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseApplySuccessModel
import com.valrorio.app.component.house.model.factory.GlobalConfigModelFactory
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.model.GlobalConfigModel
import io.reactivex.Observable

class HouseApplySuccessModelImpl : AbsModel(), HouseApplySuccessModel {

    /**
     * Taken from the factory once per instance, at construction, so both methods share this model.
     */
    val globalModel: GlobalConfigModel = GlobalConfigModelFactory.getGlobalModel()

    override fun getServiceTime(): Observable<String> {
        return globalModel.getServiceTime()
    }

    override fun getCustomPhone(): Observable<String> {
        return globalModel.getServicePhone()
    }


}
