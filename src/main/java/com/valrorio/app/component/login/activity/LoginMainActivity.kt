/*
 * Hosts the login flow by handing LoginFragment's instance to CommonActivity as the first
 * fragment. It logs onStart, onRestart and onResume under one fixed tag, each after its super
 * call.
 */
package com.valrorio.app.component.login.activity

import android.util.Log

import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.login.fragment.LoginFragment
import com.valrorio.app.module.framework.BaseFragment

class LoginMainActivity : CommonActivity() {

    override fun getFirstFragment(): BaseFragment {
        return LoginFragment.getInstence()
    }

    override fun onStart() {
        super.onStart()
        Log.i("LoginMainActivity", "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        Log.i("LoginMainActivity", "onRestart")
    }

    override fun onResume() {
        super.onResume()
        Log.i("LoginMainActivity", "onResume")
    }
}
