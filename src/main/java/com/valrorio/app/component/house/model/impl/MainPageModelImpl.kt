/*
 * Builds request objects for the home page screens, sends them through Request or RequestBusiness,
 * and turns each reply into typed objects by chaining valrorioData with toObject or toArray from
 * AbsModel. Each method creates a new Request for its call and returns the resulting Observable to
 * the caller. A few methods hand the work to other model classes instead: recommended houses go to
 * the RecommendHouseModel held in a field, the apply preview goes to a new ApplyModelImpl, and
 * future houses go to a new HouseFutureHouseModelImpl. That field is the only state the methods
 * share, and no method depends on another being called first.
 */
package com.valrorio.app.component.house.model.impl

import com.google.gson.JsonObject
import com.valrorio.app.component.house.model.MainPageModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.api.RequestBusiness
import com.valrorio.app.http.req.AdReqSenseForPositionListDto
import com.valrorio.app.http.req.CmsReqArticleListDto
import com.valrorio.app.http.req.ConfigReqDictListDto
import com.valrorio.app.http.req.MobileAdReqPageDto
import com.valrorio.app.http.req.MobileAppHomepageReqListDto
import com.valrorio.app.http.req.MobileConfigReqInfoDto
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPreviewDto
import com.valrorio.app.http.res.CmsResArticleListDto
import com.valrorio.app.http.res.CommonConfigResDictListDto
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto
import com.valrorio.app.http.res.MobileAdResPageDto
import com.valrorio.app.http.res.MobileAppHomepageResListDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto
import com.valrorio.app.model.RecommendHouseModel
import com.valrorio.app.model.impl.ApplyModelImpl
import com.valrorio.app.model.impl.RecommendHouseModelImpl
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Implements MainPageModel on top of AbsModel, whose valrorioData, toObject, toArray and tranArray
 * helpers are used by most of the mapping chains below.
 */
class MainPageModelImpl : AbsModel(), MainPageModel {
    // 申请流程
    override fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto> {
        // Both type and value go into the config request unchanged, and the reply is passed
        // through valrorioData and then parsed by toObject into a single
        // CommonConfigResDictListDto.
        val param = MobileConfigReqInfoDto()
        param.type = type
        param.value = value
        return Request().getMobileConfigDictInfo(param)
            .map { valrorioData(it) }
            .map { toObject(it, CommonConfigResDictListDto::class.java) }
    }

    // 主页列表
    override fun getHomeList(size: String, start: String): Observable<List<MobileAppHomepageResListDto>>{
        // size and start arrive as strings and are copied as given, so the caller does any paging
        // arithmetic, and the reply is read as a list by toArray.
        val param = MobileAppHomepageReqListDto()
        param.size = size
        param.start = start
        return Request().getHomepageList(param)
                .map { valrorioData(it) }
            .map { toArray(it, MobileAppHomepageResListDto::class.java) }
    }

    //行为追踪
    override fun addUserOperation(operation: String, itemId: Int): Observable<String> {
        // The body is built by hand as JSON, so operation "share" with itemId 12 gives
        // {"operation":"share","itemId":12}, while itemId -1000 leaves the itemId key out
        // entirely.
        val jsonObject = JsonObject()
        jsonObject.addProperty("operation", operation)
        // -1000 means no item is attached to the operation
        if (itemId!=-1000)
            jsonObject.addProperty("itemId", itemId)
        // This call goes through RequestBusiness rather than Request and takes a raw RequestBody
        // with a JSON media type. The trailing map returns each item unchanged, so the String
        // result skips valrorioData.
        return RequestBusiness()
                .addUserOperation(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                jsonObject.toString()
                        )
                )
                .map { it }

    }

    // 咨讯列表
    override fun getCmsArticleList(typeCode: String, start: Int, size: Int): Observable<List<CmsResArticleListDto>> {
        // Sorts on createTime in DESC order, which puts the newest articles first.
        return getCmsArticleList(typeCode,start,size,"createTime","DESC")

    }

    // 咨讯列表带排序
    override fun getCmsArticleList(typeCode: String, start: Int, size: Int,sortField:String,sortType:String): Observable<List<CmsResArticleListDto>> {
        // The paging numbers are turned into strings for the DTO, and state is fixed to normal, so
        // this method never asks for articles in any other state.
        val param = CmsReqArticleListDto()
        param.typeCode = typeCode
        param.size = size.toString()
        param.start = start.toString()
        param.sortField = sortField
        param.sortType = sortType
        param.state = "normal"
        return Request().getMobileCmsArticleList(param)
                .map { valrorioData(it) }
                .map { toArray(it, CmsResArticleListDto::class.java) }
    }

    // 广告
    override fun getAdsData(param: MobileAdReqPageDto): Observable<List<MobileAdResPageDto>> {
        // Only position, start and size are copied from the page DTO into the ad-sense request,
        // and no other field of param is carried over.
        val requestParam = AdReqSenseForPositionListDto()
        requestParam.position = param.position
        requestParam.start = param.start
        requestParam.size = param.size
        return Request().getMobileAdSenseList(requestParam)
                .map { valrorioData(it) }
                .map { toArray(it, MobileAdResPageDto::class.java) }
    }

    override fun getRecommondData(): Observable<List<MobileHouseResHouseListDto>>{
        // The result comes from the delegate as is, with no valrorioData or toArray step here.
        return recommendHouseModel.getRecommendHouse()
    }

    // 摇号申请 + 获取预估信息
    override fun previewApply(): Observable<MobileHouseApplyResPreviewDto> {
        // Creates a new ApplyModelImpl on each call and passes empty strings for both of its
        // arguments.
        return ApplyModelImpl().previewApply("","")
    }

    /**
     * The reply goes through valrorioData only, with no toObject step, so the caller receives its
     * String form directly.
     */
    override fun checkCanApply(): Observable<String> = Request().getMobileHouseApplyCheckCanApply().map { valrorioData(it) }

    /**
     * Asks the config dictionary for the jobFairConfig type alone, then parses the reply into a
     * list with toArray.
     */
    override fun jobFair(): Observable<List<ConfigResDictListDto>> = Request().getMobileConfigDictList(ConfigReqDictListDto().also {
        it.typeList = mutableListOf("jobFairConfig")
    }).map { valrorioData(it) }.map { toArray(it, ConfigResDictListDto::class.java) }.map {
        // The lambda given to tranArray returns its argument as is.
        tranArray(it) {
            it
        }
    }

    // 高层次人才 + 获取预估信息
    override fun talentPreviewAppley(isFilingApply: String): Observable<MobileMatterResTalentIdentificationPreviewDto> {
        // isFilingApply is passed through as a string, and the reply is parsed into one preview
        // object.
        val param = MobileMatterReqTalentIdentificationPreviewDto()
        param.isFilingApply = isFilingApply
        return  Request().getMobileMatterTalentIdentificationPreview(param).map { valrorioData(it) }.map { toObject(it,MobileMatterResTalentIdentificationPreviewDto::class.java) }
    }

    // 是否可申请 高等人才
    override fun isApply(param: MobileMatterReqCheckCanApplyInfoDto): Observable<MobileMatterResTalentIdentificationCanApplyDto> {
        // The caller builds the check request, and this method only sends it and parses the answer
        // into a MobileMatterResTalentIdentificationCanApplyDto.
        return  Request().getMobileMatterTalentIdentificationCheckCanApply(param).map { valrorioData(it) }.map { toObject(it,MobileMatterResTalentIdentificationCanApplyDto::class.java) }
    }

    // 租房补贴 + 获取预估信息
    override fun subsidiesPreviewAppley(): Observable<MobileMatterResRentalSubsidyPreviewDto>{
        // Sends no request parameters, and the rental subsidy preview is parsed as a single
        // object.
        return Request().getMobileMatterRentalSubsidyInfoPreview().map { valrorioData(it) }.map { toObject(it,MobileMatterResRentalSubsidyPreviewDto::class.java) }
    }

    // 未来房源
    override fun futureHouseList(size: Int, start: Int, filterFinished: String): Observable<List<MobileHouseFutureHouseResListDto>> = HouseFutureHouseModelImpl().futureHouseList(size, start, filterFinished)

    // 人才信息
    override fun getTalentInfo(): Observable<MobileMatterResCredentialsInfoDto> {
        // Sends no parameters, and the credentials reply is parsed as one object, as in the
        // preview calls above.
        return  Request().getMobileMatterTalentIdentificationCheckCredentialsInfo().map { valrorioData(it) }.map { toObject(it,MobileMatterResCredentialsInfoDto::class.java) }
    }

    // 人才生活补贴
    override fun getAllowanceInfo(): Observable<MobileMatterResLifeAllowancePreviewDto>{
        return  Request().getMobileMatterLifeAllowancePreview().map { valrorioData(it) }.map { toObject(it, MobileMatterResLifeAllowancePreviewDto::class.java) }
    }

    // 获取消息数量
    override fun getMeaggesNumber(): Observable<List<MessageResInfoUnreadCountDto>>{
        // The unread counts come back as a list, so they are read by toArray rather than toObject.
        return Request().getMobileMessageUnreadCount().map { valrorioData(it) }.map { toArray(it,MessageResInfoUnreadCountDto::class.java) }
    }

    /**
     * Kotlin runs this initializer during construction even though it is declared last, so the
     * field is already set before getRecommondData can use it.
     */
    private var recommendHouseModel: RecommendHouseModel = RecommendHouseModelImpl()
}
