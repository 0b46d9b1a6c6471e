/*
 * Declares the password-reset call and inherits the image-code and SMS calls. Note that getFindPwd
 * takes confirmPwd before pwd.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface FindPwdModel : BaseModel, LoginCodeModel {
    fun getFindPwd(phone: String, confirmPwd: String, pwd: String, imgcode: String, imgSession: String, smscode: String): Observable<String>
}
