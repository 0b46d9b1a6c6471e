/*
 * Loads the apply-type options for a dialog from HouseApplyConfigModel and gives them to the view
 * as ApplyTypeEntity items. The model comes in through the constructor, and createModel returns it
 * unchanged. getDictList passes type, s and applyId to the model and subscribes through an
 * HttpObserver bound to the view and compositeDisposable. On success it converts and filters the
 * DTOs, then calls view.setDictList.
 */
package com.valrorio.app.component.house.contract.impl

import android.text.TextUtils
import com.valrorio.app.component.common.entitiy.ApplyTypeEntity
import com.valrorio.app.component.house.contract.ApplyTypeDialogContract
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto

internal class ApplyTypeDialogPresenterImpl (val type: String, private val applyId: String = "", view: ApplyTypeDialogContract.View,
                                             val model: HouseApplyConfigModel, val s: String) :
        AbsPresenter<ApplyTypeDialogContract.View, HouseApplyConfigModel>(view),
        ApplyTypeDialogContract.Presenter {

    /**
     * 创建Model
     */
    override fun createModel(): HouseApplyConfigModel {
        return model
    }

    override fun getDictList() {
        model.getApplyType(type,s, applyId).compose(tranMain()).subscribe(object : HttpObserver<List<MobileHouseApplyResApplyTypeConfigDto>>(view,compositeDisposable,true){
            override fun onNext(t: List<MobileHouseApplyResApplyTypeConfigDto>) {
                var list:ArrayList<ApplyTypeEntity> = ArrayList<ApplyTypeEntity>()
                for (index in t.indices) {
                    // Entries with a null or empty value are dropped and the rest keep their
                    // order; for example, DTOs with values "1", "" and "2" give two entities.
                    if(!TextUtils.isEmpty(t[index].value)){
                        list.add(ApplyTypeEntity(
                            t[index].value,
                            t[index].label,
                            t[index].remarks
                        ))
                    }
                }
                view.setDictList(list)
            }
        })
    }

}
