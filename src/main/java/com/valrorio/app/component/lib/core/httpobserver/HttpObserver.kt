/*
 * Base RxJava observer for network calls that ties the loading indicator, error toasts and login
 * redirection to a view. onSubscribe stores the Disposable in the caller's CompositeDisposable and
 * shows loading. onError sorts the failure into one of three overridable handlers and then
 * dismisses loading, and onComplete also dismisses it. onNext is left to subclasses. A null view
 * makes every UI call a no-op.
 */
package com.valrorio.app.component.lib.core.httpobserver

import com.alibaba.fastjson.JSONException
import com.valrorio.app.component.lib.core.framework.mvp.BaseView
import com.valrorio.app.component.network.exception.ServerErrorException
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 描述：网络请求的观察者
 */
abstract class HttpObserver<T : Any>(
    private val view: BaseView<*>?
    , private val compositeDisposable: CompositeDisposable
    , private val showLoading: Boolean = true
    , private val toLogin: Boolean = true
) : Observer<T> {
    private val TAG = "HttpObserver"

    constructor(
        view: BaseView<*>?
        , compositeDisposable: CompositeDisposable
        , showLoading: Boolean = true
    ) : this(view, compositeDisposable, showLoading, true)

    companion object {
        // Shared by every HttpObserver instance, this stays null until setLoginHandle is called,
        // and while it is null login handling is off.
        private var loginHandles: LoginHandler? = null

        fun setLoginHandle(handler: LoginHandler?) {
            loginHandles = handler
        }
    }

    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
        showLoading()
    }

    override fun onError(e: Throwable) {
        when (e) {
            is ServerErrorException -> handleServiceError(e.errorCode, e.message ?: "")
            is JSONException -> handleJsonParseError(e)
            else -> handleOtherException(e)
        }
        dismissLoading()
    }

    private fun handleServiceError(code: Int, msg: String) {
        // Every service error toasts its message first; login-required codes then also trigger
        // logout, and trigger login only when toLogin is true.
        handleNormalServiceError(code, msg)
        loginHandles?.let {
            if (it.loginCode(code)) {
                it.handleLogout()
                if (toLogin) {
                    it.handleLogin()
                }
            }
        }
    }

    open fun handleNormalServiceError(code: Int, msg: String) {
        toast(msg)
    }

    open fun handleJsonParseError(e: JSONException) {
        toast("数据解析失败！")
    }

    open fun handleOtherException(e: Throwable) {
        toast("网络不稳定，请稍后重试！")
    }

    override fun onComplete() {
        dismissLoading()
    }

    private fun showLoading() {
        if (showLoading) {
            view?.showLoading()
        }
    }

    private fun dismissLoading() {
        view?.dismissLoadingDialog()
    }

    private fun toast(msg: String) {
        view?.showToast(msg)
    }
}
