/*
 * Shows MainSplashFragment as the first fragment of a full-screen activity.
 */
package com.valrorio.app.component.main.activity

import android.os.Bundle
import android.view.WindowManager

import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.main.fragment.MainSplashFragment
import com.valrorio.app.module.framework.BaseFragment

class MainSplashActivity : CommonActivity() {
    override fun getFirstFragment(): BaseFragment = MainSplashFragment.newInstance() as BaseFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate, so the window already carries it when the base
        // class runs its setup.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }


}
