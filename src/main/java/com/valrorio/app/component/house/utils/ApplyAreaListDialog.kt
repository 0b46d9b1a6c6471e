/*
 * Lets the user pick an area from a dictionary list on a wheel dialog and writes the choice into a
 * TextView. The first showDialog asks the presenter for the list. setDictList only caches that
 * list; the dialog is opened once setIsneedChangeReason arrives, and later showDialog calls reuse
 * the cached data. The wheel dialog is built once and kept, so later calls just show it again.
 * onDestroy clears the cache and detaches the presenter, and loading, toast and login calls are
 * forwarded to the weakly held BaseUI.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.AreaEntity
import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.SingleWheelDialogHelper
import com.valrorio.app.component.common.utils.wheel.TextGetter2
import com.valrorio.app.component.common.utils.wheel.WheelDialogHelper
import com.valrorio.app.component.house.contract.ApplyDialogContract
import com.valrorio.app.component.house.contract.impl.ApplyAreaListPresenterImpl
import com.valrorio.app.component.house.entity.NeedChangeReason
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

class ApplyAreaListDialog(
        private val applyTypeValue: String = "",
        private val type: String = "",
        private val level: String = "",
        private val isJoin: String = "",
        private val isSelect: String = "",
        private val tv: TextView,
        private val baseUIReference: WeakReference<BaseUI>,
        private val fm: FragmentManager
):ApplyDialogContract.View {
    /**
     * Created on first access, so the detach in onDestroy also builds it if showDialog was never
     * called.
     */
    private val presenter: ApplyAreaListPresenterImpl by lazy {
        ApplyAreaListPresenterImpl(applyTypeValue, type, level, isJoin,this)
    }
    private var dataList: List<DictEntity>? = null  //字典数据集合
    private var dialog: SingleWheelDialogHelper<DictEntity>? = null
    private var reasonList:List<NeedChangeReason>? = null
    var listener: DictAreaListener? = null
    private var areaEntity: AreaEntity? =null

    fun showDialog() {
        if (dataList != null) {
            createMaritalDialog()
        } else {
            presenter.getDictList()
        }
    }

    fun createMaritalDialog(){
        // The data list, text getter and default entry are fixed when the dialog is first built; a
        // list loaded later does not reach a dialog that already exists.
        val dialog = dialog ?: SingleWheelDialogHelper<DictEntity>(fm, "area").apply {
            setDataList(dataList)
            setTextGetter2(object :TextGetter2<DictEntity>{
                override fun getText(data: DictEntity?): String {
                    return data!!.label
                }
            })
            setListener (object :WheelDialogHelper.OnWheelSelectedListener<DictEntity>{
                override fun onSelected(p0: Int, p1: String?, p2: DictEntity?) {
                    // Only AreaEntity picks are recorded and reported to listener; a plain
                    // DictEntity just has its label shown, and a null pick throws on the !! in the
                    // else branch.
                    if (p2 is AreaEntity) {
                        this@ApplyAreaListDialog.areaEntity = p2
                        listener?.onSelect(p2)
                        tv.text = p2.area
                        // This runs after listener.onSelect, so the listener still sees the
                        // entity's previous isSelect value.
                        p2.isSelect = isSelect
                    }else tv.text = p2!!.label
                    }
                })
            // Preselects the first entry whose label equals the current TextView text, so text "A"
            // selects the first entry labelled "A"; with no match, null is passed.
            val defaultSelect = dataList?.find {
                it.label == tv.text
            }
            setDefaultSelect(defaultSelect)
            this@ApplyAreaListDialog.dialog = this
        }
        dialog.show()
    }

    fun getAreaEntity(): AreaEntity? = areaEntity
    override fun setPresenter(p: ApplyDialogContract.Presenter) {}
    override fun setDictList(list: List<DictEntity>) {
        dataList = list
    }

    /**
     * 销毁View
     */
    fun onDestroy() {
        presenter.detach()
        dialog = null
        dataList=null
        areaEntity=null
    }
    /**
     * 是否需要变更原因
     */
    override fun setIsneedChangeReason(list: List<NeedChangeReason>) {
        // This callback, not setDictList, is what opens the dialog after a fetch.
        this.reasonList = list
        createMaritalDialog()
    }

    /**
     * Once the BaseUI has been collected, each of these forwarding calls does nothing and returns
     * Unit.
     */
    override fun showLoadingDialog() = baseUIReference.get()?.showLoadingDialog()?:Unit

    override fun dismissLoadingDialog() =baseUIReference.get()?.dismissLoadingDialog()?:Unit

    override fun showLoading() = baseUIReference.get()?.showLoading()?:Unit

    override fun dismissLoading() =baseUIReference.get()?.dismissLoading()?:Unit

    override fun showToast(p0: String?) =baseUIReference.get()?.showToast(p0)?:Unit

    override fun onToLogin() =baseUIReference.get()?.onToLogin()?:Unit
}
