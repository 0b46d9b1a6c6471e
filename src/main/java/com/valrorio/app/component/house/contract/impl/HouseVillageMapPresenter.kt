/*
 * Loads the data for a village map screen and pushes each result to the view. Every method asks
 * the model for one stream, applies the base class's tranMain() transformer, and subscribes an
 * HttpObserver built from the view and compositeDisposable whose onNext forwards the value.
 * getVillageList chains two model calls, and getMapCenterPosition also records the camera pair it
 * receives. The three loads do not depend on each other.
 */
package com.valrorio.app.component.house.contract.impl

import com.valrorio.app.component.house.contract.HouseVillageMapContract
import com.valrorio.app.component.house.entity.VillageEntity
import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.valrorio.app.component.house.model.HouseVillageMapModel
import com.valrorio.app.component.house.model.impl.HouseVillageMapModelImpl
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import java.math.BigDecimal

class HouseVillageMapPresenter(val view: HouseVillageMapContract.View) :  AbsPresenter<HouseVillageMapContract.View,HouseVillageMapModel>(view),HouseVillageMapContract.Presenter{

    /**
     * Set only when a camera position arrives; as a lateinit property, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var position: Pair<BigDecimal, BigDecimal>

    override fun getHouseList(villageId: String) {
        model.getHouseList(villageId, 0, -1).compose(tranMain()).subscribe(object : HttpObserver<VillageHouseListEntity>(view, compositeDisposable, true){
            override fun onNext(t: VillageHouseListEntity) {
                view?.setHouseList(t)
            }
        })
    }

    override fun getVillageList() {
        // flatMap starts the village request only after getLocation emits, converting the two
        // BigDecimal parts of the pair to Double; each emitted location starts its own request.
        model.getLocation().flatMap { model.getVillages(it.first.toDouble(), it.second.toDouble(), 0)}.compose(tranMain()).subscribe(object : HttpObserver<List<VillageEntity>>(view, compositeDisposable, true){
            override fun onNext(t: List<VillageEntity>) {
                view.setVillageList(t)
            }
        })
    }

    override fun getMapCenterPosition() {
        model.getCameraPosition().compose(tranMain()).subscribe(object : HttpObserver<Pair<BigDecimal, BigDecimal>>(view, compositeDisposable, true){
            override fun onNext(t: Pair<BigDecimal, BigDecimal>) {
                position = t
                view.setCenterPosition(t.first.toDouble(), t.second.toDouble())
            }
        })
    }

    override fun createModel(): HouseVillageMapModel {
        return HouseVillageMapModelImpl()
    }
}
