/*
 * Declares one login call that takes an image verification code and its session. It emits a
 * SalesmanLoginEntity rather than a LoginEntity.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.SalesmanLoginEntity
import io.reactivex.Observable

interface LoginShopModel : BaseModel {
    fun login(account: String, password: String, verifyCode: String, verifyCodeSession: String): Observable<SalesmanLoginEntity>
}
