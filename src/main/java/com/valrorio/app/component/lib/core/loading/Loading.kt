/*
 * Loading-indicator contract: bind a Context, then show or dismiss.
 */
package com.valrorio.app.component.lib.core.loading

import android.content.Context

interface Loading {
    fun show()
    fun dismiss()
    fun setContext(context: Context)
}
