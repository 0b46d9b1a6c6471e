/*
 * Callback that ApplytalentDialog calls with the DictEntity chosen on its wheel.
 */
package com.valrorio.app.component.house.utils

import com.valrorio.app.component.common.entitiy.DictEntity

/**
 * 字典监听
 */
interface DictListener {
    fun onSelect(dict: DictEntity)
}
