/*
 * Same dictionary-picker pairing as the apply dialog contract, minus the change-reason callback:
 * the presenter's getDictList is matched with the view's setDictList.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView

interface ApplyTypeDialogContract {

    interface View : BaseView<Presenter> {

        fun setDictList(mList: List<DictEntity>)

    }

    interface Presenter: BasePresenter {

        fun getDictList()
    }
}
