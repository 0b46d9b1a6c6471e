/*
 * Defines the view and presenter for the talent loan application. The presenter pulls the form
 * from getApplyParam and the matter configuration from matterInfoParam, and answers through
 * applySuccess and SensitiveWords.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.house.constant.NO
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto

/**
 * 合约类：人才贷款申请
 */
interface HouseTalentApplyContract {

    interface View : BaseView<Presenter> {

        fun applySuccess(isApply: String, page: Int)
        fun getApplyParam(): HouseTalentApplyEntity
        fun matterInfoParam(): List<MatterConfigResDictListDto>
        fun SensitiveWords(mList: List<SensitiveWordsFindBatchEntity>)
    }

    interface Presenter : BasePresenter {

        /**
         * isApply defaults to the string NO ("no"), so callers can pass page alone.
         */
        fun apply(isApply: String = NO, page: Int)
        fun loadSensitiveWordsFindBatch()//敏感字检查
    }
}
