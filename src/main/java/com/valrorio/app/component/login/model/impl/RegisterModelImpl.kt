/*
 * Supplies the data for the registration screen. The protocol article is fetched over the network
 * and turned into a typed response object. The image code, SMS code and registration calls are
 * each passed on to a new LoginModelImpl created for that call. Every method returns an RxJava
 * Observable.
 */
package com.valrorio.app.component.login.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.login.model.RegisterModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.req.CmsReqArticleInfoDto
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto

import io.reactivex.Observable

import kotlin.Pair

class RegisterModelImpl: AbsModel(), RegisterModel {
    /**
     * 检查协议
     */
     override fun checkProtocal(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto> {
        // Only parentCode of the incoming request is used. It becomes the queryCode of a fresh
        // CmsReqArticleInfoDto, and the other fields of param are ignored.
        return Request().getMobileCmsArticleInfo(CmsReqArticleInfoDto().apply { queryCode = param.parentCode })
                .map {
                    // toObject below takes whatever valrorioData returns, so these two maps must
                    // stay in this order.
                    valrorioData(it)
                }.map {
                    // Converts the value returned by valrorioData into MobileCmsArticleResInfoDto,
                    // so subscribers receive the typed article.
                    toObject(it, MobileCmsArticleResInfoDto::class.java)
                }
    }

    /**
     * 加载图片验证码
     */
    override fun loadVerifyCode(): Observable<Pair<String, ByteArray>> =
            LoginModelImpl().loadVerifyCode()


    /**
     * 获取短信验证码
     */
    override fun sendSms(phone: String, imgCode: String, imgCodeSession: String, type: String): Observable<String> =
            LoginModelImpl().sendSms(phone, imgCode, imgCodeSession, type)


    /**
     * 注册
     */
    override fun register(phone: String, smsCode: String, pwd: String, confirmPwd: String, imgCode: String, imgCodeSession: String): Observable<LoginEntity> =
            LoginModelImpl().register(phone, smsCode, pwd, confirmPwd, imgCode, imgCodeSession)
}
