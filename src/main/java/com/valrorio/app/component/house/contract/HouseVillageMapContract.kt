/*
 * Links the area map view to its presenter. Each presenter request has a matching view setter: the
 * village list, the houses of one village chosen by villageId, and a map centre given as latitude
 * and longitude.
 */
package com.valrorio.app.component.house.contract

import com.valrorio.app.component.house.entity.VillageEntity
import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView

/**
 * 合约类：区域地图
 */
interface HouseVillageMapContract {

    interface View : BaseView<Presenter> {

        fun setVillageList(villages: List<VillageEntity>)
        fun setHouseList(houseListEntity: VillageHouseListEntity)
        fun setCenterPosition(lat:Double,lng:Double)
    }

    interface Presenter: BasePresenter {

        fun getVillageList()
        fun getHouseList(villageId: String)
        fun getMapCenterPosition()
    }
}
