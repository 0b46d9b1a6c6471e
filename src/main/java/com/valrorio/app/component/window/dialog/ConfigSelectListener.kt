/*
 * Callback that takes a chosen ConfigOption; ConfigDialog uses OptionSelectListener instead.
 */
package com.valrorio.app.component.window.dialog

import com.valrorio.app.component.window.entity.ConfigOption

interface ConfigSelectListener {
    fun onSelect(dict: ConfigOption)
}
