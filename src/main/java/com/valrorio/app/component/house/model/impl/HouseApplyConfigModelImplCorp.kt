/*
 * A HouseApplyConfigModel whose getConfig returns companies instead of dictionary entries, in the
 * same DictEntity form, so callers of the interface handle both alike. getApplyType is the same as
 * in HouseApplyConfigModelImpl: only applyId is sent and the reply is parsed into apply-type DTOs.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseApplyReqApplyTypeConfigDto
import com.valrorio.app.http.req.OrgReqUnitListDto
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import com.valrorio.app.http.res.OrgResUnitListDto
import io.reactivex.Observable

class HouseApplyConfigModelImplCorp : AbsModel(), HouseApplyConfigModel {

    override fun getApplyType(type: String, s: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>> {
        val dto = MobileHouseApplyReqApplyTypeConfigDto()
        dto.applyId = applyId

        return Request().getMobileHouseApplyApplyType(dto)
                .map { this.valrorioData(it) }
                .map { this.toArray(it, MobileHouseApplyResApplyTypeConfigDto::class.java) }
    }

    /**
     * type and s are ignored here, so every call asks for the same unit list.
     */
    override fun getConfig(type: String, s: String): Observable<List<DictEntity>> {

        // 获取单位
        val orgReqUnitListDto = OrgReqUnitListDto()
        // The unit type is fixed to "corp", so only company units are requested.
        orgReqUnitListDto.unitType = "corp"

        return Request().getMobileOrgUnitList(orgReqUnitListDto)
                .map { valrorioData(it) }
                .map { toArray(it, OrgResUnitListDto::class.java) }
                .map {
                    this.tranArray(it) {
                        // unitId becomes the entry value and name its label, in the same
                        // value-then-label order used for dictionary entries.
                        DictEntity(it.unitId, it.name)
                    }
                }



    }

}
