/*
 * Defines the view and presenter for the personal application form. The presenter reads the form
 * from getApplyParam and reports back through applySuccess, which carries the apply id. It also
 * updates a family member through family, which leads to updateFamilySuccess, and removes one
 * through loadDelete.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.house.entity.HouseApplyEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity

/**
 * 合约类：个人申请
 */
interface HouseApplyContract {

    interface View : BaseView<Presenter> {

        fun applySuccess(isApply: Boolean, applyId: String)
        fun updateFamilySuccess(familyId: String)
        fun getApplyParam(): HouseApplyEntity
        fun deteleFamily()
        fun nullPointerException(key: String)
        fun SensitiveWords(mList: List<SensitiveWordsFindBatchEntity>)
    }

    interface Presenter : BasePresenter {

        /**
         * Both apply overloads default isApply to false. A call that gives only page resolves to
         * the two-argument form, because this one also needs isTalentThat.
         */
        fun apply(isApply: Boolean = false, page: String,isTalentThat:Boolean)
        fun apply(isApply: Boolean = false, page: String)
        fun family(mFamilyEntity: HouseApplyPreviewFamilyEntity)
        fun loadDelete(memberId: String)
        fun loadSensitiveWordsFindBatch() //敏感字检查
    }
}
