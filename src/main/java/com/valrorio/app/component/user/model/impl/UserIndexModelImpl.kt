/*
 * Supplies user index data as Rx streams: unread message counts, an apply manual config entry, the
 * user's app list, help problems, member info and service contact details. The Request-based
 * methods build a new Request per call, pass its response through valrorioData and then through
 * toArray or toObject with the target DTO class; these mapping steps run only once the caller
 * subscribes. Problem articles come from the held CmsModel. Service phone and time are handed over
 * unchanged from the held GlobalConfigModel.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.entity.ProblemEntity
import com.valrorio.app.component.user.model.UserIndexModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileConfigReqInfoDto
import com.valrorio.app.http.res.CommonConfigResDictListDto
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto
import com.valrorio.app.http.res.MobileAppHomepageResListDto
import com.valrorio.app.http.res.MobileMemberResInfoDto
import com.valrorio.app.model.CmsModel
import com.valrorio.app.model.GlobalConfigModel
import com.valrorio.app.model.impl.CmsModelImpl
import com.valrorio.app.model.impl.GlobalConfigModelImpl

import io.reactivex.Observable

class UserIndexModelImpl : AbsModel(), UserIndexModel {

    /**
     * Both helper models are created once per instance and reused by getProblemList,
     * getServicePhone and getServiceTime.
     */
    val cmsModel: CmsModel = CmsModelImpl()
    val configMode: GlobalConfigModel = GlobalConfigModelImpl()

    override fun getMeaggesNumber(): Observable<List<MessageResInfoUnreadCountDto>> {
        return Request().getMobileMessageUnreadCount().map {
            this.valrorioData(it)
        }.map {
            this.toArray(it, MessageResInfoUnreadCountDto::class.java)
        }
    }

    /**
     * 获取申请说明（审核手册等configId）
     * @param type
     * @param value
     */
    override fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto> {
        // Only type and value are set on the request; every other field keeps the default of
        // MobileConfigReqInfoDto.
        var params = MobileConfigReqInfoDto()

        params.type = type
        params.value = value

        return Request().getMobileConfigDictInfo(params).map {
            this.valrorioData(it)
        }.map {
            this.toObject(it, CommonConfigResDictListDto::class.java)
        }
    }

    override fun getUserList(): Observable<List<MobileAppHomepageResListDto>> {
        return Request().getMobileAppInfoMineList().map {
            this.valrorioData(it)
        }.map {
            this.toArray(it, MobileAppHomepageResListDto::class.java)
        }
    }

    /**
     * 常见帮助列表数据
     */
    override fun getProblemList(): Observable<List<ProblemEntity>> {
        return cmsModel.getArticleList("problem", 0, 2).map {
            // Each article in the CMS list becomes a ProblemEntity that carries only its title,
            // stored as name, and its articleId.
            this.tranArray(it) { i ->
                ProblemEntity().apply {
                    this.name = i.title
                    this.articleId = i.articleId
                }
            }
        }


    }

    override fun getUserInfo(): Observable<MobileMemberResInfoDto> {
        return Request().getMobileMemberInfo().map {
            this.valrorioData(it)
        }.map {
            this.toObject(it, MobileMemberResInfoDto::class.java)
        }
    }

    override fun getServicePhone(): Observable<String> {
        return configMode.getServicePhone()
    }

    override fun getServiceTime(): Observable<String> {
        return configMode.getServiceTime()
    }
}
