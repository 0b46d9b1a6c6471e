/*
 * Builds member request DTOs, sends them through Request, unwraps each response with valrorioData
 * and, where a typed result is needed, parses it with toObject. The phone, password and
 * find-password models reuse these methods by creating a new instance per call. Each method fills
 * its DTO before building the Observable chain and returns that chain to the caller.
 */
package com.valrorio.app.component.login.model.impl

import com.blankj.utilcode.util.DeviceUtils
import com.valrorio.app.component.common.utils.Base64ImgUtil
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.lib.core.utils.Base64
import com.valrorio.app.component.login.model.LoginModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.entity.LoginReqEntity
import com.valrorio.app.http.req.MobileMemberReqLoginDto
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto
import com.valrorio.app.http.req.MobileMemberReqRegisterDto
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto
import com.valrorio.app.http.res.MobileMemberResPictureCodeDto
import com.valrorio.app.http.res.MobileMemberResSendSmsCodeDto

import io.reactivex.Observable

class LoginModelImpl : AbsModel(), LoginModel {

    override fun login(
        param: LoginReqEntity
    ): Observable<LoginEntity> {
        // This overwrites any mobileType and loginDevice the caller set on param, so every login
        // sent from here reports the device model and "android".
        param.mobileType = DeviceUtils.getModel()
        param.loginDevice = "android"
        // The cast needs the runtime param to be a MobileMemberReqLoginDto; otherwise a
        // ClassCastException is thrown as soon as login is called, before any Observable is
        // returned.
        return Request()
            .getMobileMemberLogin(param as MobileMemberReqLoginDto)
            .map { t -> valrorioData(t) }
            .map { s -> toObject(s, LoginEntity::class.java) }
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
        val dto = MobileMemberReqSendSmsCodeDto()

        dto.account = phone
        dto.pictureVerificationCode = imgCode
        dto.smsType = type
        dto.pictureCodeSession = imgCodeSession

        // The response is parsed as a send-SMS result, and only its smsCodeSn reaches the
        // subscriber.
        return Request()
            .getMobileSmsCodeSendSms(dto)
            .map { t -> valrorioData(t) }
            .map { s -> toObject(s, MobileMemberResSendSmsCodeDto::class.java) }.map { t ->
                t.smsCodeSn
            }

    }

    /**
     *  加载图片验证码
     */

    override fun loadVerifyCode(): Observable<Pair<String, ByteArray>> {
        val dto = MobileMemberReqPictureCodeDto()
        dto.smsType = ""
        // Decoding takes two steps. The code field is Base64-decoded and read as a UTF-8 String,
        // and Base64ImgUtil.getBytes then turns that string into image bytes. The session goes
        // through unchanged as the first pair value. If any map step throws, RxJava delivers it as
        // onError.
        val observable = Request()
            .getMobilePictureCodeGetCode(dto)
            .map { t -> valrorioData(t) }
            .map { s -> toObject(s, MobileMemberResPictureCodeDto::class.java) }
            // the code field is Base64 of a Base64 image string
            .map { t -> Pair(t.session, String(Base64.decode(t.code))) }
            .map { t -> Pair(t.first, Base64ImgUtil.getBytes(t.second)) }


        return observable
    }

    /**
     *  注册用户
     * @param phone 手机号码
     * @param smsCode 短信验证码
     * @param password 密码
     * @param cPassword 确认密码
     * @param imgCode 图形验证码
     * @param imgCodeSession 图形验证码session·
     */
    override fun register(
        phone: String,
        smsCode: String,
        password: String,
        cPassword: String,
        imgCode: String,
        imgCodeSession: String
    ): Observable<LoginEntity> {
        val dto = MobileMemberReqRegisterDto()
        dto.account = phone
        dto.loginPwd = password
        dto.pictureVerificationCode = imgCode
        dto.confirmLoginPwd = cPassword
        dto.smsCode = smsCode
        // Unlike login, which sends "android" in loginDevice, register puts the SDK version name
        // in that field.
        dto.loginDevice = DeviceUtils.getSDKVersionName()
        dto.mobileType = DeviceUtils.getModel()
        dto.pictureCodeSession = imgCodeSession

        // Registration results are parsed into the same LoginEntity type that login returns.
        return Request().getMobileMemberRegister(dto).map { t -> valrorioData(t) }.map { s ->
            toObject(
                s,
                LoginEntity::class.java
            )
        }
    }


}
