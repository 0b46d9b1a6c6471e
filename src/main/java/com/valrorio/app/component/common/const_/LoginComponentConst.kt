/*
 * Holds login component and action strings; COMPONENT_LOGIN and ACTION_GET_LOGIN_FRAGMENT equal
 * strings in LoginConst.
 */
package com.valrorio.app.component.common.const_

class LoginComponentConst {
    companion object {
        val COMPONENT_LOGIN="CompnentLogin"
        val ACTION_GET_LOGIN_INFO="getLoginInfo"
        val ACTION_LOGIN="ActionToLogin"
        val ACTION_GET_LOGIN_FRAGMENT="getIndexLogin"
    }
}
