/*
 * Contract for a model that loads the user as a LoginEntity and edits it through an edit DTO,
 * emitting the updated LoginEntity.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.req.MobileMemberReqEditDto
import io.reactivex.Observable

interface UserInfoModel :BaseModel{
    /**
    * 获取用户信息
    * */
    fun getUserInfo(): Observable<LoginEntity>
    /**
    * 修改用户信息
    * */
    fun changedUserInfo(param: MobileMemberReqEditDto):Observable<LoginEntity>
}
