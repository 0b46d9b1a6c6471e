/*
 * Holds a process-wide loading handler and to-login handler, both initially null.
 */
package com.valrorio.app.module.framework

import com.valrorio.app.module.framework.loading.ILoading

object AppConfig {
    var iLoading: ILoading? = null
    var iToLogin: IToLogin? = null
}
