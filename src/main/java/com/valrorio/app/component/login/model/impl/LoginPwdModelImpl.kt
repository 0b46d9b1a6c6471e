/*
 * Password and WeChat login model. Password login is passed to LoginModelImpl.login, which sets
 * the device fields. WeChat login builds a third-party DTO itself and parses the unwrapped
 * response into a LoginEntity in the same way.
 */
package com.valrorio.app.component.login.model.impl

import com.blankj.utilcode.util.DeviceUtils
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.login.model.LoginPwdModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.entity.LoginReqEntity
import com.valrorio.app.http.req.MobileMemberReqThirdLoginDto

import io.reactivex.Observable

class LoginPwdModelImpl : AbsModel(), LoginPwdModel {
    /**
     *  帐号登陆
     * @param account 手机号码
     * @param pwd 密码
     * @param type 登陆类型
     */
    override fun login(
        account: String,
        pwd: String,
        type: String
    ): Observable<LoginEntity> {
        val entity=LoginReqEntity()
        entity.account=account
        entity.loginPwd=pwd
        // type is sent as given, whereas the SMS login fixes it to "smslogin".
        entity.type=type
        return LoginModelImpl().login(entity)
    }

    override fun wxLogin(nickName: String, unionId: String): Observable<LoginEntity> {
        val dto = MobileMemberReqThirdLoginDto()
        // The device fields follow register: the SDK version name goes in loginDevice and the
        // device model in mobileType.
        dto.loginDevice = DeviceUtils.getSDKVersionName()
        dto.mobileType = DeviceUtils.getModel()
        dto.nickName = nickName
        dto.type = "wechatLogin"
        dto.unionId = unionId
        return Request().getMobileMemberThirdThirdLogin(dto).map { t -> valrorioData(t) }.map { s ->
            toObject(s, LoginEntity::class.java)
        }
    }


}
