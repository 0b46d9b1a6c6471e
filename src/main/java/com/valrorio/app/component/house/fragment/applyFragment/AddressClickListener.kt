/*
 * Tapping the registered-address field opens the province/city wheel with the fragment's current
 * pro and city preselected, and AddressSelectListener receives the result.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import android.view.View

import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelHelper
import com.valrorio.app.module.framework.BaseUI

/**
 * 户籍地址
 * 点击监听
 */
internal class AddressClickListener internal constructor(val fragment: HouseApplyInfoOneFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast requires the fragment to be a BaseUI, or the tap throws ClassCastException.
        TakeAddrWheelHelper(fragment.childFragmentManager, fragment as BaseUI)
                .setInitDefault2(fragment.pro, fragment.city)
                .setOnSelectedCompleteListener2(AddressSelectListener(this))
                .show2()
    }
}
