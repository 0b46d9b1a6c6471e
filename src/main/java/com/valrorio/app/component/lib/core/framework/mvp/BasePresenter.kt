/*
 * Presenter contract: a lifecycle observer with a detach() teardown hook.
 */
package com.valrorio.app.component.lib.core.framework.mvp

import android.arch.lifecycle.LifecycleObserver

interface BasePresenter : LifecycleObserver {
    fun detach()
}
