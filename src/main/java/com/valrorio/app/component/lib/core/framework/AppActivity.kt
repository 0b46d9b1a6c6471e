/*
 * Base activity that sets a shared layout, locks portrait orientation, makes the status bar light
 * and loads the subclass's first fragment as the root. The loading dialog calls go to the Loading
 * object from getLoading(), which subclasses may replace.
 */
package com.valrorio.app.component.lib.core.framework

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.content.Intent

import com.valrorio.app.component.lib.core.R
import com.valrorio.app.component.lib.core.loading.Loading
import com.valrorio.app.component.lib.core.loading.LoadingImpl
import com.valrorio.app.component.lib.core.utils.StatusBarUtil
import com.valrorio.app.module.framework.BaseActivity
import com.valrorio.app.module.framework.BaseFragment

import me.yokeyword.fragmentation.ISupportFragment

/**
 * description：app holder
 */
abstract class AppActivity : BaseActivity() {
    private lateinit var loading: Loading

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before loadRootFragment, because it holds the container view
        // given by getFragmentContentId().
        setContentView(getContentViewId())
        handleIntent(intent)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        StatusBarUtil.setStatusBarLightMode(this, true)
        // loading is lateinit, so showing or dismissing the dialog before this line throws
        // UninitializedPropertyAccessException.
        this.loading = getLoading()
        loading.setContext(this as Context)
        // The cast throws ClassCastException if the returned fragment does not implement
        // ISupportFragment.
        loadRootFragment(getFragmentContentId(), getFirstFragment() as ISupportFragment)
    }

    open fun getLoading(): Loading {
        return LoadingImpl()
    }

    abstract fun getFirstFragment(): BaseFragment
    open fun handleIntent(intent: Intent?) {}

    override fun getFragmentContentId(): Int {
        return R.id.common_container
    }

    override fun getContentViewId(): Int {
        return R.layout.common_activity_app
    }


    override fun dismissLoadingDialog() {
        loading.dismiss()
    }

    override fun showLoadingDialog() {
        loading.show()
    }

    override fun onToLogin() {
    }

}
