/*
 * Lets the user pick one dictionary entry from a wheel dialog and writes its label into the given
 * TextView. On first use, showDialog asks a lazily built presenter for the list. setDictList
 * caches that list and builds the dialog. Later calls reuse both. Loading, toast and login calls
 * go to the host BaseUI through a weak reference.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.house.contract.ApplyDialogContract
import com.valrorio.app.component.house.contract.impl.ApplyDialogPresenterImpl
import com.valrorio.app.component.house.entity.NeedChangeReason
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.house.model.impl.HouseApplyDictImpl
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

class ApplyTalentDialog(dictType: String = "",
                            showView: TextView,
                            private val baseUIReference: WeakReference<BaseUI>,
                            private val fm: FragmentManager,
                            private val s: String = "",
                            model: HouseApplyConfigModel = HouseApplyDictImpl()) : ApplyDialogContract.View {
    private val type = dictType
    val tv = showView
    private val mode = model

    /**
     * Created on first access, so no presenter exists until showDialog needs data or onDestroy
     * runs. Its second argument is always an empty string.
     */
    private val presenter by lazy {
        ApplyDialogPresenterImpl(type, "", this, mode,s)
    }

    private var dataList:List<DictEntity>? = null
    private var selectEntity:DictEntity? = null
    private var dialog: SingleWheelDialogHelper<DictEntity>? = null
    var listener:DictSelectListener1? = null


    val selectedEntity:DictEntity?
        get() = selectEntity



    /**
     * Uses the cached list when there is one. Otherwise the list comes back through setDictList,
     * which opens the dialog itself.
     */
    fun showDialog(){
        if (dataList != null)
            createDialog()
        else
            presenter.getDictList()
    }

    fun createDialog(){
        // Items and callbacks are fixed when the dialog is first built. A list delivered after
        // that does not reach the existing dialog until onDestroy clears it.
        if (dialog == null) {
            dialog = SingleWheelDialogHelper(fm)
            dialog!!.setDataList(dataList)
            dialog!!.setTextGetter2 { it.label }
            // On a pick, the entry is kept for selectedEntity, its text is shown in tv, and then
            // the external listener is told, in that order.
            dialog!!.setListener { index, text, data ->
                selectEntity = data
                tv.text = text
                listener?.onSelect(data)
            }
            // 默认选中与当前文本一致的项
            dialog!!.setDefaultSelect(dataList?.firstOrNull { it.label == tv.text })
        }
        dialog!!.show()
    }

    /**
     * Clearing dataList and dialog makes the next showDialog fetch the list again and build a
     * fresh dialog.
     */
    fun onDestroy(){
        presenter.detach()
        dialog = null
        dataList = null
        selectEntity = null
    }


    override fun setPresenter(p: ApplyDialogContract.Presenter) {

    }

    override fun setIsneedChangeReason(list: List<NeedChangeReason>) {

    }

    override fun setDictList(list: List<DictEntity>) {
        dataList = list
        createDialog()
    }

    override fun dismissLoadingDialog() {
        // If the host has already been collected, the call is silently skipped.
        baseUIReference.get()?.dismissLoadingDialog()
    }

    override fun showLoading() {
        baseUIReference.get()?.showLoading()
    }

    override fun showToast(p0: String?) {
        baseUIReference.get()?.showToast(p0)
    }

    override fun onToLogin() {
        baseUIReference.get()?.onToLogin()
    }

    override fun dismissLoading() {
        baseUIReference.get()?.dismissLoading()
    }

    override fun showLoadingDialog() {
        baseUIReference.get()?.showLoadingDialog()
    }

}
