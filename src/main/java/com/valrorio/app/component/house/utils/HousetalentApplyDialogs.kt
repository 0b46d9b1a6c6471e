/*
 * Keeps the talent-application form's dialog results. The category dialog is an ApplytalentDialog
 * built once from the "credentialsType" dictionary and reused on later calls. The birth date comes
 * from a new TakeDateDialog on each call and is stored as a zero-padded "yyyy-MM-dd" string.
 * Getters return the current selection or null, and onDestroy releases the dialogs and clears the
 * stored date.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.TakeDateDialog
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

/**
 *@Describe 房人才申请字段弹窗集合
 */
class HousetalentApplyDialogs(private val baseUIReference: WeakReference<BaseUI>, private val fm: FragmentManager) {

    private var sexDialog: ApplytalentDialog? = null
    private var dateBirthDialog: String? = null
    private var categoryDialog: ApplytalentDialog? = null

    private fun getSelectedTalentEntity(dialog: ApplytalentDialog?): DictEntity? {
        dialog?.getSelectedEntity()?.let {
            return it
        }
        return null
    }


    fun getSex(): DictEntity? {
        return getSelectedTalentEntity(sexDialog)
    }


    fun showDateBirthDialog(showView: TextView) {
        TakeDateDialog.Builder().apply {
            setDefaultTime(showView.text.toString())
            setEndNow()
            setListener(object : TakeDateDialog.OnTakeDateListener {
                override fun takeTime(year: Int, month: Int, day: Int) {
                    String.format("%04d-%02d-%02d", year, month, day).apply {
                        dateBirthDialog = this
                        showView.text = this
                    }
                }
            })
        }.build().show(fm, "")
    }

    fun getDateBirth(): String? {
        return dateBirthDialog
    }

    /**
     * The listener is replaced on every call, while the TextView given on the first call stays
     * bound to the reused dialog.
     */
    fun showCategoryDialog(showView: TextView, listener: DictListener?) {
        if (categoryDialog == null) {
            categoryDialog = ApplytalentDialog("credentialsType", showView, baseUIReference, fm)
        }
        categoryDialog?.listener = listener
        categoryDialog?.showDialog()
    }

    fun getCategory(): DictEntity? {
        return getSelectedTalentEntity(categoryDialog)
    }



    /**
     * After this, getCategory and getDateBirth return null until the user picks again.
     */
    fun onDestroy() {
        categoryDialog?.onDestroy()
        sexDialog?.onDestroy()
        sexDialog = null
        categoryDialog = null
        dateBirthDialog = null
    }
}
