/*
 * Data source contract for the shop order list, queried with the same type id, start, size and
 * completion arguments as the user order list.
 */
package com.valrorio.app.component.found.model

import com.valrorio.app.component.found.entity.FoundShopOrderEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface FoundShopOrderListModel : BaseModel {

    /**
     * 订单列表
     */
    fun getOrderList(typeId: String, start: Int, size: Int, isComplete: Boolean): Observable<List<FoundShopOrderEntity>>

}
