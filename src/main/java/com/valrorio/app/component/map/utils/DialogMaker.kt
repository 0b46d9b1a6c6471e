/*
 * Keeps at most one ProgressDialog at a time. Each show first dismisses the previous dialog and
 * then stores the new one.
 */
package com.valrorio.app.component.map.utils

import android.app.ProgressDialog
import android.content.Context

/**
 * One progress dialog at a time for the map screens.
 */
object DialogMaker {
    private var dialog: ProgressDialog? = null

    /**
     * Uses a please-wait message and makes the dialog non-cancelable.
     */
    fun showProgressDialog(context: Context) = showProgressDialog(context, "请稍候...", false)

    fun showProgressDialog(context: Context, message: String, cancelable: Boolean) {
        dismissProgressDialog()
        // indeterminate set to true shows a spinner with no percentage. The stored dialog keeps
        // its Context until dismissProgressDialog runs.
        dialog = ProgressDialog.show(context, null, message, true, cancelable)
    }

    fun dismissProgressDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
