/*
 * Contract for a model that pages a problem list by start and size and fetches the service phone
 * as a String, both as Observables.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.component.user.entity.ProblemEntity
import io.reactivex.Observable

interface NormalProblemModel : BaseModel{
    /**
    * 获取常见问题
    * */
    fun getNormalProblemList(start: Int, size: Int): Observable<List<ProblemEntity>>
    /**
     * 获取客服电话
     * */
    fun getServicePhone(): Observable<String>
}
