/*
 * Implements the house-apply configuration model for the network layer. Each method builds a
 * request DTO, sends it through a fresh Request instance, and transforms the reply in ordered map
 * stages: valrorioData first, then toArray into the response DTO class. No state is kept between
 * calls.
 */
package com.valrorio.app.component.window.model.impl

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.window.model.HouseapplyConfigModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MatterConfigReqDictListDto
import com.valrorio.app.http.req.MobileHouseApplyReqApplyTypeConfigDto
import com.valrorio.app.http.res.MatterConfigResDictListDto
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import io.reactivex.Observable

class HouseapplyDictImpl : AbsModel(), HouseapplyConfigModel {

    /**
     * 获取网络配置
     */
    override fun getConfig(type: String, extra: String): Observable<List<DictEntity>> {
        // The request asks for a single dictionary type, wrapped in a one-element list because
        // typeList holds a list.
        val build = MatterConfigReqDictListDto().apply {
            typeList = mutableListOf(type)
        }
        // After toArray yields MatterConfigResDictListDto items, tranArray turns each one into a
        // DictEntity built from its value and label, in that order.
        return Request().getMobileMatterConfigDictList(build)
                .map { valrorioData(it) }
                .map { toArray(it, MatterConfigResDictListDto::class.java) }
                .map { tranArray(it) { DictEntity(it.value, it.label)} }
    }

    /**
     * 网上申请类型
     */
    override fun getApplyType(type: String, extra: String, applyId:String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>> {
        val build = MobileHouseApplyReqApplyTypeConfigDto().apply {
            this.applyId = applyId
        }
        // Uses the same first two stages as getConfig but stops at the typed DTO list, so callers
        // receive MobileHouseApplyResApplyTypeConfigDto objects rather than DictEntity.
        return Request().getMobileHouseApplyApplyType(build)
                .map { valrorioData(it) }
                .map { toArray(it, MobileHouseApplyResApplyTypeConfigDto::class.java) }

    }
}
