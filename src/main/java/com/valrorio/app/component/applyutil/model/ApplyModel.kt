/*
 * Declares the data operations behind the talent, housing and subsidy application screens. Each
 * one returns an RxJava Observable, so no request is made until a caller subscribes. Callers
 * depend only on this interface and the DTO types it names. The one default, itemId = -1000 on
 * addUserOperation, acts as the signal for "no item".
 */
package com.valrorio.app.component.applyutil.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto
import com.valrorio.app.http.res.CommonConfigResDictListDto
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto
import io.reactivex.Observable

/**
 * Extends BaseModel, so it fits the MVP model layer, and ApplyModelImpl supplies the network
 * calls.
 */
interface  ApplyModel: BaseModel {

    //获取人才申请办事指南信息，根据类型获取指定的数据
    fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto>

    //住房申请 校验是否可以申请
    fun checkCanApply(): Observable<String>

    //人才认定申请预览
    fun talentPreviewAppley(isFilingApply: String): Observable<MobileMatterResTalentIdentificationPreviewDto>

    //住房申请预览
    fun previewApply(): Observable<MobileHouseApplyResPreviewDto>

    //人才认定申请 校验是否可以提交
    fun isApply(param: MobileMatterReqCheckCanApplyInfoDto): Observable<MobileMatterResTalentIdentificationCanApplyDto>

    //租房补贴预览
    fun subsidiesPreviewAppley(): Observable<MobileMatterResRentalSubsidyPreviewDto>

    //人才安居 未来住房列表
    fun futureHouseList(size: Int, start: Int, filterFinished: String): Observable<MutableList<MobileHouseFutureHouseResListDto>>

    //获取申报人员信息
    fun getTalentInfo(): Observable<MobileMatterResCredentialsInfoDto>

    //生活补贴预览
    fun getAllowanceInfo(): Observable<MobileMatterResLifeAllowancePreviewDto>

    //获取未读信息数量
    fun getMeaggesNumber(): Observable<List<MessageResInfoUnreadCountDto>>

    //记录用户操作，itemId 为 -1000 时不传
    fun addUserOperation(operation:String,itemId:Int=-1000):Observable<String>
}
