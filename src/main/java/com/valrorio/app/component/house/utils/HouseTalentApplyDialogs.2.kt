/*
 * Manages the pick-lists and date pickers of a talent application form, keeping each picked value
 * so the form can read it back later. Dictionary fields open a lazily built dialog that is kept in
 * a field and reused, and the form reads the current choice through the matching getter. Date
 * fields build a new TakeDateDialog on every call, and its callback writes a formatted string both
 * into a field and into the given TextView. The owner must call onDestroy when done, which
 * releases every dialog and clears every stored value.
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
 * 人才意向申报界面使用的字典选择弹出管理器
 */
class HouseTalentApplyDialogs constructor(
        private val baseUIReference: WeakReference<BaseUI>,
        private val fm: FragmentManager) {

    // 从接口获取字典字段的弹窗
    private var politicalDialog: ApplyDialog? = null        // 政治面貌
    /**
     * Only this field and politicalDialog hold an ApplyDialog, whose choice is read through its
     * getSelectedEntity() method; every other pick-list here is an ApplyTalentDialog, read through
     * its selectedEntity property.
     */
    private var onTnationDialog: ApplyDialog? = null         // 民族

    /**
     * Each ApplyTalentDialog field stays null until its show method first runs, and onDestroy sets
     * it back to null; while it is null the matching getter returns null.
     */
    private var categoryDialog: ApplyTalentDialog? = null           // 人才类别
    private var industryTypeDialog: ApplyTalentDialog? = null       // 行业类别
    private var workingStateDialog: ApplyTalentDialog? = null       // 在职状态
    private var unitTypeDialog: ApplyTalentDialog? = null           // 单位类型
    private var fundsFormDialog: ApplyTalentDialog? = null          // 资金形式
    private var typeLaborContractDialog: ApplyTalentDialog? = null  // 劳动合同类型
    private var whetherPaySocialSecurityDialog: ApplyTalentDialog? = null   // 是否缴纳社保
    private var highestSchoolDialog: ApplyTalentDialog? = null      // 最高学历
    private var highestDegreeDialog: ApplyTalentDialog? = null      // 最高学位
    private var echnologyDialog: ApplyTalentDialog? = null          // 本科以上高层次专业领域
    private var categoryApplicationDialog: ApplyTalentDialog? = null        // 申请人才类别
    private var declareConditionsDialog: ApplyTalentDialog? = null  // 申报条件
    private var useDialog: ApplyTalentDialog? = null                // 用途

    //日期对话框
    private var sexDialog: ApplyTalentDialog? = null               //性别

    /**
     * The seven String fields here hold the text written by the matching date picker callback,
     * such as "1990-05-03". Each stays null until a date is picked and again after onDestroy.
     */
    private var dateBirthDialog: String? = null                     // 出生日期

    private var workingHoursDialog: String? = null                  // 工作时间

    private var termLaborContractSDialog: String? = null            // 劳动合同期限开始时间

    private var termLaborContractEDialog: String? = null            // 劳动合同期限结束时间

    private var graduationTimeDialog: String? = null                // 毕业时间

    private var awardedTimeDialog: String? = null                   // 获得学位时间

    private var timeEligibilityDialog: String? = null               // 达到申报资格时间

    /**
     * 获取选择的字典数据
     */
    private fun getSelectedEntity(dialog: ApplyDialog?): DictEntity? {
        // The ?. call yields null when the dialog has not been created yet, or has been cleared by
        // onDestroy, so callers must handle a null choice.
        return dialog?.getSelectedEntity()
    }

    /*人才意向模块获取数据方法*/

    /**
     * 获取选择的字典数据
     */
    private fun getSelectedTalentEntity(dialog: ApplyTalentDialog?): DictEntity? {
        // Same null rule as getSelectedEntity, but this reads the selectedEntity property of an
        // ApplyTalentDialog.
        return dialog?.selectedEntity
    }


    /**
     * 显示性别回调弹出选择框
     */
    fun showSexDialog(showView: TextView) {
        // The dialog is built only on the first call. The showView given then is the one it keeps,
        // and on later calls the showView argument is not used at all.
        if (sexDialog == null) {
            // No dictType is passed here; the dialog gets a HouseApplyConfigModelImplSex model
            // instead. The pay-social-security dialog is built the same way with a yes/no model.
            sexDialog = ApplyTalentDialog(
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm,
                    model = HouseApplyConfigModelImplSex()
            )
        }
        sexDialog?.showDialog()
    }

    /**
     * 获取性别数据
     */
    fun getSex(): DictEntity? {
        // Returns null if showSexDialog has never been called or no option has been chosen.
        return getSelectedTalentEntity(sexDialog)
    }

    /**
     * 显示出生日期弹出选择框
     */
    fun showDateBirthDialog(showView: TextView) {
        // Unlike the pick-lists, a new builder and dialog are made on every call, so no picker
        // object is kept between openings. Only the resulting string is kept.
        val builder = TakeDateDialog.Builder()
        // The view's current text is passed as the default, so after a pick, the next opening
        // receives the string that was picked last.
        builder.setDefaultTime(showView.text.toString())
        // Every date picker in this class calls setEndNow except the contract end-date picker,
        // which calls setStartNow instead.
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                // The three ints are zero-padded exactly as they arrive, with no adjustment, so
                // year 1990, month 5, day 3 gives "1990-05-03".
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                // The field is set before the view, and the getter reads this field rather than
                // the view, so text put into the view some other way is not returned.
                dateBirthDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    /**
     * Returns null until the picker callback has run at least once.
     */
    fun getDateBirth(): String? {
        return dateBirthDialog
    }


    /**
     * 政治面貌回调弹出选择框
     */
    fun showPoliticalDialog(showView: TextView, listener : DictSelectListener? = null) {
        // As with the other pick-lists, "politicalStatus" and the first showView are fixed when
        // the dialog is built; later calls reuse that dialog.
        if (politicalDialog == null) {
            politicalDialog = ApplyDialog(
                    dictType = "politicalStatus",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }

        // The listener is set on every call, so calling without one passes the default null to
        // setListener and replaces any listener given earlier.
        politicalDialog?.setListener(listener)

        politicalDialog?.showDialog()
    }

    /**
     * 获取政治面貌数据
     */
    fun getPoliticalData(): DictEntity? {
        // Null until a political status has been chosen in the dialog.
        return getSelectedEntity(politicalDialog)
    }

    /**
     * 民族回调弹出选择框
     */
    fun showOnTnationDialog(showView: TextView) {
        // Built once with the "ethnicity" type. No listener can be given for this field.
        if (onTnationDialog == null) {
            onTnationDialog = ApplyDialog(
                    dictType = "ethnicity",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        onTnationDialog?.showDialog()
    }

    /**
     * 获取民族数据
     */
    fun getonTnation(): DictEntity? {
        return getSelectedEntity(onTnationDialog)
    }

    //显示人才类别字典
    fun showCategoryDialog(showView: TextView, listener: DictSelectListener1?) {
        // The listener parameter has no default here, so callers must pass one or an explicit
        // null.
        if (categoryDialog == null) {
            categoryDialog = ApplyTalentDialog(
                    dictType = "credentialsType",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        // Assigning on every call means a null argument replaces whatever listener the previous
        // call set.
        categoryDialog?.listener = listener
        categoryDialog?.showDialog()
    }

    //获取人才类别数据
    fun getCategory(): DictEntity? {
        return getSelectedTalentEntity(categoryDialog)
    }


    /**
     * 显示工作时间弹出选择框
     */
    fun showWorkingHoursDialog(showView: TextView) {
        // Same pattern as the birth-date picker: a new dialog on each call, defaulting to the
        // view's text, with the result stored in workingHoursDialog.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                workingHoursDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    //获取工作时间数据
    fun getWorkingHours(): String? {
        return workingHoursDialog
    }

    //显示行业类别字典
    fun showIndustryTypeDialog(showView: TextView) {
        // Built on first use with "industryType". Only the first showView given is kept by the
        // dialog.
        if (industryTypeDialog == null) {
            industryTypeDialog = ApplyTalentDialog(
                    dictType = "industryType",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        industryTypeDialog?.showDialog()
    }

    //获取行业类别数据
    fun getIndustryType(): DictEntity? {
        return getSelectedTalentEntity(industryTypeDialog)
    }

    //显示在职状态字典
    fun showWorkingStateDialog(showView: TextView) {
        // Built on first use with "inServiceStatus". This method takes no listener.
        if (workingStateDialog == null) {
            workingStateDialog = ApplyTalentDialog(
                    dictType = "inServiceStatus",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        workingStateDialog?.showDialog()
    }

    //获取在职状态
    fun getWorkingState(): DictEntity? {
        return getSelectedTalentEntity(workingStateDialog)
    }

    //显示单位类型字典
    fun showUnitTypeDialog(showView: TextView, listener: DictSelectListener1? = null) {
        if (unitTypeDialog == null) {
            unitTypeDialog = ApplyTalentDialog(
                    dictType = "corpCategory",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        // Set before showDialog so the listener is in place before the dialog opens.
        unitTypeDialog?.listener = listener
        unitTypeDialog?.showDialog()
    }

    //获取单位类型字典
    fun getUnitType(): DictEntity? {
        return getSelectedTalentEntity(unitTypeDialog)
    }

    //显示资金形式字典
    fun showFundsFormDialog(showView: TextView) {
        // Built on first use with "fundsForm". It is read back through getFundsForm.
        if (fundsFormDialog == null) {
            fundsFormDialog = ApplyTalentDialog(
                    dictType = "fundsForm",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        fundsFormDialog?.showDialog()
    }

    //资金形式字典
    fun getFundsForm(): DictEntity? {
        return getSelectedTalentEntity(fundsFormDialog)
    }

    //显示劳动合同类型字典
    fun showTypeLaborContractDialog(showView: TextView, listener: DictSelectListener1? = null) {
        // Built on first use with "laborContractType". As with the unit type, the listener is
        // replaced on each call.
        if (typeLaborContractDialog == null) {
            typeLaborContractDialog = ApplyTalentDialog(
                    dictType = "laborContractType",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        typeLaborContractDialog?.listener = listener
        typeLaborContractDialog?.showDialog()
    }

    //获取劳动合同类型字典
    fun getTypeLaborContract(): DictEntity? {
        return getSelectedTalentEntity(typeLaborContractDialog)
    }

    /**
     * 显示劳动合同期限弹出选择框
     */
    fun showTermLaborContractSDialog(showView: TextView) {
        // Contract start date: a new picker each time, with setEndNow, and the result stored in
        // termLaborContractSDialog.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                termLaborContractSDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    //获取劳动合同期限数据
    fun getTermLaborContractS(): String? {
        return termLaborContractSDialog
    }

    //显示劳动合同期限结束时间弹出选择框
    fun showTermLaborContractEDialog(showView: TextView) {
        // Contract end date: the same pattern as the start date, but the result goes into
        // termLaborContractEDialog.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        // This picker alone uses setStartNow where the others use setEndNow. Nothing here checks
        // that the end date comes after the start date.
        builder.setStartNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                termLaborContractEDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    //获取劳动合同期限数据
    fun getTermLaborContractE(): String? {
        return termLaborContractEDialog
    }

    //显示是否缴纳社保对话框
    fun showWhetherPaySocialSecurityDialog(showView: TextView) {
        // Like the sex dialog, this one is built with a model (HouseApplyConfigModelImplYesAndNo)
        // rather than a dictType.
        if (whetherPaySocialSecurityDialog == null) {
            whetherPaySocialSecurityDialog = ApplyTalentDialog(
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm,
                    model = HouseApplyConfigModelImplYesAndNo()
            )
        }
        whetherPaySocialSecurityDialog?.showDialog()
    }

    //获取是否缴纳社保数据
    fun getWhetherPaySocialSecurity(): DictEntity? {
        return getSelectedTalentEntity(whetherPaySocialSecurityDialog)
    }

    //显示最高学历字典
    fun showHighestSchoolDialog(showView: TextView) {
        // Built on first use with "highestEducation". This method takes no listener.
        if (highestSchoolDialog == null) {
            highestSchoolDialog = ApplyTalentDialog(
                    dictType = "highestEducation",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        highestSchoolDialog?.showDialog()
    }

    //获取最高学历数据
    fun getHighestSchool(): DictEntity? {
        return getSelectedTalentEntity(highestSchoolDialog)
    }

    //显示毕业时间
    fun showGraduationTimeDialog(showView: TextView) {
        // Graduation date picker: same pattern as the others, with the result stored in
        // graduationTimeDialog and read by getraduationTime.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                graduationTimeDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    //获取毕业时间
    fun getraduationTime(): String? {
        return graduationTimeDialog
    }

    //显示最高学位字典
    fun showHighestDegreeDialog(showView: TextView, listener: DictSelectListener1?) {
        // Built on first use with "highestDegree". The listener has no default, so callers must
        // pass one or null.
        if (highestDegreeDialog == null) {
            highestDegreeDialog = ApplyTalentDialog(
                    dictType = "highestDegree",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        highestDegreeDialog?.listener = listener
        highestDegreeDialog?.showDialog()
    }

    //获取最高学位数据
    fun getHighestDegree(): DictEntity? {
        return getSelectedTalentEntity(highestDegreeDialog)
    }

    //显示获得学位时间
    fun showAwardedTimeDialog(showView: TextView) {
        // Degree-awarded date picker: same pattern, with the result stored in awardedTimeDialog.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                awardedTimeDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    //获取获得学位时间
    fun getAwardedTime(): String? {
        return awardedTimeDialog
    }

    //显示达到申报资格时间
    fun showTimeEligibilityDialog(showView: TextView) {
        // Eligibility date picker: same pattern, with the result stored in timeEligibilityDialog.
        val builder = TakeDateDialog.Builder()
        builder.setDefaultTime(showView.text.toString())
        builder.setEndNow()
        builder.setListener(object : TakeDateDialog.OnTakeDateListener {
            override fun takeTime(year: Int, month: Int, day: Int) {
                val timeStr = String.format("%04d-%02d-%02d", year, month, day)
                timeEligibilityDialog = timeStr
                showView.text = timeStr
            }
        })
        builder.build().show(fm, "")
    }

    //获取达到申报资格时间
    fun getTimeEligibility(): String? {
        return timeEligibilityDialog
    }

    //显示本科以上高层次专业领域数据
    fun showEhnologyDialog(showView: TextView) {
        // Built on first use with "careerQualificationProfession". It is read back through
        // getEhnology.
        if (echnologyDialog == null) {
            echnologyDialog = ApplyTalentDialog(
                    dictType = "careerQualificationProfession",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        echnologyDialog?.showDialog()
    }

    //获取本科以上高层次专业领域数据
    fun getEhnology(): DictEntity? {
        return getSelectedTalentEntity(echnologyDialog)
    }

    //显示申请人才类别数据
    fun showCategoryApplicationDialog(showView: TextView) {
        // Built on first use with "applyIdentificationType". This method takes no listener.
        if (categoryApplicationDialog == null) {
            categoryApplicationDialog = ApplyTalentDialog(
                    dictType = "applyIdentificationType",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        categoryApplicationDialog?.showDialog()
    }

    //申请人才类别数据
    fun getCategoryApplication(): DictEntity? {
        return getSelectedTalentEntity(categoryApplicationDialog)
    }

    //显示申报条件
    fun showDeclareConditionsDialog(showView: TextView, listener: DictSelectListener1? = null) {
        // Built on first use with "declarecondition". The listener defaults to null and is
        // replaced on each call.
        if (declareConditionsDialog == null) {
            declareConditionsDialog = ApplyTalentDialog(
                    dictType = "declarecondition",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        declareConditionsDialog?.listener = listener
        declareConditionsDialog?.showDialog()
    }

    //申报条件
    fun getDeclareConditions(): DictEntity? {
        return getSelectedTalentEntity(declareConditionsDialog)
    }

    //显示用途字典
    fun showUseDialog(showView: TextView) {
        // Built on first use with "use". Its choice is read by getUse.
        if (useDialog == null) {
            useDialog = ApplyTalentDialog(
                    dictType = "use",
                    showView = showView,
                    baseUIReference = baseUIReference,
                    fm = fm
            )
        }
        useDialog?.showDialog()
    }

    //获取用途数据
    fun getUse(): DictEntity? {
        return getSelectedTalentEntity(useDialog)
    }

    /**
     * 销毁时调用
     */
    fun onDestroy() {
        // Calls onDestroy on each of the sixteen dialog fields that has been created; fields still
        // null are skipped by the ?. call.
        politicalDialog?.onDestroy()
        onTnationDialog?.onDestroy()
        categoryDialog?.onDestroy()
        industryTypeDialog?.onDestroy()
        workingStateDialog?.onDestroy()
        unitTypeDialog?.onDestroy()
        fundsFormDialog?.onDestroy()
        typeLaborContractDialog?.onDestroy()
        whetherPaySocialSecurityDialog?.onDestroy()
        highestSchoolDialog?.onDestroy()
        highestDegreeDialog?.onDestroy()
        echnologyDialog?.onDestroy()
        categoryApplicationDialog?.onDestroy()
        declareConditionsDialog?.onDestroy()
        useDialog?.onDestroy()
        sexDialog?.onDestroy()

        // After this, every dialog field and every date string is null. A later show call builds a
        // fresh dialog, and every getter returns null until the user picks again.
        onTnationDialog = null
        politicalDialog = null
        categoryDialog = null
        workingHoursDialog = null
        industryTypeDialog = null
        workingStateDialog = null
        unitTypeDialog = null
        fundsFormDialog = null
        typeLaborContractDialog = null
        termLaborContractSDialog = null
        termLaborContractEDialog = null
        whetherPaySocialSecurityDialog = null
        highestSchoolDialog = null
        graduationTimeDialog = null
        highestDegreeDialog = null
        awardedTimeDialog = null
        timeEligibilityDialog = null
        echnologyDialog = null
        categoryApplicationDialog = null
        declareConditionsDialog = null
        useDialog = null
        sexDialog = null
        // This is the last of the twenty-three fields cleared: two ApplyDialog fields, fourteen
        // ApplyTalentDialog fields and seven date strings.
        dateBirthDialog = null

    }

}
