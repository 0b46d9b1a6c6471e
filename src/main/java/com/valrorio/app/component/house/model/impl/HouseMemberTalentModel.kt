/*
 * Declares a lookup of a member's talent level by idCard and idType, returning an Observable.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.http.res.MobileMemberResTalentLevelQueryDto

import io.reactivex.Observable

 interface HouseMemberTalentModel {
    fun getTalentLevel(idCard:String,idType:String): Observable<MobileMemberResTalentLevelQueryDto>
}
