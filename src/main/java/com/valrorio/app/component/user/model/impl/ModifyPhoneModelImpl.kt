/*
 * Drives a phone-number change through three server calls that share state passed in by the
 * caller. loadVerifyCode returns a session with the picture-code bytes, sendSms sends that session
 * and the typed picture code to request an SMS code, and submit sends both numbers with the
 * picture code, session and SMS code. Each call builds a request DTO, sends it through a new
 * Request and passes the reply through valrorioData first. Both code requests carry smsType
 * "changephone".
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.common.utils.Base64ImgUtil
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.lib.core.utils.Base64
import com.valrorio.app.component.user.model.ModifyPhoneModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberReqChangePhoneDto
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto
import com.valrorio.app.http.res.MobileMemberResPictureCodeDto
import com.valrorio.app.http.res.MobileMemberResSendSmsCodeDto
import io.reactivex.Observable

class ModifyPhoneModelImpl: AbsModel(), ModifyPhoneModel {

    override fun loadVerifyCode(): Observable<Pair<String, ByteArray>> {
        val param = MobileMemberReqPictureCodeDto()
        param.smsType = "changephone"
        // The code field arrives Base64-encoded: it is decoded to a String, then
        // Base64ImgUtil.getBytes turns that String into the bytes paired with the session.
        return Request().getMobilePictureCodeGetCode(param)
                .map{ valrorioData(it) }
                .map { toObject(it, MobileMemberResPictureCodeDto::class.java) }
                .map { Pair(it.session, String(Base64.decode(it.code))) }
                .map { Pair(it.first, Base64ImgUtil.getBytes(it.second)) }
    }

    override fun sendSms(phone: String, pictureCode: String, session: String): Observable<String> {

        val param = MobileMemberReqSendSmsCodeDto()
        param.account = phone
        param.pictureVerificationCode = pictureCode
        param.pictureCodeSession = session
        param.smsType = "changephone"

        // Only smsCodeSn from the parsed reply is emitted.
        return Request().getMobileSmsCodeSendSms(param)
                .map{ valrorioData(it) }
                .map { toObject(it, MobileMemberResSendSmsCodeDto::class.java) }
                .map { it.smsCodeSn }
    }

    override fun submit(oldPhone: String, newPhone: String, imgCode: String, imgSession: String, smsCode: String): Observable<String> {

        val param = MobileMemberReqChangePhoneDto()
        // account holds the new number and oldAccount holds the current one.
        param.account = newPhone
        param.oldAccount = oldPhone
        param.pictureVerificationCode = imgCode
        param.pictureCodeSession = imgSession
        param.smsCode = smsCode
        // The unwrapped reply is emitted as is, with no parsing into a DTO.
        return Request().getMobileMemberChangePhone(param)
                .map{ valrorioData(it) }
    }
}
