/*
 * Declares registration, login with a request object, and the verification calls, all as RxJava
 * Observables.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.entity.LoginReqEntity
import io.reactivex.Observable

interface LoginModel : BaseModel {
    fun register(phone: String, smsCode: String, password: String, cPassword: String, imgCode: String, imgCodeSession: String): Observable<LoginEntity>

    /**
     * 登录
     */
    fun login(param: LoginReqEntity): Observable<LoginEntity>

    /**
     * 加载验证码
     */
    fun loadVerifyCode(): Observable<Pair<String, ByteArray>>

    /**
     * 发送短信验证码
     */
    fun sendSms(phone: String, imgCode: String, imgCodeSession: String, type: String): Observable<String>
}
