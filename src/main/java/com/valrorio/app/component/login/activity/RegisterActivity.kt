/*
 * Hosts registration by giving CommonActivity the instance of RegisterFragment as its first
 * fragment.
 */
package com.valrorio.app.component.login.activity

import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.login.fragment.RegisterFragment
import com.valrorio.app.module.framework.BaseFragment

class RegisterActivity : CommonActivity() {

    override fun getFirstFragment(): BaseFragment {
        return RegisterFragment.getInstence()
    }

}
