/*
 * Loads the user's saved houses and removes a saved house through Request, keeping no state
 * between calls. Both methods send the caller's DTO unchanged and pass the reply through
 * valrorioData. The list call then converts it with toArray into
 * MobileMemberResHouseStoreUpListDto items, the type that CollectConversion.getHouseCollectData
 * accepts.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.model.HouseCollectModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto
import com.valrorio.app.http.req.MobileMemberReqHouseStoreUpListDto
import com.valrorio.app.http.res.MobileMemberResHouseStoreUpListDto

import io.reactivex.Observable

class HouseCollectModelImpl : AbsModel(), HouseCollectModel {
    override fun getHouseCollectList(param: MobileMemberReqHouseStoreUpListDto): Observable<List<MobileMemberResHouseStoreUpListDto>> {
        return Request()
                .getMobileStoreUpHouseList(param)
                .map { it -> valrorioData(it) }
                .map { it -> toArray(it, MobileMemberResHouseStoreUpListDto::class.java) }
    }

    /**
     * Returns the string that valrorioData extracts from the reply, without parsing it further.
     */
    override fun removeHosueCollectData(param: MobileMemberReqHouseCollectionRemoveDto): Observable<String> {
        return Request()
                .getMobileStoreUpHouseCollectionRemove(param)
                .map { it -> valrorioData(it) }
    }
}
