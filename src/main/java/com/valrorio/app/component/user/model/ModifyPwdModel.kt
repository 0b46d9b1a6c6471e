package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

/**
* @describe 忘记密码&修改密码
* */
interface ModifyPwdModel :BaseModel{
    /**
     * 更换密码-获取验证码
     * */
    fun loadVerifyCode(): Observable<Pair<String, ByteArray>>

    /**
     * 更换密码-获取短信验证码
     * */
    fun sendSms(phone: String, pictureCode: String, session: String): Observable<String>

    /**
     * 更换密码-提交
     * */
    fun submit(
        phone: String,
        confirmLoginPwd: String,
        loginPwd: String,
        oldPwd: String,
        imgCode: String,
        imgSession: String,
        smsCode: String
    ): Observable<String>
}
