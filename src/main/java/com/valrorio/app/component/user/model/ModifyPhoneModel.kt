/*
 * Contract for changing a phone number. loadVerifyCode emits a Pair of a String and image bytes.
 * sendSms and submit take a session string and picture code along with the phone values.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface ModifyPhoneModel :BaseModel{
    /**
    * 更换手机-获取验证码
    * */
    fun loadVerifyCode(): Observable<Pair<String, ByteArray>>

    /**
     * 更换手机-发送验证码
     * */
    fun sendSms(phone: String, pictureCode: String, session: String): Observable<String>

    /**
     * 更换手机-提交
     * */
    fun submit(
        oldPhone: String,
        newPhone: String,
        imgCode: String,
        imgSession: String,
        smsCode: String
    ): Observable<String>
}
