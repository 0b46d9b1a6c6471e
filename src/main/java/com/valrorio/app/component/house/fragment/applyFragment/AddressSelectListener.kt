/*
 * Writes the province and city picked in the address wheel back into the fragment reached through
 * the originating click listener, as both names and area ids.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import com.valrorio.app.component.common.dialog.wheel.Region
import com.valrorio.app.component.common.dialog.wheel.TakeAddrWheelDialog

/**
 * 户籍地址
 * 选择结果
 */
internal class AddressSelectListener(private val owner: AddressClickListener) : TakeAddrWheelDialog.OnSelectedComplete2 {

    override fun selectedDatas(province: Region, city: Region) {
        // The label shows the two names run together; storing pro and city afterwards makes the
        // next tap preselect this choice.
        owner.fragment.lvtNative!!.text = String.format("%s%s", province.name, city.name)
        owner.fragment.pro = province.name
        owner.fragment.city = city.name
        owner.fragment.proId = province.areaId
        owner.fragment.cityId = city.areaId
    }
}
