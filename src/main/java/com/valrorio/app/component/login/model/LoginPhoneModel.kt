/*
 * Declares SMS-code login on top of the inherited image-code and SMS calls.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.LoginEntity
import io.reactivex.Observable

interface LoginPhoneModel : BaseModel, LoginCodeModel {
    /**
     * 登录
     */
    fun login(phone: String, smsCode: String, smsId: String): Observable<LoginEntity>

    /**
     * 登录
     */
    fun login(phone: String, smsCode: String, smsId: String, imgCode: String, imgCodeSession: String): Observable<LoginEntity>
}
