/*
 * Edits and reads the current member profile through Request, passing each response through
 * valrorioData and then toObject. Both results are decoded into LoginEntity, whereas
 * UserIndexModelImpl decodes the same getMobileMemberInfo call into MobileMemberResInfoDto; the
 * conversion runs only once the returned Observable is subscribed.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.model.UserInfoModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.req.MobileMemberReqEditDto

import io.reactivex.Observable

class UserInfoImpl : AbsModel(), UserInfoModel {

    override fun changedUserInfo(param: MobileMemberReqEditDto): Observable<LoginEntity> {
        return Request().getMobileMemberEdit(param).map {
            this.valrorioData(it)
        }.map {
            this.toObject(it, LoginEntity::class.java)
        }
    }

    override fun getUserInfo(): Observable<LoginEntity> {
        return Request().getMobileMemberInfo().map {
            this.valrorioData(it)
        }.map {
            this.toObject(it, LoginEntity::class.java)
        }
    }
}
