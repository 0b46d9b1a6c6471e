/*
 * Fragment that supplies the apply-info layout and does nothing in view setup. It also defines a
 * private click helper for LineViewText that throttles taps and hands the row's content text view
 * to a callback.
 */
package com.valrorio.app.component.house.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.valrorio.app.component.common.view.LineViewText
import com.valrorio.app.component.house.R
import com.valrorio.app.module.framework.BaseFragment
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

class HouseApplyInfoFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.house_fragment_apply_info
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

    }

    /**
     * Only the first click in each one-second window reaches the callback, and later taps inside
     * that window are dropped.
     */
    private fun LineViewText.click(function: (TextView) -> Unit) {
        RxView.clicks(this)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { function(this.contentTextView) }
    }

}
