/*
 * Declares registration and the protocol article request, alongside the inherited image-code and
 * SMS calls, all as RxJava Observables.
 */
package com.valrorio.app.component.login.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.req.MobileCmsArticleReqInfoDto
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto
import io.reactivex.Observable

interface RegisterModel : BaseModel, LoginCodeModel {
    /**
     * Here pwd comes before confirmPwd, the reverse of the order in FindPwdModel.getFindPwd.
     */
    fun register(phone: String, smsCode: String, pwd: String, confirmPwd: String, imgCode: String, imgCodeSession: String): Observable<LoginEntity>

    fun checkProtocal(param: MobileCmsArticleReqInfoDto): Observable<MobileCmsArticleResInfoDto>
}
