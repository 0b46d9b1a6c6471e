/*
 * Lets the user pick one dictionary entry in a wheel dialog and writes its label into the given
 * TextView. The first showDialog asks the presenter for the list, and the presenter answers
 * through setDictList, which caches the list and calls createDialog. createDialog filters out
 * entries with empty values and builds the wheel helper. A choice stores the entity, sets the text
 * and notifies listener. Loading, toast and login calls are forwarded to BaseUI through a weak
 * reference and do nothing once it has been collected.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.widget.TextView
import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper
import com.valrorio.app.component.house.contract.ApplyDialogContract
import com.valrorio.app.component.house.contract.impl.ApplyDialogPresenterImpl
import com.valrorio.app.component.house.entity.NeedChangeReason
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.house.model.impl.HouseApplyDictImpl
import com.valrorio.app.module.framework.BaseUI
import java.lang.ref.WeakReference

/**
 * 字典单选弹框辅助类
 */
class ApplyAllowanceDialog(
        dictType: String = "",
        text: TextView,
        private val baseUIReference: WeakReference<BaseUI>,
        private val fm: FragmentManager,
        modelType: String = "",
        model: HouseApplyConfigModel = HouseApplyDictImpl()
) : ApplyDialogContract.View {
    private val type = dictType
    private val tv = text
    private val s = modelType
    private val mode = model
    var listener: DictSelectListener3? = null
    //选择实体
    private var selectEntity: DictEntity? = null
    private var dialog: SingleWheelDialogHelper<DictEntity>? = null
    /**
     * Created on first access, which is either the first showDialog without cached data or
     * onDestroy.
     */
    private val presenter by lazy { ApplyDialogPresenterImpl(type, "", this, mode, s) }
    private var dataList: List<DictEntity>? = null
    override fun setPresenter(p: ApplyDialogContract.Presenter) {
    }

    fun getSelectedEntity(): DictEntity? {
        return selectEntity
    }

    /**
     * 展示选择框
     */
    fun showDialog() {
        // The list is fetched only once, and later calls reuse it until onDestroy clears it.
        if (dataList != null) {//如果已经拿过接口，创建弹框
            createDialog()
        } else {//拿接口
            presenter.getDictList()
        }
    }

    /**
     * 创建弹框
     */
    fun createDialog() {
        val tempList = arrayListOf<DictEntity>()
        //applyNumber 且 s 为 "0" 时，排除值为 "1" 的选项
        if (type == "applyNumber" && !TextUtils.isEmpty(s) && s == "0") {
            dataList!!.forEach {
                if (!TextUtils.isEmpty(it.value) && it.value != "1") {
                    tempList.add(it)
                }
            }
        } else {
            dataList!!.forEach {
                if (!TextUtils.isEmpty(it.value)) {
                    tempList.add(it)
                }
            }
        }
        // Replacing dataList with the filtered copy keeps repeat calls stable, because filtering
        // an already filtered list removes nothing more.
        dataList = tempList
        var dialog = this.dialog
        // The helper is built only once, so its list and default selection are fixed at the first
        // show, and later calls only show it again.
        if (dialog == null) {
            dialog = SingleWheelDialogHelper(fm)
            dialog.setDataList(dataList)
            dialog.setTextGetter2 { it.label }
            dialog.setListener(object : WheelDialogHelper.OnWheelSelectedListener<DictEntity> {
                override fun onSelected(index: Int, text: String?, data: DictEntity?) {
                    selectEntity = data
                    tv.text = text
                    listener?.onSelect(data!!)
                }
            })
            // Preselects the entry whose label matches the TextView's current text, or passes null
            // when none does.
            dialog.setDefaultSelect(dataList?.find { it.label == tv.text })
            this.dialog = dialog
        }
        dialog.show()
    }

    /**
     * Detaches the presenter and clears the cached dialog, list and selection, so the next
     * showDialog fetches the list again.
     */
    fun onDestroy() {
        presenter.detach()
        dialog = null
        dataList = null
        selectEntity = null
    }

    override fun setDictList(list: List<DictEntity>) {
        dataList = list
        createDialog()
    }

    override fun setIsneedChangeReason(list: List<NeedChangeReason>) {
    }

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
