/*
 * SMS login model that fills a LoginReqEntity with type "smslogin" and passes it to
 * LoginModelImpl.login, which adds the device fields, sends the request and parses a LoginEntity.
 * Picture-code loading and SMS sending are also handed to a new LoginModelImpl on each call.
 */
package com.valrorio.app.component.login.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.login.model.LoginPhoneModel
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.entity.LoginReqEntity

import io.reactivex.Observable

class LoginPhoneModelImpl : AbsModel(), LoginPhoneModel {

    override fun loadVerifyCode(): Observable<Pair<String, ByteArray>> {
        return LoginModelImpl().loadVerifyCode()
    }

    /**
     *  短信登陆
     * @param phone 手机号码
     * @param smsCode 短信验证码
     * @param smsId  smsId
     */
    override fun login(
        phone: String,
        smsCode: String,
        smsId: String,
        imgCode: String,
        imgCodeSession: String
    ): Observable<LoginEntity> {
        // smsId is not used here. Only the account, the SMS code and the picture-code fields are
        // set.
        val entity = LoginReqEntity()
        entity.account=phone
        entity.smsCode=smsCode
        entity.type="smslogin"
        entity.pictureCodeSession=imgCodeSession
        entity.pictureVerificationCode=imgCode
        return LoginModelImpl().login(entity)
    }

    /**
     *  短信登陆
     * @param phone 手机号码
     * @param smsCode 短信验证码
     * @param smsId  smsId
     */
    override fun login(phone: String, smsCode: String, smsId: String): Observable<LoginEntity> {
        // Same as the five-argument login but without the picture-code fields, so those keep
        // whatever LoginReqEntity holds by default. smsId is again unused.
        val entity = LoginReqEntity()
        entity.account=phone
        entity.smsCode=smsCode
        entity.type="smslogin"
        return LoginModelImpl().login(entity)
    }

    /**
     *  发送验证码
     * @param phone 手机号码
     * @param imgCode 图形验证码
     * @param imgCodeSession 图形验证码session
     * @param type 发送类型
     */
    override fun sendSms(
        phone: String,
        imgCode: String,
        imgCodeSession: String,
        type: String
    ): Observable<String> {
        // The type argument is ignored, and the SMS is always requested with type "login".
        return LoginModelImpl().sendSms(phone,imgCode,imgCodeSession,"login")
    }


}
