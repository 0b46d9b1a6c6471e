/*
 * Contract for the user index screen's data: user info, a homepage list, problems, service time
 * and phone, unread message counts, and a dictionary entry selected by type and value.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.component.user.entity.ProblemEntity
import com.valrorio.app.http.res.CommonConfigResDictListDto
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto
import com.valrorio.app.http.res.MobileAppHomepageResListDto
import com.valrorio.app.http.res.MobileMemberResInfoDto
import io.reactivex.Observable

/**
 * getProblemList takes no paging values, unlike NormalProblemModel's list. getMeaggesNumber emits
 * a list of counts, not a single number.
 */
interface UserIndexModel :BaseModel{
    /**
    * 获取用户信息
    * */
    fun getUserInfo(): Observable<MobileMemberResInfoDto>
    /**
     * 获取用户列表
     * */
    fun getUserList(): Observable<List<MobileAppHomepageResListDto>>
    /**
     * 获取常见问题
     * */
    fun getProblemList(): Observable<List<ProblemEntity>>
    /**
    * 获取服务时间
    * */
    fun getServiceTime(): Observable<String>
    /**
    * 获取客服电话
    * */
    fun getServicePhone(): Observable<String>

    /**
    * 获取消息未读数量
    * */
    fun getMeaggesNumber():Observable<List<MessageResInfoUnreadCountDto>>

    /**
     * 获取办事手册
     * */
    fun getApplyManual(
        type: String,
        value: String
    ): Observable<CommonConfigResDictListDto>
}
