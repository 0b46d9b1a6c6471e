/*
 * On a marital status pick, the chosen dict entry is not read; the listener only calls the
 * fragment's isMarital.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.utils.DictSelectListener

/**
 * 婚姻状态选择
 */
internal class MaritalSelectListener(private val owner: MaritalClickListener) : DictSelectListener {

    override fun onSelect(dict: DictEntity) {
        owner.fragment.isMarital()
    }
}
