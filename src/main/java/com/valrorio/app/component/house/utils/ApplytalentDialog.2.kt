/*
 * Shows a single-choice wheel dialog of DictEntity items and writes the chosen label into the
 * bound TextView. showDialog uses the cached list if there is one; otherwise the presenter loads
 * it and calls back setDictList, which stores the list and builds the dialog. createDialog builds
 * the helper only once and then reuses it, so a list that arrives later is not pushed into the
 * existing helper. A selection sets selectEntity, updates the TextView and notifies listener.
 * Loading, toast and login calls go to the BaseUI held by a weak reference. onDestroy clears the
 * cached state, so the next showDialog fetches the list again.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.common.utils.wheel.TextGetter2
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper
import com.valrorio.app.component.window.contract.ApplydialogContract
import com.valrorio.app.component.window.contract.impl.ApplydialogPresenterImpl
import com.valrorio.app.component.window.model.HouseapplyConfigModel
import com.valrorio.app.component.window.model.impl.HouseapplyDictImpl
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

/**
 * 字典选择弹框
 */
class ApplytalentDialog
    constructor(private val type: String = "", private val tv: TextView, private val baseUIReference: WeakReference<BaseUI>, private val fm: FragmentManager, private val s: String ="", private val mode:HouseapplyConfigModel = HouseapplyDictImpl()): ApplydialogContract.View{
    private var dialog: SingleWheelDialogHelper<DictEntity>? = null
    //数据
    private var dataList: List<DictEntity>? = null
    //对接下游
    var listener: DictListener? = null
    //选中的实体
    private var selectEntity: DictEntity? = null

    // Built on first access, with this dialog as its view, so a loaded list comes back through
    // setDictList.
    private val presenter: ApplydialogPresenterImpl by lazy { ApplydialogPresenterImpl(type, "", this,mode, s) }
    /**
     * 显示弹框，无数据时先获取数据
     */
    fun showDialog() {
        // A non-null list, even an empty one, counts as loaded, so the presenter is asked to fetch
        // only while nothing is cached.
        if (dataList != null) {
            createDialog()
        } else {
            //获取数据
            presenter.getDictList()
        }
    }

    fun createDialog() {
        // Later calls skip this block and only show the existing helper again, with the data it
        // was built with.
        if (dialog == null) {
            dialog = com.valrorio.app.component.common.utils.SingleWheelDialogHelper(fm)
            dialog?.setDataList(dataList)

            dialog?.setTextGetter2(object : TextGetter2<DictEntity> {
                override fun getText(e: DictEntity): String {
                    return e.label
                }
            })
            dialog?.setListener(object : WheelDialogHelper.OnWheelSelectedListener<DictEntity> {
                override fun onSelected(index: Int, text: String?, data: DictEntity?) {
                    selectEntity = data
                    //把选中的显示到tv上
                    tv?.text = text
                    //对接下游
                    listener?.onSelect(data!!)

                }
            })

            //选中要显示的默认位置
            val defaultE: DictEntity? = this.dataList?.firstOrNull { it.label == tv.text }
            // The default is the first entry whose label equals the TextView's current text, or
            // null when none matches.
            dialog?.setDefaultSelect(defaultE)
        }

        dialog?.show()
    }

    //获取选中的实体
    fun getSelectedEntity(): DictEntity? {
        return selectEntity
    }

    //销毁
    fun onDestroy(){
        // Clearing the list and the dialog makes the next showDialog fetch the list and build a
        // new helper.
        presenter.detach()
        dialog = null
        dataList = null
        selectEntity = null
    }

    // Presenter callback after loading, which shows the dialog right away.
    override fun setDictList(list: List<DictEntity>) {
        dataList = list
        createDialog()
    }

    // This and the other view callbacks pass through to the BaseUI while it is still reachable,
    // and do nothing once it has been collected.
    override fun dismissLoadingDialog() {
        baseUIReference.get()?.dismissLoadingDialog()
    }

    // Left empty because the lazy property creates the presenter here, so the one passed in is not
    // kept.
    override fun setPresenter(presenter: ApplydialogContract.Presenter) {

    }

    override fun showLoading() {
        baseUIReference.get()?.showLoading()
    }

    override fun showToast(text: String?) {
        baseUIReference.get()?.showToast(text)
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
