/*
 * Shows a screen whose first fragment is a new HouseApplySuccessFragment. start launches it from
 * the given context with no extras and no flags, so nothing is passed on to that fragment.
 */
package com.valrorio.app.component.house.activity

import android.content.Context
import android.content.Intent

import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.house.fragment.HouseApplySuccessFragment
import com.valrorio.app.module.framework.BaseFragment

class HouseApplySuccessActivity : CommonActivity() {

    companion object {

        fun start(c: Context) {
            val intent = Intent(c, HouseApplySuccessActivity::class.java)
            c.startActivity(intent)
        }
    }

    override fun getFirstFragment(): BaseFragment
        = HouseApplySuccessFragment()

}
