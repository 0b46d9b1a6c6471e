/*
 * Opens the two-level education picker unless the fragment's baseInfo marks education as locked,
 * in which case it only shows a toast.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import android.view.View

import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper
import com.valrorio.app.module.framework.BaseUI

/**
 * 学历点击监听
 */
internal class EducationClickListener internal constructor(val fragment: HouseApplyInfoOneFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only the exact string "no" blocks editing, and any other value, null included, opens the
        // picker; baseInfo must be non-null or the !! throws.
        if ("no" == fragment.baseInfo!!.canEducationModify) {
            fragment.showToast("不可修改")
        } else {
            // state and education are reset from baseInfo each time, so the picker starts from the
            // stored values rather than an earlier pick.
            fragment.state = fragment.baseInfo!!.educationName
            fragment.education = fragment.baseInfo!!.educationSubName
            TakeAddrWheelHelper(fragment.childFragmentManager, fragment as BaseUI)
                    .setInitDefault(fragment.state, fragment.education)
                    .setOnSelectedCompleteListener3(EducationSelectListener(this))
                    .show3()
        }
    }
}
