/*
 * Adapter variant whose item count is exactly the size of the data list held by
 * HomeVillageRentAdp.
 */
package com.valrorio.app.component.house.fragment

import android.content.Context

import com.valrorio.app.component.house.adpter.HomeVillageRentAdp

class HouseVillageHouseAdapter(context: Context?) : HomeVillageRentAdp(context) {
    override fun getItemCount(): Int {
        return getmData().size
    }
}
