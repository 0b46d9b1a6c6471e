/*
 * Shop salesman login that builds a salesman DTO, sends it through Request, unwraps the response
 * with valrorioData and parses it into a SalesmanLoginEntity. It uses its own DTO with client and
 * verification fields and sets no device model, unlike the member logins.
 */
package com.valrorio.app.component.login.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.login.model.LoginShopModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.SalesmanLoginEntity
import com.valrorio.app.http.req.MobileOrgShopReqSalesmanLoginDto

import io.reactivex.Observable

class LoginShopImpl : AbsModel(), LoginShopModel {


    /**
     *  店铺登录
     * @param account 账号
     * @param password 密码
     * @param verifyCode 验证码
     * @param verifyCodeSession 验证码session
     */
    override fun login(
        account: String,
        password: String,
        verifyCode: String,
        verifyCodeSession: String
    ): Observable<SalesmanLoginEntity> {
        // Inside apply, the unqualified names resolve to the method parameters, so "this." is what
        // makes each left side a DTO field. client is always "android".
        val dto = MobileOrgShopReqSalesmanLoginDto().apply {
            this.account = account
            this.password = password
            this.client = "android"
            this.verificationCode = verifyCode
            this.verificationSession = verifyCodeSession
        }
        return Request().getMobileShopOrgSalesmanLogin(dto).map { t -> valrorioData(t) }.map { s ->
            toObject(s, SalesmanLoginEntity::class.java)
        }
    }


}
