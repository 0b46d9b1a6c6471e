/*
 * Links the success screen's presenter requests for the support phone and service hours to the
 * view setters that show each string.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView

/**
 * 合约类：申请成功
 */
interface HouseApplySuccessContract {

    interface View : BaseView<Presenter> {

        fun setCustomPhone(phone: String)
        fun setServiceTime(time: String)
    }

    interface Presenter: BasePresenter {

        fun getCustomPhone()
        fun getServiceTime()
    }
}
