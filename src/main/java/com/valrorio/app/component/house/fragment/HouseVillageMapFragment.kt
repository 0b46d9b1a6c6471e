/*
 * Shows villages as markers on a Tencent map and opens a bottom sheet of a village's houses when
 * its marker is tapped. Once the activity is created, it finds the embedded SupportMapFragment and
 * then asks the presenter for the map centre and the village list. The presenter answers through
 * setCenterPosition, setVillageList and setHouseList. A marker click uses the marker's title as
 * the village id, so each marker must carry that id in its title. mapFragment is assigned before
 * the presenter is asked for anything, because every callback reads it.
 */
package com.valrorio.app.component.house.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.valrorio.app.component.common.view.ContetnWithoutFragment
import com.valrorio.app.component.house.R
import com.valrorio.app.component.house.activity.HouseDetailActivity
import com.valrorio.app.component.house.activity.HouseVillageActivity
import com.valrorio.app.component.house.adpter.HomeVillageRentAdp
import com.valrorio.app.component.house.contract.HouseVillageMapContract
import com.valrorio.app.component.house.contract.impl.HouseVillageMapPresenter
import com.valrorio.app.component.house.entity.VillageEntity
import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class HouseVillageMapFragment : ContetnWithoutFragment<HouseVillageMapContract.Presenter>(), HouseVillageMapContract.View {

    /**
     * Assigned in onActivityCreated, and reading it earlier throws because it is lateinit.
     */
    private lateinit var mapFragment:SupportMapFragment

    companion object {
        fun newInstance(): HouseVillageMapFragment {
            return HouseVillageMapFragment()
        }
    }

    override fun createPresenter(): HouseVillageMapContract.Presenter {
        return HouseVillageMapPresenter(this)
    }

    override fun setPresenter(p: HouseVillageMapContract.Presenter) {
    }

    override fun setData() {
    }

    override fun setEvent() {
    }

    override fun createBaseView(): View {
        val view = View.inflate(getHoldingActivity() as Context, R.layout.house_village_map_fragment, null)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Found by id through fragmentManager, and the cast throws if nothing with that id is
        // found there.
        mapFragment = fragmentManager?.findFragmentById(R.id.house_tencent_map_fragment) as SupportMapFragment
        mPresenter.getMapCenterPosition()

        mPresenter.getVillageList()

        mapFragment.map.setOnMarkerClickListener { marker ->
            val villageId = marker.title
            mPresenter.getHouseList(villageId)
            // Returning true reports the marker click as handled.
            true
        }

    }

    override fun setView(view: View) {
    }


    override fun setCenterPosition(latitude: Double, longitude: Double) {
        // Only strictly positive coordinates move the camera, so 0,0 or any point south of the
        // equator or west of Greenwich leaves the view unchanged. For example, 31.2, 121.5 moves
        // the camera there at zoom 12 with no tilt or rotation.
        if (latitude>0 && longitude>0) {
            mapFragment.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(latitude, longitude), 12.0f, 0f, 0f)))
        }
    }

    override fun setVillageList(villages: List<VillageEntity>) {
        villages.forEach {
            // A village whose marker options come back null gets no marker.
            val markerOptions = VillageMarker(it, holdingActivity).createMarker()
            markerOptions?.let {
                mapFragment.map.addMarker(markerOptions)
            }
        }
    }

    override fun setHouseList(houseListEntity:VillageHouseListEntity) {
            // A new sheet is built on each call, filled from the response and then shown. Its
            // title opens the village page by villageId, and each item opens the house detail page
            // by that item's id.
            val houseList = HouseVillageHouseListFragment()
            houseList.villageName = houseListEntity.villageName
            houseList.houseCountDesc = houseListEntity.countDesc
            houseList.houseList = houseListEntity.houseList
            houseList.titleClickListener = View.OnClickListener {
                HouseVillageActivity.start(getHoldingActivity(), houseListEntity.villageId)
            }
            houseList.itemClickListener = HomeVillageRentAdp.ItemClickListener {
                HouseDetailActivity.start(getHoldingActivity(), it.id)
            }
            houseList.show(fragmentManager, "")
    }
}
