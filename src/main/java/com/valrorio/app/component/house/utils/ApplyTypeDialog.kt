/*
 * Picks one application type from a wheel dialog and shows its label in tv. On first use,
 * showDialog asks a lazily built presenter for the list. setDictList caches that list and opens
 * the dialog, and later showDialog calls reuse the cached dialog. The presenter also receives
 * applyId, and the helper is created with type and an empty string.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.house.contract.ApplyTypeDialogContract
import com.valrorio.app.component.house.contract.impl.ApplyTypeDialogPresenterImpl
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImpl
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

/**
 * 申请类型选择弹窗
 */
class ApplyTypeDialog(
    private val type: String = "",
    private val applyId:String = "",
    val tv: TextView,
    private val baseUIReference: WeakReference<BaseUI>,
    private val fm: FragmentManager,
    private val s: String = "",
    private val mode: HouseApplyConfigModel = HouseApplyConfigModelImpl()
) : ApplyTypeDialogContract.View {


    /**
     * Built on first access from type, applyId, the model and s.
     */
    private val presenter by lazy {
        ApplyTypeDialogPresenterImpl(type, applyId, this, mode, s)
    }

    private var dataList: List<DictEntity>? = null
    private var selectEntity: DictEntity? = null

    private var dialog: SingleWheelDialogHelper<DictEntity>? = null


    var listener: DictSelectListener? = null

    val selectedEntity: DictEntity?
        get() = selectEntity

    fun showDialog() {
        if (dataList != null)
            createApplyTypeDialog()
        else
            presenter.getDictList()
    }

    fun createApplyTypeDialog() {
        // Only the first call builds and configures the helper. Once dialog is set, each later
        // call just shows it again with its first list.
        if (dialog == null) {
            dialog = SingleWheelDialogHelper(fm, type, "")
            dialog!!.setDataList(dataList)
            dialog!!.setTextGetter2 { it.label }
            // index is ignored. data becomes selectedEntity and text goes to tv before the
            // external listener fires.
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
     * Clears the cached state, so a later showDialog goes back through the presenter and builds a
     * new dialog.
     */
    fun onDestroy() {
        presenter.detach()
        dialog = null
        dataList = null
        selectEntity = null
    }

    override fun setPresenter(p: ApplyTypeDialogContract.Presenter) {

    }

    override fun setDictList(list: List<DictEntity>) {
        dataList = list
        createApplyTypeDialog()
    }

    override fun dismissLoadingDialog() {
        baseUIReference.get()?.dismissLoadingDialog()
    }

    override fun showLoading() {
        baseUIReference.get()?.showLoading()
    }

    /**
     * The message is dropped if the host BaseUI has been collected.
     */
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
