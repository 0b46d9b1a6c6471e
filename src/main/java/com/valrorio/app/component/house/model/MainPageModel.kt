/*
 * Declares the home-page data calls: ads, recommended houses, home list entries, CMS articles,
 * upcoming houses, application previews for several allowance and subsidy schemes, talent checks,
 * unread message counts and user operation logging. Every method returns an RxJava Observable,
 * mostly of a response dto or a list of them.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.req.MobileAdReqPageDto
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto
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
import io.reactivex.Observable

interface MainPageModel : BaseModel {
    fun getAdsData(param: MobileAdReqPageDto): Observable<List<MobileAdResPageDto>>

    fun getRecommondData(): Observable<List<MobileHouseResHouseListDto>>

    /**
     * Unlike most other paged calls, size comes before start here and both are Strings, so
     * arguments are easy to swap.
     */
    fun getHomeList(size: String, start: String): Observable<List<MobileAppHomepageResListDto>>

    /**
     * A call with only these three arguments binds to this overload, since Kotlin prefers the
     * candidate that needs no default values.
     */
    fun getCmsArticleList(typeCode: String, start: Int, size: Int): Observable<List<CmsResArticleListDto>>

    /**
     * Sorting defaults to create_time DESC, and an implementation cannot redeclare these defaults
     * because Kotlin allows them only on the interface declaration.
     */
    fun getCmsArticleList(typeCode: String, start: Int, size: Int,
                          sortField: String="create_time", sortType: String = "DESC"): Observable<List<CmsResArticleListDto>>


    /**
     * Takes size before start as Int, and takes filterFinished as a String rather than a Boolean.
     */
    fun futureHouseList(size: Int, start: Int,filterFinished: String): Observable<List<MobileHouseFutureHouseResListDto>>

    fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto>

    fun getAllowanceInfo(): Observable<MobileMatterResLifeAllowancePreviewDto>

    // 租房补贴信息
    fun subsidiesPreviewAppley(): Observable<MobileMatterResRentalSubsidyPreviewDto>

    // 长租公寓
    fun previewApply(): Observable<MobileHouseApplyResPreviewDto>

    fun getTalentInfo(): Observable<MobileMatterResCredentialsInfoDto>

    fun jobFair(): Observable<List<ConfigResDictListDto>>

    fun getMeaggesNumber(): Observable<List<MessageResInfoUnreadCountDto>>

    /**
     * isFilingApply is passed as a String rather than a Boolean, and its accepted values are left
     * to the implementation.
     */
    fun talentPreviewAppley(isFilingApply: String): Observable<MobileMatterResTalentIdentificationPreviewDto>

    /**
     * 判断用户是否可以申请
     */
    fun checkCanApply(): Observable<String>

    fun isApply(
        param: MobileMatterReqCheckCanApplyInfoDto
    ): Observable<MobileMatterResTalentIdentificationCanApplyDto>


    fun addUserOperation(operation: String, itemId: Int): Observable<String>
}
