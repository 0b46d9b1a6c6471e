package com.valrorio.app.component.map.utils

import android.app.Activity
import cn.addapp.pickers.picker.DateTimePicker

/**
 * The date-time picker whose time range starts at a given hour and minute.
 */
class NewDateTimePicker(activity: Activity, dateMode: Int, timeMode: Int) : DateTimePicker(activity, dateMode, timeMode)
