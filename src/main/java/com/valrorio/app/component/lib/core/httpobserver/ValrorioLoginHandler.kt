/*
 * Treats codes 100 and 101 as login-required; subclasses supply the logout and login actions.
 */
package com.valrorio.app.component.lib.core.httpobserver

/**
 * 描述：需要登录的接口返回码为 100, 101
 */
abstract class ValrorioLoginHandler : LoginHandler{
    override fun loginCode(code: Int): Boolean {
        return code == 100 || code == 101
    }
}
