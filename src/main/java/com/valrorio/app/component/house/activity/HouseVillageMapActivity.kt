/*
 * Opens the village map screen, whose only content is a HouseVillageMapFragment supplied as the
 * first fragment.
 */
package com.valrorio.app.component.house.activity

import android.content.Context
import android.content.Intent

import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.house.fragment.HouseVillageMapFragment
import com.valrorio.app.module.framework.BaseFragment

class HouseVillageMapActivity : CommonActivity() {
    override fun getFirstFragment(): BaseFragment = HouseVillageMapFragment.newInstance()

    companion object {
        fun start(c: Context) {
            // Passes no extras and sets no flags.
            c.startActivity(Intent(c, HouseVillageMapActivity::class.java))
        }
    }
}
