/*
 * Drives a password change with the same three-step flow as the phone change, using smsType
 * "editpwd" for the picture-code and SMS requests. loadVerifyCode yields a session and
 * picture-code bytes. sendSms needs that session and the typed picture code to request an SMS
 * code. submit then sends the old password, the new password twice, the picture code, the session
 * and the SMS code. Every reply passes through valrorioData before any mapping.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.common.utils.Base64ImgUtil
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.lib.core.utils.Base64
import com.valrorio.app.component.user.model.ModifyPwdModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberReqEditPwdDto
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto
import com.valrorio.app.http.res.MobileMemberResPictureCodeDto
import com.valrorio.app.http.res.MobileMemberResSendSmsCodeDto
import io.reactivex.Observable

class ModifyPwdModelImpl : AbsModel(), ModifyPwdModel {

    override fun loadVerifyCode(): Observable<Pair<String, ByteArray>> {
        val param = MobileMemberReqPictureCodeDto()
        param.smsType = "editpwd"
        // The code field is Base64-decoded to a String, and Base64ImgUtil.getBytes then turns that
        // String into the returned bytes.
        return Request().getMobilePictureCodeGetCode(param)
                .map { valrorioData(it) }
                .map { toObject(it, MobileMemberResPictureCodeDto::class.java) }
                .map { Pair(it.session, String(Base64.decode(it.code))) }
                .map { Pair(it.first, Base64ImgUtil.getBytes(it.second)) }
    }

    override fun sendSms(phone: String, pictureCode: String, session: String): Observable<String> {

        val param = MobileMemberReqSendSmsCodeDto()
        param.account = phone
        param.pictureVerificationCode = pictureCode
        param.pictureCodeSession = session
        param.smsType = "editpwd"

        // Emits only smsCodeSn from the parsed reply.
        return Request().getMobileSmsCodeSendSms(param)
                .map{ valrorioData(it) }
                .map { toObject(it, MobileMemberResSendSmsCodeDto::class.java) }
                .map { it.smsCodeSn }
    }

    override fun submit(phone: String, confirmLoginPwd: String, loginPwd: String, oldPwd: String, imgCode: String, imgSession: String, smsCode: String): Observable<String> {

        // Both loginPwd and confirmLoginPwd are sent as given, with no equality check here.
        val param = MobileMemberReqEditPwdDto()
        param.account = phone
        param.confirmLoginPwd = confirmLoginPwd
        param.loginPwd = loginPwd
        param.oldPwd = oldPwd
        param.pictureVerificationCode = imgCode
        param.pictureCodeSession = imgSession
        param.smsCode = smsCode

        // Emits the unwrapped reply without further parsing.
        return Request().getMobileMemberEditPwd(param)
                .map{ valrorioData(it) }
    }

}
