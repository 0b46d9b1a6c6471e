/*
 * Password recovery model that builds the retrieve-password request itself and hands picture-code
 * loading and SMS sending to a new LoginModelImpl on each call. No state is kept between calls.
 * The session from the pair returned by loadVerifyCode is passed in by the caller as
 * imgCodeSession to the other two methods.
 */
package com.valrorio.app.component.login.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.login.model.FindPwdModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberReqretrievePwdDto

import io.reactivex.Observable

class FindPwdModelImpl : AbsModel(), FindPwdModel {

    override fun sendSms(phone: String, imgCode: String, imgCodeSession: String,type: String): Observable<String> {
        // The type argument is ignored, and the SMS is always requested with type "retrievepwd".
        return LoginModelImpl().sendSms(phone,imgCode,imgCodeSession,"retrievepwd")
    }

    override fun loadVerifyCode(): Observable<Pair<String, ByteArray>> {
        return LoginModelImpl().loadVerifyCode()
    }

    override fun getFindPwd(
        phone: String,
        confirmPwd: String,
        pwd: String,
        imgcode: String,
        imgSession: String,
        smscode: String
    ): Observable<String> {
        // Both passwords go to the server as given and are not compared here. The result stays the
        // string from valrorioData and is not parsed.
        val dto = MobileMemberReqretrievePwdDto()
        dto.account = phone
        dto.confirmLoginPwd = confirmPwd
        dto.loginPwd = pwd
        dto.pictureVerificationCode = imgcode
        dto.pictureCodeSession = imgSession
        dto.smsCode = smscode
        return Request().getMobileMemberRetrievePwd(dto).map { t -> valrorioData(t) }
    }


}
