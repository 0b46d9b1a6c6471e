/*
 * Supplies the option lists for a house application. getApplyType sends only applyId, ignoring
 * type and s, and parses the unwrapped reply into a list of MobileHouseApplyResApplyTypeConfigDto.
 * getConfig reads a dictionary through DictModelImpl and turns each entry into a DictEntity. For
 * the applyType dictionary it blanks out either the renewal or the non-renewal entries, depending
 * on s.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseApplyReqApplyTypeConfigDto
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto
import com.valrorio.app.model.impl.DictModelImpl
import io.reactivex.Observable

class HouseApplyConfigModelImpl : AbsModel(), HouseApplyConfigModel {

    override fun getApplyType(type: String, s: String, applyId: String): Observable<List<MobileHouseApplyResApplyTypeConfigDto>> {
        val dto = MobileHouseApplyReqApplyTypeConfigDto()
        dto.applyId = applyId

        return Request().getMobileHouseApplyApplyType(dto)
                .map { this.valrorioData(it) }
                .map { this.toArray(it, MobileHouseApplyResApplyTypeConfigDto::class.java) }
    }

    override fun getConfig(type: String, s: String): Observable<List<DictEntity>> {

        // takeLast(1) keeps only the final emission of getDict. If getDict emits twice, only the
        // second list is mapped, and nothing reaches the caller until getDict completes.
        return DictModelImpl().getDict(type).takeLast(1)
                .map {
                    this.tranArray(it) {
                        // 续签请求
                        if (type == "applyType" && s == "relet") {
                            if (it.descriptions.equals("relet")) {
                                DictEntity(it.value, it.label)
                            } else {
                                DictEntity("", "")
                            }
                        } else
                        // 申请请求
                        if (type == "applyType" && s == "apply") {
                            // When s is "apply", the test is reversed: renewal entries are blanked
                            // and all others are kept.
                            if (!it.descriptions.equals("relet")) {
                                DictEntity(it.value, it.label)
                            } else {
                                DictEntity("", "")
                            }
                        } else {
                            // Any other type, or any other s with applyType, maps every entry
                            // without filtering.
                            DictEntity(it.value, it.label)
                        }

                    }
                }


    }

}
