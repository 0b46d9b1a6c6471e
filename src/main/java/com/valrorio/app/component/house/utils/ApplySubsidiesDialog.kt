/*
 * Binds a TextView to a single-choice wheel picker of dictionary entries. The first showDialog
 * asks the presenter for the list, and the presenter answers through setDictList, which caches the
 * list and opens the picker. Later calls reuse the cached list and picker. A pick stores the
 * entity, writes its label to the TextView and notifies listener. Loading, toast and login calls
 * are forwarded to the weakly held BaseUI. onDestroy detaches the presenter and clears the cache,
 * so the next showDialog fetches again.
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
import com.valrorio.app.component.house.model.impl.HouseApplyDictImpl
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

class ApplySubsidiesDialog(
        dictType:String="",
        showView: TextView,
        private val baseUIReference:WeakReference<BaseUI>,
        private val fm: FragmentManager,
        private val s:String="",
        model: HouseApplyConfigModel = HouseApplyDictImpl()
) :ApplyDialogContract.View{
    private val type = dictType
    val tv = showView
    private val mode = model
    /**
     * Lazy, so the presenter is only created when it is first used, with this dialog as its view.
     */
    private val presenter by lazy { ApplyDialogPresenterImpl(type,"",this,mode,s) }

    /**
     * Null means the list has not been loaded, which is what makes showDialog fetch instead of
     * show.
     */
    private var dataList:List<DictEntity>?=null

    private var dialog:SingleWheelDialogHelper<DictEntity>?=null
    private var selectEntity:DictEntity?=null

    var listener:DictSelectListener1?=null

    fun getSelectedEntity():DictEntity?{
        return selectEntity
    }

    fun showDialog(){
        // A cached list opens the picker at once; otherwise the picker opens later from
        // setDictList.
        if(dataList!=null){
            createDialog()
        }else{
            presenter.getDictList()
        }
    }

    fun createDialog(){
        // The picker is configured only once; later calls just show the existing one.
        if(dialog==null){
            dialog=SingleWheelDialogHelper(fm)
            dialog?.let {
                it.setDataList(dataList)
                it.setTextGetter2(object : TextGetter2<DictEntity> {
                    override fun getText(entity: DictEntity): String {
                        return  entity.label
                    }

                })
                it.setListener(object : WheelDialogHelper.OnWheelSelectedListener<DictEntity>{
                    override fun onSelected(i: Int, s: String,entity: DictEntity) {
                        selectEntity=entity
                        tv.text=s
                        listener?.onSelect(entity)
                    }
                })
                // Preselects the entry whose label matches the current TextView text, so reopening
                // starts at the last choice. If no label matches, null is passed.
                it.setDefaultSelect(dataList?.find { it.label==tv.text })
            }
        }
        dialog?.show()
    }

    /**
     * Call this when the host is destroyed so the presenter is detached.
     */
    fun onDestroy(){
        presenter.detach()
        dialog=null
        dataList=null
        selectEntity=null
    }

    /**
     * Called back by the presenter after the fetch, so the picker opens without a second
     * showDialog.
     */
    override fun setDictList(list: List<DictEntity>) {
        dataList=list
        createDialog()
    }

    /**
     * Left empty because this view builds its own presenter.
     */
    override fun setPresenter(p: ApplyDialogContract.Presenter) {

    }

    override fun dismissLoadingDialog() {
        // Each of these forwards only while the BaseUI is still reachable, and does nothing after
        // it has been collected.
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

    override fun setIsneedChangeReason(list: List<NeedChangeReason>) {

    }

}
