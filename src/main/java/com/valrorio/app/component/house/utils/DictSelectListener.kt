/*
 * Single-method callback that receives one selected DictEntity through onSelect.
 */
package com.valrorio.app.component.house.utils

import com.valrorio.app.component.common.entitiy.DictEntity

interface DictSelectListener {
    fun onSelect(dict: DictEntity)
}
