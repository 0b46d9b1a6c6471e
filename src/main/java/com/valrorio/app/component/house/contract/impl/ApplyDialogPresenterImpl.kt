/*
 * Loads the choices for one dictionary-backed dialog field and hands them to the view. The model
 * is supplied from outside and returned from createModel. getDictList picks one of two requests.
 * If type is "applyType" and applyId is non-empty, it fetches apply-type configs and maps each
 * into an ApplyTypeEntity that keeps its remarks. Otherwise it fetches a plain config list for
 * type. Both paths drop entries with an empty value before calling setDictList on the main thread.
 */
package com.valrorio.app.component.house.contract.impl

import android.text.TextUtils
import com.valrorio.app.component.common.entitiy.ApplyTypeEntity
import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.house.contract.ApplyDialogContract
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.res.MobileHouseApplyResApplyTypeConfigDto

/**
 * Applytype P
 */
class ApplyDialogPresenterImpl(
    val type: String,
    private val applyId: String = "",
    view: ApplyDialogContract.View,
    val model: HouseApplyConfigModel,
    val s: String
) : AbsPresenter<ApplyDialogContract.View, HouseApplyConfigModel>(view),
    ApplyDialogContract.Presenter {

    /**
     * The injected model is returned here, so callers decide which model implementation backs the
     * dialog.
     */
    override fun createModel(): HouseApplyConfigModel = model

    override fun getDictList() {
        // Both conditions must hold for the apply-type request. An "applyType" field with an empty
        // applyId falls through to the generic getConfig call.
        if (!TextUtils.isEmpty(applyId) && type.equals("applyType")) {
            model.getApplyType(type, s, applyId)
                .compose(tranMain())
                .subscribe(object : HttpObserver<List<MobileHouseApplyResApplyTypeConfigDto>>(
                    view,
                    compositeDisposable,
                    true
                ) {
                    override fun onNext(t: List<MobileHouseApplyResApplyTypeConfigDto>) {
                        var list = mutableListOf<ApplyTypeEntity>()
                        // Entries with an empty value are skipped, so the list shown can be
                        // shorter than the response. Label and remarks are copied unchanged.
                        for (i in 0..t.size - 1) {
                            if (!TextUtils.isEmpty(t[i].value)) {
                                list.add(
                                    ApplyTypeEntity(
                                        t[i].value,
                                        t[i].label,
                                        t[i].remarks
                                    )
                                )
                            }
                        }
                        this@ApplyDialogPresenterImpl.view.setDictList(list as MutableList<DictEntity>)
                    }
                })
        } else {

            // s is forwarded with the field type to select the config set.
            model.getConfig(type, s)
                .compose(tranMain())
                .subscribe(object : HttpObserver<List<DictEntity>>(view, compositeDisposable, true) {
                    override fun onNext(t: List<DictEntity>) {

                        var list = mutableListOf<DictEntity>()

                        // Only the "highestEducation" field filters out an extra code. Any other
                        // type keeps every entry that has a value.
                        if (type.equals("highestEducation")) {


                            for (i in 0..t.size - 1) {
                                // For values ["1", "3", "", "4"], this keeps "1" and "4": "3" is
                                // excluded for this field, and the empty value is excluded
                                // everywhere.
                                if (!TextUtils.isEmpty(t[i].value) && t[i].value != "3") {

                                    list.add(
                                        t[i]

                                    )
                                }
                            }

                            this@ApplyDialogPresenterImpl.view.setDictList(list)
                        } else {

                            // Only entries with an empty value are dropped here, and the server
                            // order is kept.
                            for (i in 0..t.size - 1) {
                                if (!TextUtils.isEmpty(t[i].value)) {

                                    list.add(
                                        t[i]

                                    )
                                }
                            }

                            this@ApplyDialogPresenterImpl.view.setDictList(list)
                        }
                    }
                })
        }
    }

}
