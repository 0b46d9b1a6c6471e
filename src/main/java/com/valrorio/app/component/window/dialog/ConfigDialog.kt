/*
 * Wraps a single-wheel picker for one configuration type and serves as the presenter's view.
 * showDialog reuses a cached list if there is one, otherwise it asks the presenter to fetch the
 * list for this type. bindConfigList stores a delivered list, then builds and shows the wheel.
 * Picking an option records it, writes its name into the TextView and notifies the listener.
 * Loading, toast and login calls go to the BaseUI while it is still alive.
 */
package com.valrorio.app.component.window.dialog

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.window.contract.ApplyConfigContract
import com.valrorio.app.component.window.contract.impl.ApplyConfigPresenter
import com.valrorio.app.component.window.entity.ConfigOption
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

class ConfigDialog constructor(private val type: String = "", private val tv: TextView, private val baseUIReference: WeakReference<BaseUI>, private val fm: FragmentManager) : ApplyConfigContract.View {

    /**
     * Created lazily, so no presenter exists until a fetch is needed or onDestroy runs.
     */
    private val presenter by lazy {
        ApplyConfigPresenter(this)
    }

    private var dialog: SingleWheelDialogHelper<ConfigOption>? = null

    var listener: OptionSelectListener? = null

    private var selectEntity: ConfigOption? = null

    private var dataList: List<ConfigOption>? = null

    val selectedEntity: ConfigOption?
        get() {
            return selectEntity
        }

    override fun setPresenter(p: ApplyConfigContract.Presenter) {
    }

    override fun bindConfigList(list: List<ConfigOption>?) {
        dataList = list
        createDialog()
    }

    /**
     * The first call with no data starts a fetch. Once a list has been bound, later calls show the
     * wheel again without fetching.
     */
    fun showDialog() {
        if (dataList != null)
            createDialog()
        else
            presenter.getConfigList(type)
    }

    /**
     * The wheel is built only once. A later bindConfigList just shows the existing wheel, which
     * keeps its original list and default selection.
     */
    fun createDialog() {
        var tempDialog = dialog
        if (tempDialog == null) {
            tempDialog = SingleWheelDialogHelper(fm)
            tempDialog.setDataList(dataList)
            tempDialog.setTextGetter2({ it.name })
            tempDialog.setListener { _, s, data ->
                selectEntity = data
                tv?.text = s
                listener?.onSelect(data)
            }
            // Preselect the option whose name matches the text currently shown
            tempDialog.setDefaultSelect(dataList?.find { it.name == tv.text })
            dialog = tempDialog
        }
        tempDialog.show()
    }

    /**
     * Clearing the list and the wheel makes the next showDialog fetch the list again and rebuild.
     */
    fun onDestroy() {
        presenter.detach()
        dialog = null
        dataList = null
        selectEntity = null
    }

    /**
     * These forwards do nothing once the BaseUI has been garbage-collected.
     */
    override fun dismissLoadingDialog() {
        baseUIReference.get()?.dismissLoadingDialog()
    }

    override fun showLoading() {
        baseUIReference.get()?.showLoading()
    }

    override fun showToast(msg: String?) {
        baseUIReference.get()?.showToast(msg)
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
