/*
 * Loads the areas a user may apply to and turns them into two parallel lists for the apply dialog.
 * The constructor fixes the apply type, talent type, talent level and join flag. getDictList sends
 * these to the area-list model and switches the result to the main thread. On success, the same
 * DTO list is converted twice: once into display entries for setDictList and once into
 * change-reason flags for setIsneedChangeReason. Both lists keep the DTO order, so index i in one
 * list matches index i in the other.
 */
package com.valrorio.app.component.house.contract.impl

import com.valrorio.app.component.common.entitiy.AreaEntity
import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.contract.ApplyDialogContract
import com.valrorio.app.component.house.entity.NeedChangeReason
import com.valrorio.app.component.house.model.HouseApplyConfigAreaListModel
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImplAreaList
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.res.MobileHouseApplyResAreaListDto

/**
 * 申请区域列表 P
 */
class ApplyAreaListPresenterImpl(
    private val applyTypeValue: String,
    private val talentType: String,
    private val talentLevel: String,
    private val isJoin: String,
    view: ApplyDialogContract.View
) : AbsPresenter<ApplyDialogContract.View, HouseApplyConfigAreaListModel>(view),

    ApplyDialogContract.Presenter {

    /**
     * Each presenter builds its own area-list model and takes no model from outside.
     */
    override fun createModel(): HouseApplyConfigAreaListModel = HouseApplyConfigModelImplAreaList()

    override fun getDictList() {
        // The four constructor values are passed in this fixed order on every call, so repeated
        // calls run the same query.
        model.getAreaList(applyTypeValue, talentType, talentLevel, isJoin)
            .compose(tranMain())
            .subscribe(object : HttpObserver<List<MobileHouseApplyResAreaListDto>>(view, compositeDisposable, true) {
                override fun onNext(t: List<MobileHouseApplyResAreaListDto>) {
                    // The display list has to go out first. The change-reason list that follows
                    // lines up with it by position and value.
                    this@ApplyAreaListPresenterImpl.view.setDictList(assemblyDictList(t))
                    this@ApplyAreaListPresenterImpl.view.setIsneedChangeReason(isneedChangeReason(t))
                }
            })
    }

    /**
     * 转换数据，组装字典实体
     */
    fun assemblyDictList(
        dtos: List<MobileHouseApplyResAreaListDto>
    ): MutableList<DictEntity> {
        // Each DTO becomes one AreaEntity. Its display text puts the remaining-count description
        // after the label, so label "North" with "3 left" shows as "North(3 left)". The plain
        // label is kept separately, and canSelect is passed as its string form. An empty input
        // gives an empty list.
        val list: MutableList<DictEntity> = mutableListOf()
        if (dtos.isNotEmpty()) {
            for (index in dtos.indices) {
                list.add(
                    AreaEntity(
                        dtos[index].value,
                        dtos[index].label + "(" + dtos[index].remainderCountDesc + ")" ,
                        dtos[index].label.toString(),
                        dtos[index].needChangeReason,
                        dtos[index].canSelect.toString(),
                        null
                    )
                )
            }
        }
        return list
    }

    /**
     * 转换数据，组装是否需要变更原因实体
     */
    fun isneedChangeReason(
        dtos: List<MobileHouseApplyResAreaListDto>
    ): MutableList<NeedChangeReason> {
        // Each DTO yields one pair of its needChangeReason and value. The value lets a selected
        // entry be matched back to its flag, and an empty input gives an empty list.
        val list: MutableList<NeedChangeReason> = mutableListOf()
        if (dtos.isNotEmpty()) {
            for (index in dtos.indices) {
                list.add(
                    NeedChangeReason(
                        dtos[index].needChangeReason,
                        dtos[index].value
                    )
                )
            }
        }
        return list
    }

}
