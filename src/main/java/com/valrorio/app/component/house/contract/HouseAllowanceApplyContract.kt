/*
 * Defines the view and presenter for the rental-allowance application screen. The presenter pulls
 * the form from getApplyParam and the matter configuration from matterInfoParam, and hands results
 * back through applySuccess and sensitive-word lookup results through SensitiveWords.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.house.constant.NO
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto

/**
 * 合约类：住房租赁补贴申请
 */
interface HouseAllowanceApplyContract {

    interface View : BaseView<Presenter> {

        fun applySuccess(isApply: String, page: Int)
        fun getApplyParam(): HouseAllowanceApplyEntity
        fun matterInfoParam(): List<MatterConfigResDictListDto>
        fun SensitiveWords(mList: List<SensitiveWordsFindBatchEntity>)
    }

    interface Presenter : BasePresenter {

        /**
         * isApply is a string flag defaulting to NO ("no"), so callers may pass only page.
         */
        fun apply(isApply: String = NO, page: Int)
        fun loadSensitiveWordsFindBatch()//敏感字检查
    }
}
