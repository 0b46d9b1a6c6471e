/*
 * Contract for a model that fetches a picture verification code as raw bytes and requests an SMS
 * code from request DTOs, each returned as an RxJava Observable.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto
import io.reactivex.Observable

interface BankPhoneModel :BaseModel{
    /**
    * 获取图片验证码
    * */
    fun getVerifyImgCode(param: MobileMemberReqPictureCodeDto): Observable<ByteArray>
    /**
     * 获取短信验证码
     * */
    fun getSmsCode(param: MobileMemberReqSendSmsCodeDto): Observable<String>
}
