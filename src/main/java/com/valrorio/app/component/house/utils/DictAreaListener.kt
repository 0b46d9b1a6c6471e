/*
 * Callback that passes a selected AreaEntity to its receiver through onSelect.
 */
package com.valrorio.app.component.house.utils

import com.valrorio.app.component.common.entitiy.AreaEntity

/**
 * 地区监听
 */
interface DictAreaListener {
    fun onSelect(dict: AreaEntity)
}
