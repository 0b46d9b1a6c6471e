package com.valrorio.app.component.house.fragment.applyFragment

import android.view.View

/**
 * 籍贯
 * 点击监听: opens the province/city picker like AddressClickListener; the pick is written back to
 * the fragment by AddressSelectListener.
 */
internal class NativeClickListener internal constructor(fragment: HouseApplyInfoOneFragment) :
        View.OnClickListener by AddressClickListener(fragment)
