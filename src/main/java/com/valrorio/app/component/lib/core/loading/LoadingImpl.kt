/*
 * Loading backed by a CustomProgressDialog that is created in setContext, which must run before
 * show or dismiss has any effect.
 */
package com.valrorio.app.component.lib.core.loading

import android.content.Context
import com.valrorio.app.component.lib.core.widget.loading.CustomProgressDialog

class LoadingImpl : Loading {

    lateinit var dialog: CustomProgressDialog

    override fun show() {
        // Any exception is swallowed, including the one from reading the lateinit dialog before
        // setContext, so show and dismiss never throw.
        try {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } catch (_: Exception) {
        }
    }

    override fun dismiss() {
        try {
            dialog.dismiss()
        } catch (_: Exception) {
        }
    }

    override fun setContext(context: Context) {
        dialog = CustomProgressDialog.show(context, false)
    }
}
