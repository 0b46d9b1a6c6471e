/*
 * Wraps wheel pickers from the cn.addapp.pickers library. customPicker builds a one-column picker
 * over a list of strings with fixed styling, shows it, and hands the chosen item to the caller's
 * listener. TimeProvider feeds a three-column linked picker with hours, minutes and a
 * morning/afternoon column. Two listener interfaces are declared for callers to implement.
 */
package com.valrorio.app.component.map.view

import android.app.Activity

import cn.addapp.pickers.listeners.OnItemPickListener
import cn.addapp.pickers.picker.LinkagePicker
import cn.addapp.pickers.picker.SinglePicker

import java.util.ArrayList

object PickerView{

    interface OnBottomPickerListener{
        fun OnPick(result: String)
    }

    interface OnActTimeSelectListener{
        fun OnPick(result: String, first: String, sec: String, third: String)
    }

    fun customPicker(context: Activity, arrayList: ArrayList<String>, listener: OnItemPickListener<String>){
        val picker: SinglePicker<String> = SinglePicker(context, arrayList)
        picker.setCanLoop(false)//禁用循环
        picker.setLineVisible(true)//显示上下两条横线
        picker.setTextSize(17)
        picker.selectedIndex = 0
        picker.setWheelModeEnable(true)
        picker.setWeightEnable(true)
        picker.setWeightWidth(1f)
        // The ARGB hex literals do not fit in a signed Int, so they are Long values and toInt()
        // turns them into the color ints the picker expects.
        picker.setSelectedTextColor(0xff279baa.toInt())//前景色
        picker.setUnSelectedTextColor(0xff999999.toInt())//前景色
        picker.setOnItemPickListener(listener)
        picker.show()
    }

    class TimeProvider : LinkagePicker.DataProvider {

        override fun isOnlyTwo(): Boolean {
            // Returning false makes the linked picker use all three columns, including
            // provideThirdData.
            return false
        }

        override fun provideFirstData(): List<String> {
            return arrayListOf("1","2","3","4","5","6","7","8","9","10","11","12")
        }

        override fun provideSecondData(firstIndex: Int): List<String> {
            val result = ArrayList<String>()
            // The range 0..60 is inclusive, giving 61 entries; the minute list is the same
            // whatever hour is selected.
            for (i in 0..60)
                result.add(i.toString())
            return result
        }

        override fun provideThirdData(firstIndex: Int, secondIndex: Int): List<String> {
            // Both indexes are ignored, so every hour and minute pair offers the same two choices.
            return arrayListOf("上午","下午")
        }

    }
}
