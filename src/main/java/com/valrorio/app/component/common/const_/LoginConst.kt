/*
 * Holds the login component and index-action strings also found in LoginComponentConst.
 */
package com.valrorio.app.component.common.const_

class LoginConst {
    companion object {

        /**
         *登录 模块
         *
         */
        val COMPONENT_LOGIN="CompnentLogin"
        val ACTION_GET_IDNEX_LOGIN="getIndexLogin"

    }
}
