/*
 * Hosts the main index screen, with MainIndexFragment as its first fragment. The screen closes
 * only on a second Back press within two seconds of the first. The exist flag is set by the first
 * press and reset by a Timer task 2000 ms later.
 */
package com.valrorio.app.component.main.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import com.valrorio.app.component.common.utils.LoginUtil
import com.valrorio.app.component.lib.core.framework.AppActivity
import com.valrorio.app.component.main.fragment.MainIndexFragment
import com.valrorio.app.module.framework.BaseFragment

import java.util.Timer
import java.util.TimerTask

class MainIndexActivity : AppActivity() {
    var exist = false
    override fun getFirstFragment(): BaseFragment = MainIndexFragment.newInstance()
    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, MainIndexActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * 按下Back键，两秒内连续按下back退出应用
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exist) {
                finish()
            } else {
                // Each first press gets its own Timer. The task cancels that Timer after resetting
                // the flag, so its thread ends.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        exist = false
                        timer.cancel()
                    }
                }, 2000)
                exist = true
                showToast("再次点击退出应用！")
            }
            // Consuming Back here keeps the default handler from finishing the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 跳转登录页面
     */
    override fun onToLogin() {
        LoginUtil().toLogin(this)
    }

}
