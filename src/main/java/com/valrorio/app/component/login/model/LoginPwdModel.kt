/*
 * Declares account-password login and WeChat login, both emitting a LoginEntity. Unlike the phone
 * models, it has no verification-code calls.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.LoginEntity
import io.reactivex.Observable

interface LoginPwdModel : BaseModel {
    /**
     * 登录
     */
    fun login(account: String, pwd: String, type: String): Observable<LoginEntity>

    /**
     * 微信登录
     */
    fun wxLogin(nickName: String, unionId: String): Observable<LoginEntity>
}
