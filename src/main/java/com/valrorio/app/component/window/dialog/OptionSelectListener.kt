/*
 * Callback that ConfigDialog invokes with the option the user picks.
 */
package com.valrorio.app.component.window.dialog

import com.valrorio.app.component.window.entity.ConfigOption

interface OptionSelectListener {
    fun onSelect(option: ConfigOption)
}
