/*
 * A StatusFragment that only supplies its layout. initView does nothing, so the screen shows just
 * what test_fragment_thrid declares.
 */
package com.valrorio.app.component.test.one.fragment

import android.os.Bundle
import android.view.View
import com.valrorio.app.component.lib.core.framework.StatusFragment
import com.valrorio.app.component.test.one.R

class TestThirdFragment : StatusFragment() {
    companion object {
        /**
         * Creates a new fragment on each call, so TestComponent never hands out an instance twice.
         */
        fun newInstance()= TestThirdFragment()
    }
    override fun getLayoutId(): Int {
        return R.layout.test_fragment_thrid
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

    }
}
