/*
 * Contract for showing a loading indicator in a Context and dismissing it.
 */
package com.valrorio.app.module.framework.loading

import android.content.Context

interface ILoading {
    fun showLoading(c: Context)
    fun dismissLoading()
}
