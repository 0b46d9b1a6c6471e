/*
 * Implements ApplyModel over the HTTP layer. A fresh Request or RequestBusiness object is created
 * for each call, and the Observable it returns is mapped. There are three exceptions to the shared
 * parse pipeline. checkCanApply stops after unwrapping, previewApply hands the whole call to a
 * different model class, and addUserOperation sends a hand-built JSON body and returns the raw
 * response.
 */
package com.valrorio.app.component.applyutil.model.impl

import com.google.gson.JsonObject
import com.valrorio.app.component.applyutil.model.ApplyModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.api.RequestBusiness
import com.valrorio.app.http.req.MobileConfigReqInfoDto
import com.valrorio.app.http.req.MobileHouseFutureHouseReqListDto
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPreviewDto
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
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Most calls follow the same pipeline: build the request, unwrap the payload with valrorioData,
 * then parse it with toObject for one item or toArray for a list.
 */
class ApplyModelImpl : AbsModel(), ApplyModel {
    /**
     * The type and value arguments are copied into the request DTO unchanged, so the server
     * chooses which dictionary entries come back.
     */
    override fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto> {
        var config = MobileConfigReqInfoDto()
        config.type = type
        config.value = value
        return Request().getMobileConfigDictInfo(config)
                .map { s -> valrorioData(s) }
                .map { s -> toObject(s, CommonConfigResDictListDto::class.java) }
    }

    //住房申请 校验是否可以申请
    override fun checkCanApply(): Observable<String> {
        // There is no toObject step here, so subscribers get the unwrapped payload as plain text.
        return Request().getMobileHouseApplyCheckCanApply()
                .map { s -> valrorioData(s) }
    }
    override fun talentPreviewAppley(isFilingApply: String): Observable<MobileMatterResTalentIdentificationPreviewDto> {
        // isFilingApply is passed through as a string and is not checked here.
        var matterReqTalentIdentificationPreviewDto= MobileMatterReqTalentIdentificationPreviewDto()
        matterReqTalentIdentificationPreviewDto.isFilingApply=isFilingApply
        return Request().getMobileMatterTalentIdentificationPreview(matterReqTalentIdentificationPreviewDto)
                .map { s -> valrorioData(s) }
                .map { s -> toObject(s,MobileMatterResTalentIdentificationPreviewDto::class.java) }
    }
    override fun previewApply(): Observable<MobileHouseApplyResPreviewDto> {
        // This delegates to the other ApplyModelImpl in com.valrorio.app.model.impl, passing two
        // empty strings.
        return com.valrorio.app.model.impl.ApplyModelImpl().previewApply("","")
    }
    //人才认定申请 校验是否可以提交
    override fun isApply(param: MobileMatterReqCheckCanApplyInfoDto): Observable<MobileMatterResTalentIdentificationCanApplyDto> {
        // The caller's DTO is sent as given, and the response is parsed into the can-apply result.
        return Request().getMobileMatterTalentIdentificationCheckCanApply(param)
                .map { s -> valrorioData(s) }
                .map { s -> toObject(s,MobileMatterResTalentIdentificationCanApplyDto::class.java) }
    }

    //租房补贴预览
    override fun subsidiesPreviewAppley(): Observable<MobileMatterResRentalSubsidyPreviewDto> {
        return Request().getMobileMatterRentalSubsidyInfoPreview()
                .map { s -> valrorioData(s) }
                .map { s -> toObject(s,MobileMatterResRentalSubsidyPreviewDto::class.java) }
    }

    //人才安居 未来住房列表
    override fun futureHouseList(size: Int, start: Int, filterFinished: String): Observable<MutableList<MobileHouseFutureHouseResListDto>> {
        // The paging numbers are sent as strings. For example, size 10 and start 20 become "10"
        // and "20", and toArray turns the returned payload into one DTO per house.
        var matteReq= MobileHouseFutureHouseReqListDto()
        matteReq.size=size.toString()
        matteReq.start=start.toString()
        matteReq.filterFinished=filterFinished
        return Request().getFutureHouseList(matteReq)
                .map { s -> valrorioData(s) }
                .map { s -> toArray(s,MobileHouseFutureHouseResListDto::class.java) }
    }

    //获取申报人员信息
    override fun getTalentInfo(): Observable<MobileMatterResCredentialsInfoDto> {
        // The response is parsed into one credentials DTO for the person applying.
        return Request().getMobileMatterTalentIdentificationCheckCredentialsInfo()
                .map { s -> valrorioData(s) }
                .map { s -> toObject(s,MobileMatterResCredentialsInfoDto::class.java) }
    }
    //生活补贴预览
    override fun getAllowanceInfo(): Observable<MobileMatterResLifeAllowancePreviewDto> {
        return Request().getMobileMatterLifeAllowancePreview()
                .map { s -> valrorioData(s) }
                .map { s -> toObject(s,MobileMatterResLifeAllowancePreviewDto::class.java) }
    }
    //获取未读信息数量
    override fun getMeaggesNumber(): Observable<List<MessageResInfoUnreadCountDto>> {
        // toArray returns a list, because the unread counts arrive as several entries.
        return Request().getMobileMessageUnreadCount()
                .map { s -> valrorioData(s) }
                .map { s -> toArray(s,MessageResInfoUnreadCountDto::class.java) }
    }

    /**
     * A call without itemId gets -1000 from the interface default. Only that exact value leaves
     * the field out. For example, addUserOperation("view") sends {"operation":"view"}, while
     * itemId 0 or 5 is sent as given, such as {"operation":"view","itemId":5}.
     */
    override fun addUserOperation(operation:String,itemId:Int):Observable<String>{
        var json= JsonObject()
        json.addProperty("operation",operation)
        if(itemId!=-1000){
            json.addProperty("itemId",itemId)
        }
        // The body is sent as raw UTF-8 JSON. The response string is passed on unchanged, without
        // valrorioData unwrapping.
        return RequestBusiness().addUserOperation(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString()))
                .map{s->s}
    }
}
