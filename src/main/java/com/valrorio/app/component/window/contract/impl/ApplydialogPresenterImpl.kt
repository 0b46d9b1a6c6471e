/*
 * Loads the dictionary options for an apply dialog and hands the non-empty ones to the view. Which
 * model call is used depends on type and applyId.
 */
package com.valrorio.app.component.window.contract.impl

import android.text.TextUtils
import com.valrorio.app.component.common.entitiy.ApplyTypeEntity
import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.component.window.contract.ApplydialogContract
import com.valrorio.app.component.window.model.HouseapplyConfigModel
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto

/**
 * createModel returns the injected model instead of building one.
 */
class ApplydialogPresenterImpl(val type:String,private val applyId:String="",view: ApplydialogContract.View,private val model: HouseapplyConfigModel, val s: String):AbsPresenter<ApplydialogContract.View, HouseapplyConfigModel>(view), ApplydialogContract.Presenter{
    override fun createModel(): HouseapplyConfigModel =model

    override fun getDictList(){
        // Only a non-empty applyId together with type "applyType" takes the apply-type path. The
        // default "" applyId always falls through to getConfig.
        if (!applyId.isNullOrEmpty()&&type.equals("applyType")){
            model.getApplyType(type,s,applyId).compose(tranMain())
                    .subscribe(object: HttpObserver<List<MobileHouseApplyResApplyTypeConfigDto>>(getView(),getCompositeDisposable(),true){
                        override fun onNext(t: List<MobileHouseApplyResApplyTypeConfigDto>) {
                            val result = ArrayList<ApplyTypeEntity>()
                            for (i in t.indices) {
                                // TextUtils.isEmpty treats null and "" alike, so for values ["1",
                                // "", null] only the first entry survives.
                                if (!TextUtils.isEmpty(t[i].value)) {
                                    result.add(ApplyTypeEntity(t[i].value,t[i].label,t[i].remarks))
                                }
                            }
                            // Passing ApplyTypeEntity items where the view expects
                            // List<DictEntity> compiles only because ApplyTypeEntity is a
                            // DictEntity subtype.
                            getView().setDictList(result)
                        }

                    })
        }else{
            model.getConfig(type,s).compose(tranMain())
                    .subscribe(object: HttpObserver<List<DictEntity>>(getView(),getCompositeDisposable(),true){
                        override fun onNext(t: List<DictEntity>) {
                            val result = ArrayList<DictEntity>()
                            for (i in t.indices) {
                                // The config entries are kept as is, and any without a value are
                                // dropped.
                                if (!TextUtils.isEmpty(t[i].value)) {
                                    result.add(t[i])
                                }
                            }
                            getView().setDictList(result)
                        }

                    })
        }

    }
}
