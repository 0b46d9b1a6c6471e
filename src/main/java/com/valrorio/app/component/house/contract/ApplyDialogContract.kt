/*
 * Pairs a dialog view with a presenter for picking from a dictionary list: getDictList on the
 * presenter feeds setDictList on the view, and setIsneedChangeReason can also hand over per-entry
 * change-reason flags.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.entity.NeedChangeReason
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView

interface ApplyDialogContract {

    interface View : BaseView<Presenter> {

        fun setDictList(mList: List<DictEntity>)
        fun setIsneedChangeReason(mList: List<NeedChangeReason>)

    }

    interface Presenter: BasePresenter {

        fun getDictList()
    }
}
