/*
 * Shows a dictionary list on a wheel picker, writes the picked text into a TextView and hands the
 * picked entry to an optional listener. The first showDialog asks the presenter to load the list
 * for dictType, and setDictList caches it and opens the picker straight away. Later showDialog
 * calls reuse the cache. A dictType of "applyType" builds the picker through createApplyDialog and
 * any other value through createMaritalDialog. Both store into the same dialog field, so whichever
 * is built first is the one shown afterwards. onDestroy detaches the presenter and drops the
 * cached dialog, list and selection.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.common.utils.wheel.TextGetter2
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper
import com.valrorio.app.component.house.contract.ApplyDialogContract
import com.valrorio.app.component.house.contract.impl.ApplyDialogPresenterImpl
import com.valrorio.app.component.house.entity.NeedChangeReason
import com.valrorio.app.component.house.model.HouseApplyConfigModel
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImpl
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

class ApplyDialog(
        dictType: String = "",
        showView: TextView,
        private val baseUIReference: WeakReference<BaseUI>,
        private val fm: FragmentManager,
        private val s: String = "",
        configModel: HouseApplyConfigModel = HouseApplyConfigModelImpl()
):ApplyDialogContract.View {
    private val type = dictType
    private val tv = showView
    private val mode = configModel
    /**
     * Lazy, so the presenter is only created on the first fetch or in onDestroy.
     */
    private val presenter: ApplyDialogPresenterImpl by lazy {
        ApplyDialogPresenterImpl(type, "",this, mode, s)
    }
    private var dataList: List<DictEntity>? = null  //字典数据集合

    private var dialog: SingleWheelDialogHelper<DictEntity>? = null
    private var listener: DictSelectListener? = null
    fun setListener(listener: DictSelectListener?) { this.listener = listener }
    private var selectEntity: DictEntity? = null

    fun showDialog() {
        if (dataList != null) {
            // Same branch as in setDictList; the two must stay in step so that cached and freshly
            // loaded data open the same kind of picker.
            if (this.type == "applyType") {
                createApplyDialog()
            } else {
                createMaritalDialog()
            }
        } else {
            presenter.getDictList()
        }
    }

     fun createMaritalDialog() {
        // Reuses any dialog already stored, including one built by createApplyDialog; its data and
        // default selection are fixed at first build.
        val dialog = dialog ?: SingleWheelDialogHelper<DictEntity>(fm).apply {
            setDataList(dataList)
            setTextGetter2(object :TextGetter2<DictEntity>{
                override fun getText(data: DictEntity?): String {
                   return data!!.label
                }
            })
            setListener (object :WheelDialogHelper.OnWheelSelectedListener<DictEntity>{
                override fun onSelected(p0: Int, p1: String?, p2: DictEntity?) {
                    selectEntity = p2
                    // The TextView gets the picker's text p1 while the listener gets the entity;
                    // when a listener is set, a null entity throws on the !! after the text has
                    // changed.
                    tv.text = p1
                    listener?.onSelect(p2!!)
                    }
                })
            // Preselects the first entry whose label equals the TextView text, or none when
            // nothing matches.
            val defaultSelect = dataList?.find {
                it.label == tv.text
            }
            setDefaultSelect(defaultSelect)
            this@ApplyDialog.dialog = this

        }
        dialog.show()
    }

    fun createApplyDialog(){
        // Differs from createMaritalDialog only in passing type and an empty string to the helper
        // constructor.
        val dialog = dialog ?: SingleWheelDialogHelper<DictEntity>(fm,type,"").apply {
            setDataList(dataList)
            setTextGetter2(object :TextGetter2<DictEntity>{
                override fun getText(data: DictEntity?): String {
                    return data!!.label
                }
            })
            setListener (object :WheelDialogHelper.OnWheelSelectedListener<DictEntity>{
                override fun onSelected(p0: Int, p1: String?, p2: DictEntity?) {
                    selectEntity = p2
                    tv.text = p1
                     listener?.onSelect(p2!!)
                }
            })
            val defaultSelect = dataList?.find {
                it.label == tv.text
            }
            setDefaultSelect(defaultSelect)
            this@ApplyDialog.dialog = this

        }
        dialog.show()
    }

    override fun setPresenter(p: ApplyDialogContract.Presenter) {}
    override fun setDictList(list: List<DictEntity>) {
        dataList = list
        if (this.type == "applyType") {
            createApplyDialog()
        } else {
            createMaritalDialog()
        }
    }

    /**
     * Holds the last picked entry until onDestroy; it is null before any pick.
     */
    fun getSelectedEntity(): DictEntity? = selectEntity

    fun onDestroy() {
        presenter.detach()
        dialog = null
        dataList=null
        selectEntity=null
    }

    override fun setIsneedChangeReason(list: List<NeedChangeReason>) {
    }

    /**
     * Each view callback becomes a no-op returning Unit once the weakly held BaseUI is gone.
     */
    override fun showLoadingDialog() = baseUIReference.get()?.showLoadingDialog()?:Unit

    override fun dismissLoadingDialog() =baseUIReference.get()?.dismissLoadingDialog()?:Unit

    override fun showLoading() = baseUIReference.get()?.showLoading()?:Unit

    override fun dismissLoading() =baseUIReference.get()?.dismissLoading()?:Unit

    override fun showToast(p0: String?) =baseUIReference.get()?.showToast(p0)?:Unit

    override fun onToLogin() =baseUIReference.get()?.onToLogin()?:Unit
}
