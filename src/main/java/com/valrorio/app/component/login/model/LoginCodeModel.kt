/*
 * Declares the two verification steps used by the phone login, registration and password-reset
 * models. Each step returns an RxJava Observable.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface LoginCodeModel : BaseModel {
    /**
     * 加载验证码
     */
    fun loadVerifyCode(): Observable<Pair<String, ByteArray>>

    /**
     * 发送短信验证码
     */
    fun sendSms(phone: String, imgCode: String, imgCodeSession: String, type: String): Observable<String>
}
