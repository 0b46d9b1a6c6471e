/*
 * Supplies a login screen fragment that takes no arguments and does no view setup. The
 * StatusFragment base gets its layout from getLayoutId, and initView is left empty.
 */
package com.valrorio.app.component.login.fragment

import android.os.Bundle
import android.view.View
import com.valrorio.app.component.lib.core.framework.StatusFragment
import com.valrorio.app.component.login.R

class LoginMainFragment : StatusFragment() {

    companion object {
        fun newInstance(): LoginMainFragment {
            return LoginMainFragment()
        }
    }

    override fun getLayoutId() = R.layout.login_fragment_main

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

}
