/*
 * Declares two Observable lookups that return strings: the customer service phone and the service
 * time.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel

import io.reactivex.Observable

interface HouseApplySuccessModel :BaseModel{

    // 获取客服电话
    fun getCustomPhone(): Observable<String>

    //获取服务时间
    fun getServiceTime(): Observable<String>
}
