/*
 * Click listener that only shows one fixed short toast, shared as a singleton.
 */
package com.valrorio.app.component.map.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils

object ReporterClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showShort("发起人不需要报名")
    }
}
