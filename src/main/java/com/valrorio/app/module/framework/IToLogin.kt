/*
 * Single-callback contract for sending the user to login, held by AppConfig.
 */
package com.valrorio.app.module.framework

interface IToLogin {
    fun onToLogin()
}
