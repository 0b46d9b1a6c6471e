/*
 * Callbacks HttpObserver uses to recognise login-required codes and react to them.
 */
package com.valrorio.app.component.lib.core.httpobserver

/**
 * 描述：登录处理接口
 */
interface LoginHandler {
    fun loginCode(code: Int): Boolean
    fun handleLogout()
    fun handleLogin()
}
