/*
 * Fetches the two verification codes over the Request API. Each call builds a new Request and
 * passes the reply through valrorioData and toObject before taking its result. The SMS call yields
 * only the code serial from MobileMemberResSendSmsCodeDto, and the picture call yields image
 * bytes.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.common.utils.Base64ImgUtil
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.lib.core.utils.Base64
import com.valrorio.app.component.user.model.BankPhoneModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto
import com.valrorio.app.http.res.MobileMemberResPictureCodeDto
import com.valrorio.app.http.res.MobileMemberResSendSmsCodeDto

import io.reactivex.Observable

class BankPhoneModelImpl : AbsModel(), BankPhoneModel {

    /**
     * 获取短信验证码
     */
    override fun getSmsCode(param: MobileMemberReqSendSmsCodeDto): Observable<String> {
        return Request()
                .getMobileSmsCodeSendSms(param)
                .map { it -> valrorioData(it) }
                .map { it -> toObject(it, MobileMemberResSendSmsCodeDto::class.java) }
                .map { it -> it.getSmsCodeSn() }
    }

    /**
     * 获取图片验证码
     */
    override fun getVerifyImgCode(param: MobileMemberReqPictureCodeDto): Observable<ByteArray> {
        return Request()
                .getMobilePictureCodeGetCode(param)
                .map { it -> valrorioData(it) }
                .map { it -> toObject(it, MobileMemberResPictureCodeDto::class.java) }
                .map { it -> String(Base64.decode(it.code)) }
                .map { it -> Base64ImgUtil.getBytes(it) }
    }
}
