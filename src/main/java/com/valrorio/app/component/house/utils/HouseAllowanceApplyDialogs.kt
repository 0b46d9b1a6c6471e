/*
 * Builds and shows the pickers for a housing allowance application form, and keeps each answer so
 * it can be read back later. Dictionary-backed choices use ApplyAllowanceDialog instances, which
 * are created on first use and cached in fields; the getters ask them for their selected
 * DictEntity. Date fields instead build a new TakeDateDialog on each call and store the chosen
 * date as a String. Each show method receives the TextView for its field. onDestroy releases the
 * cached dialogs and clears every stored value, so after it the getters return null and the next
 * show call builds new dialogs.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.TakeDateDialog
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImplSex
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImplYesAndNo
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

/**
 * 住房补贴申请的各种dialog
 */
class HouseAllowanceApplyDialogs(private val baseUIReference: WeakReference<BaseUI>, private val fm: FragmentManager) {

    /**
     * These dialog fields stay null until their show method first runs. After that the instance is
     * reused, so the earlier selection is kept, and getSelectedAllowanceEntity reads from it.
     */
    private var sexDialog: ApplyAllowanceDialog? = null
    /**
     * Holds the last picked birth date as text rather than a dialog object. It stays null until
     * the picker reports a date, and it is the value getDateBirth returns.
     */
    private var dateBirthDialog: String? = null
    private var categoryDialog: ApplyAllowanceDialog? = null
    private var highestSchoolDialog: ApplyAllowanceDialog? = null
    private var highestDegreeDialog: ApplyAllowanceDialog? = null
    private var skillLevelDialog: ApplyAllowanceDialog? = null
    /**
     * Like dateBirthDialog, these String fields hold formatted date text from their own pickers,
     * and each is read by its matching getter.
     */
    private var gainsSlTimeDialog: String? = null
    private var gainsHhTimeDialog: String? = null
    private var declareConditionsTimeDialog: String? = null
    private var isPermanentResidenceDialog: ApplyAllowanceDialog? = null
    private var workingHoursDialog: String? = null
    /**
     * Unlike the other dialog fields, this one is replaced on every showApplicationNumberDialog
     * call, so a later call drops the earlier selection.
     */
    private var applicationNumberDialog: ApplyAllowanceDialog? = null
    private var simpleDialog: ApplyAllowanceDialog? = null
    private var importTypeDialog: ApplyAllowanceDialog? = null
    private var liftGearSendersDialog: ApplyAllowanceDialog? = null


    /**
     * 获取所选的补贴实体类
     * @return null表示没选
     */
    private fun getSelectedAllowanceEntity(dialog: ApplyAllowanceDialog?): DictEntity?{
        // Returns null both when the dialog was never created and when it exists but nothing is
        // selected, so callers cannot tell these two cases apart.
        return if(dialog != null && dialog.getSelectedEntity() != null) dialog.getSelectedEntity() else null
    }

    /**
     * 显示性别
     */
    fun showSexDialog(showView: TextView){
        // The dialog is built once and bound to the TextView passed on this first call. Later
        // calls reuse it and do not use their showView argument.
        if(sexDialog == null){
            sexDialog = ApplyAllowanceDialog(text = showView, baseUIReference = baseUIReference, fm = fm, model = HouseApplyConfigModelImplSex())
        }
        sexDialog!!.showDialog()
    }
    fun getSex(): DictEntity?{
        return getSelectedAllowanceEntity(sexDialog)
    }

    /**
     * 显示出生日期
     */
    fun showDateBirthDialog(showView: TextView){
        // A new date picker is built on every call and seeded with the TextView's current text
        // through setDefaultTime.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                // The listener formats the parts with zero padding: year 987, month 4 and day 9
                // become "0987-04-09". The same string is also stored in dateBirthDialog, so the
                // view and getDateBirth show the same value.
                showView.text = String.format("%04d-%02d-%02d", year, month, day).also { dateBirthDialog = it }
            }
        })
        // The picker is shown through the FragmentManager given to the constructor. No reference
        // to it is kept, so onDestroy has no picker to release.
        builder.build().show(fm, "")
    }
    fun getDateBirth(): String?{
        return dateBirthDialog
    }

    /**
     * 显示人员类别
     */
    fun showCategoryDialog(showView: TextView, listener: DictSelectListener3?){
        if(categoryDialog == null){
            // The dictType string chooses which dictionary this dialog offers. The sex and
            // lift-gear dialogs pass a model object instead.
            categoryDialog = ApplyAllowanceDialog(dictType = "credentialsTypeThree", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        // The listener is reassigned on every call, so the latest caller's listener replaces any
        // earlier one, and passing null leaves the dialog with no listener.
        categoryDialog!!.listener = listener
        categoryDialog!!.showDialog()
    }
    fun getCategory(): DictEntity?{
        return getSelectedAllowanceEntity(categoryDialog)
    }

    /**
     * 显示最高学历
     */
    fun showHighestSchoolDialog(showView: TextView){
        if(highestSchoolDialog == null){
            highestSchoolDialog = ApplyAllowanceDialog(dictType = "highestEducation", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        highestSchoolDialog!!.showDialog()
    }
    fun getHighestSchool(): DictEntity?{
        return getSelectedAllowanceEntity(highestSchoolDialog)
    }

    /**
     * 显示最高学位
     */
    fun showHighestDegreeDialog(showView: TextView, listener: DictSelectListener3?){
        if(highestDegreeDialog == null){
            highestDegreeDialog = ApplyAllowanceDialog(dictType = "highestDegree", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        highestDegreeDialog!!.listener = listener
        highestDegreeDialog!!.showDialog()
    }
    fun getHighestDegree(): DictEntity?{
        return getSelectedAllowanceEntity(highestDegreeDialog)
    }

    /**
     * 显示职业技能等级
     */
    fun showSkillLevelDialog(showView: TextView){
        if(skillLevelDialog == null){
            skillLevelDialog = ApplyAllowanceDialog(dictType = "skillLevel", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        skillLevelDialog!!.showDialog()
    }
    fun getSkillLevel(): DictEntity?{
        return getSelectedAllowanceEntity(skillLevelDialog)
    }

    /**
     * 显示人员所获技能时间
     */
    fun showgSlGainsTimeDialog(showView: TextView){
        // Same flow as showDateBirthDialog, but the formatted text is stored in gainsSlTimeDialog
        // and read through getSlGainsTime.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                showView.text = String.format("%04d-%02d-%02d", year, month, day).also { gainsSlTimeDialog = it }
            }
        })
        builder.build().show(fm, "")
    }
    fun getSlGainsTime(): String?{
        return gainsSlTimeDialog
    }

    /**
     * 显示人员所获技能时间
     */
    fun showgHhGainsTimeDialog(showView: TextView){
        // Same flow again, with the result stored in gainsHhTimeDialog and read through
        // getHhGainsTime.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                showView.text = String.format("%04d-%02d-%02d", year, month, day).also { gainsHhTimeDialog = it }
            }
        })
        builder.build().show(fm, "")
    }
    fun getHhGainsTime(): String?{
        return gainsHhTimeDialog
    }

    /**
     * 显示符合条件申报时间
     */
    fun showDeclareConditionsTimeDialog(showView: TextView){
        // Same date flow, with the result stored in declareConditionsTimeDialog.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                showView.text = String.format("%04d-%02d-%02d", year, month, day).also { declareConditionsTimeDialog = it }
            }
        })
        builder.build().show(fm, "")
    }
    fun getDeclareConditionsTime(): String?{
        return declareConditionsTimeDialog
    }

    /**
     * 显示是不是本地有效户籍人口
     */
    fun showIsPermanentResidenceDialog(showView: TextView){
        if(isPermanentResidenceDialog == null){
            isPermanentResidenceDialog = ApplyAllowanceDialog(dictType = "isPermanentResidence", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        isPermanentResidenceDialog!!.showDialog()
    }
    fun getIsPermanentResidence(): DictEntity?{
        return getSelectedAllowanceEntity(isPermanentResidenceDialog)
    }

    /**
     * 显示工作时间
     */
    fun showWorkingHoursDialog(showView: TextView){
        // Same date flow, with the result stored in workingHoursDialog and read through
        // getWorkingHours.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                showView.text = String.format("%04d-%02d-%02d", year, month, day).also { workingHoursDialog = it }
            }
        })
        builder.build().show(fm, "")
    }
    fun getWorkingHours(): String?{
        return workingHoursDialog
    }

    /**
     * 显示申请数量，每次按申请类型重新创建
     */
    fun showApplicationNumberDialog(showView: TextView, applyType: String){
        // There is no null check here. applyType is passed as modelType, so each call makes a
        // dialog for the current application type in place of the previous one.
        applicationNumberDialog = ApplyAllowanceDialog(dictType = "applyNumber", text = showView, baseUIReference = baseUIReference, fm = fm, modelType = applyType)
        applicationNumberDialog!!.showDialog()
    }
    /**
     * Reflects only the most recently built dialog, so the value is the selection made under the
     * latest applyType.
     */
    fun getApplicationNumber(): DictEntity?{
        return getSelectedAllowanceEntity(applicationNumberDialog)
    }

    /**
     * 显示引进人员类型
     */
    fun showImportTypeDialog(showView: TextView, listener: DictSelectListener3?){
        if(importTypeDialog == null){
            importTypeDialog = ApplyAllowanceDialog(dictType = "importType", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        importTypeDialog!!.listener = listener
        importTypeDialog!!.showDialog()
    }
    fun getImportType(): DictEntity?{
        return getSelectedAllowanceEntity(importTypeDialog)
    }

    /**
     * 显示毕业生补贴档次
     */
    fun showSimpleDialog(showView: TextView){
        if(simpleDialog == null){
            simpleDialog = ApplyAllowanceDialog(dictType = "graduatesSupportGrade", text = showView, baseUIReference = baseUIReference, fm = fm)
        }
        simpleDialog!!.showDialog()
    }
    fun getSimple(): DictEntity?{
        return getSelectedAllowanceEntity(simpleDialog)
    }

    /**
     * 显示吊装人员
     */
    fun showLiftGearSendersDialog(showView: TextView, listener: DictSelectListener3?){
        if(liftGearSendersDialog == null){
            // Like the sex dialog, this one gets its choices from a model object,
            // HouseApplyConfigModelImplYesAndNo, rather than a dictType. Its listener is still
            // replaced on every call.
            liftGearSendersDialog = ApplyAllowanceDialog(text = showView, baseUIReference = baseUIReference, fm = fm, model = HouseApplyConfigModelImplYesAndNo())
        }
        liftGearSendersDialog!!.listener = listener
        liftGearSendersDialog!!.showDialog()
    }
    fun getLiftGearSenders(): DictEntity?{
        return getSelectedAllowanceEntity(liftGearSendersDialog)
    }

    /**
     * 销毁释放
     */
    fun onDestroy(){
        // Only the ApplyAllowanceDialog instances get onDestroy here; the date values are plain
        // strings and only need clearing.
        categoryDialog?.onDestroy()
        sexDialog?.onDestroy()
        highestSchoolDialog?.onDestroy()
        highestDegreeDialog?.onDestroy()
        skillLevelDialog?.onDestroy()
        isPermanentResidenceDialog?.onDestroy()
        applicationNumberDialog?.onDestroy()
        importTypeDialog?.onDestroy()
        simpleDialog?.onDestroy()
        liftGearSendersDialog?.onDestroy()

        // Clearing every field, dialogs and stored date strings alike, makes each getter return
        // null afterwards and makes the next show call build a new dialog.
        categoryDialog = null
        sexDialog = null
        dateBirthDialog = null
        highestSchoolDialog = null
        highestDegreeDialog = null
        skillLevelDialog = null
        gainsHhTimeDialog = null
        gainsSlTimeDialog = null
        isPermanentResidenceDialog = null
        workingHoursDialog = null
        applicationNumberDialog = null
        simpleDialog = null
        importTypeDialog = null
        liftGearSendersDialog = null
        declareConditionsTimeDialog = null
    }
}
