/*
 * Serves the user's saved-village list and removal of a saved village, each call building a fresh
 * Request. Both methods pass the raw response through valrorioData; the list call then uses
 * toArray to turn that result into a typed list of MobileMemberResVillageStoreUpListDto.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.model.VillageCollecModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto
import com.valrorio.app.http.req.MobileMemberReqVillageStoreUpListDto
import com.valrorio.app.http.res.MobileMemberResVillageStoreUpListDto
import io.reactivex.Observable

class VillageCollectImpl:AbsModel(),VillageCollecModel{
    override fun getVillageCollectList(param: MobileMemberReqVillageStoreUpListDto): Observable<List<MobileMemberResVillageStoreUpListDto>> {
        // The two maps run in order: valrorioData first takes the payload out of the response,
        // then toArray turns it into MobileMemberResVillageStoreUpListDto items.
        return Request().getMobileStoreUpVillageList(param).map { valrorioData(it) }.map { toArray(it,MobileMemberResVillageStoreUpListDto::class.java) }
    }

    override fun removeVillageCollectData(param: MobileMemberReqHouseVillageRemoveDto): Observable<String> {
        return Request().getMobileStoreUpHouseVillageRemove(param).map { valrorioData(it) }
    }

}
