/*
 * Keeps one selection dialog for each field of a house-subsidy application form and reads back
 * what the user picked in it. Each show method creates its ApplySubsidiesDialog on the first call
 * and reuses it afterwards. The dialog is built either from a dictionary type key or from a fixed
 * model, together with the TextView, the weak BaseUI reference and the FragmentManager given at
 * construction. Each get method returns that dialog's selected DictEntity, or null if the dialog
 * was never shown. The birth date instead uses a new TakeDateDialog on each call and keeps the
 * picked date as a string. onDestroy releases every dialog and clears all stored state, so later
 * show calls start from fresh dialogs.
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
 *@Describe 房补申请字段弹窗集合
 */
class HouseSubsidiesApplyDialogs(private val baseUIReference: WeakReference<BaseUI>, private val fm: FragmentManager) {

    /**
     * Each dialog field is null until its show method first runs and is set back to null by
     * onDestroy; while it is null, the matching getter returns null.
     */
    private var sexDialog: ApplySubsidiesDialog? = null
    /**
     * Despite the name, this holds the last picked birth date as a "yyyy-MM-dd" string, not a
     * dialog, and stays null until a date is taken.
     */
    private var dateBirthDialog: String? = null
    private var categoryDialog: ApplySubsidiesDialog? = null
    private var maritalStatusDialog: ApplySubsidiesDialog? = null
    private var householdTypeDialog: ApplySubsidiesDialog? = null
    private var unitNatureDialog: ApplySubsidiesDialog? = null
    private var competentDepartmentDialog: ApplySubsidiesDialog? = null
    private var applicationTalentsDialog: ApplySubsidiesDialog? = null
    private var declaredSubsidyDialog: ApplySubsidiesDialog? = null
    private var workingHoursDialog: ApplySubsidiesDialog? = null
    private var documentTypeDialog: ApplySubsidiesDialog? = null
    /**
     * Uses the same "credentialsTypeTwo" dictionary as documentTypeDialog but is a separate
     * instance, so the applicant's and the child's document types are chosen and read
     * independently.
     */
    private var childrendocumentTypeDialog: ApplySubsidiesDialog? = null
    private var relationDialog: ApplySubsidiesDialog? = null
    //无房屋证明
    private var noHousingDialog: ApplySubsidiesDialog? = null
    //未享受同等待遇
    private var didNotEnjoyDialog: ApplySubsidiesDialog? = null
    //未承租公共租赁房
    private var notRentHouseDialog: ApplySubsidiesDialog? = null
    //本人申请时，是否使用人才租房
    private var isTalentRentalHousingDialog: ApplySubsidiesDialog? = null

    /**
     * Gives the same result as dialog?.getSelectedEntity(): null when the dialog was never created
     * or has nothing selected, otherwise the selected entity.
     */
    private fun getSelectedSubsidiesEntity(dialog: ApplySubsidiesDialog?): DictEntity? {
        dialog?.getSelectedEntity()?.let {
            return it
        }
        return null
    }

    /**
     * The TextView passed on the first call is the one bound into the dialog; later calls only
     * reshow that dialog, so passing a different view has no effect.
     */
    fun showSexDialog(showView: TextView) {
        if (sexDialog == null) {
            sexDialog = ApplySubsidiesDialog(model = HouseApplyConfigModelImplSex(), showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        sexDialog?.showDialog()
    }

    fun getSex(): DictEntity? {
        return getSelectedSubsidiesEntity(sexDialog)
    }

    /**
     * A new date dialog is built on every call, preset from the view's current text, so reopening
     * it starts at the last shown date.
     */
    fun showDateBirthDialog(showView: TextView) {
        TakeDateDialog.Builder().apply {
            setDefaultTime(showView.text.toString())
            setEndNow()
            setListener(object : TakeDateDialog.OnTakeDateListener {
                override fun takeTime(year: Int, month: Int, day: Int) {
                    // Zero-pads each part, e.g. year 1990, month 3, day 7 gives "1990-03-07",
                    // which is both stored for getDateBirth and written into the view.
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
     * The listener is reassigned on every call, so passing null later removes a listener set
     * earlier, even though the dialog itself is reused.
     */
    fun showCategoryDialog(showView: TextView, listener: DictSelectListener1?) {
        if (categoryDialog == null) {
            categoryDialog = ApplySubsidiesDialog(dictType = "credentialsType", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        categoryDialog?.listener = listener
        categoryDialog?.showDialog()
    }

    fun getCategory(): DictEntity? {
        return getSelectedSubsidiesEntity(categoryDialog)
    }

    fun showMaritalStatusDialog(showView: TextView) {
        if (maritalStatusDialog == null) {
            maritalStatusDialog = ApplySubsidiesDialog(dictType = "maritalStatus", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        maritalStatusDialog?.showDialog()
    }

    fun getMaritalStatus(): DictEntity? {
        return getSelectedSubsidiesEntity(maritalStatusDialog)
    }

    fun showHouseholdTypeDialog(showView: TextView) {
        if (householdTypeDialog == null) {
            householdTypeDialog = ApplySubsidiesDialog(dictType = "censusRegisterType", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        householdTypeDialog?.showDialog()
    }

    fun getHouseholdType(): DictEntity? {
        return getSelectedSubsidiesEntity(householdTypeDialog)
    }

    fun showUnitNatureDialog(showView: TextView) {
        if (unitNatureDialog == null) {
            unitNatureDialog = ApplySubsidiesDialog(dictType = "unitNature", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        unitNatureDialog?.showDialog()
    }

    fun getUnitNature(): DictEntity? {
        return getSelectedSubsidiesEntity(unitNatureDialog)
    }

    fun showCompetentDepartmentDialog(showView: TextView) {
        if (competentDepartmentDialog == null) {
            competentDepartmentDialog = ApplySubsidiesDialog(dictType = "acceptDepartment", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        competentDepartmentDialog?.showDialog()
    }

    fun getCompetentDepartment(): DictEntity? {
        return getSelectedSubsidiesEntity(competentDepartmentDialog)
    }

    fun showApplicationTalentsDialog(showView: TextView) {
        if (applicationTalentsDialog == null) {
            applicationTalentsDialog = ApplySubsidiesDialog(dictType = "declareTalentType", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        applicationTalentsDialog?.showDialog()
    }

    fun getApplicationTalents(): DictEntity? {
        return getSelectedSubsidiesEntity(applicationTalentsDialog)
    }

    fun showDeclaredSubsidyDialog(showView: TextView) {
        if (declaredSubsidyDialog == null) {
            declaredSubsidyDialog = ApplySubsidiesDialog(dictType = "reportingSubsidy", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        declaredSubsidyDialog?.showDialog()
    }

    fun getDeclaredSubsidy(): DictEntity? {
        return getSelectedSubsidiesEntity(declaredSubsidyDialog)
    }

    fun showWorkingHoursDialog(showView: TextView) {
        if (workingHoursDialog == null) {
            workingHoursDialog = ApplySubsidiesDialog(dictType = "xiaoWorkTime", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        workingHoursDialog?.showDialog()
    }

    fun getWorkingHours(): DictEntity? {
        return getSelectedSubsidiesEntity(workingHoursDialog)
    }

    fun showDocumentTypeDialog(showView: TextView) {
        if (documentTypeDialog == null) {
            documentTypeDialog = ApplySubsidiesDialog(dictType = "credentialsTypeTwo", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        documentTypeDialog?.showDialog()
    }

    fun getDocumentType(): DictEntity? {
        return getSelectedSubsidiesEntity(documentTypeDialog)
    }

    /**
     * The listener defaults to null, so calling this without one clears any listener set by an
     * earlier call.
     */
    fun showChildrendocumentTypeDialog(showView: TextView, listener: DictSelectListener1? = null) {
        if (childrendocumentTypeDialog == null) {
            childrendocumentTypeDialog = ApplySubsidiesDialog(dictType = "credentialsTypeTwo", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        childrendocumentTypeDialog?.listener = listener
        childrendocumentTypeDialog?.showDialog()
    }

    fun getChildrendocumentType(): DictEntity? {
        return getSelectedSubsidiesEntity(childrendocumentTypeDialog)
    }

    /**
     * Like the children's document type dialog, this replaces the listener on each call, and the
     * view from the first call stays bound.
     */
    fun showRelationDialog(showView: TextView, listener: DictSelectListener1? = null) {
        if (relationDialog == null) {
            relationDialog = ApplySubsidiesDialog(dictType = "relationChildren", showView = showView, baseUIReference = baseUIReference, fm = fm)
        }
        relationDialog?.listener = listener
        relationDialog?.showDialog()
    }

    fun getRelation(): DictEntity? {
        return getSelectedSubsidiesEntity(relationDialog)
    }

    /**
     * These four yes/no fields each get their own HouseApplyConfigModelImplYesAndNo instance, so a
     * choice in one does not change the others.
     */
    fun showNoHousingDialog(showView: TextView) {
        if (noHousingDialog == null) {
            noHousingDialog = ApplySubsidiesDialog(showView = showView, model = HouseApplyConfigModelImplYesAndNo(), baseUIReference = baseUIReference, fm = fm)
        }
        noHousingDialog?.showDialog()
    }

    fun getNoHousing(): DictEntity? {
        return getSelectedSubsidiesEntity(noHousingDialog)
    }

    fun showDidNotEnjoyDialog(showView: TextView) {
        if (didNotEnjoyDialog == null) {
            didNotEnjoyDialog = ApplySubsidiesDialog(showView = showView, model = HouseApplyConfigModelImplYesAndNo(), baseUIReference = baseUIReference, fm = fm)
        }
        didNotEnjoyDialog?.showDialog()
    }

    fun getDidNotEnjoy(): DictEntity? {
        return getSelectedSubsidiesEntity(didNotEnjoyDialog)
    }

    fun showNotRentHouseDialog(showView: TextView) {
        if (notRentHouseDialog == null) {
            notRentHouseDialog = ApplySubsidiesDialog(showView = showView, model = HouseApplyConfigModelImplYesAndNo(), baseUIReference = baseUIReference, fm = fm)
        }
        notRentHouseDialog?.showDialog()
    }

    fun getNotRentHouse(): DictEntity? {
        return getSelectedSubsidiesEntity(notRentHouseDialog)
    }

    fun showIsTalentRentalHousingDialog(showView: TextView) {
        if (isTalentRentalHousingDialog == null) {
            isTalentRentalHousingDialog = ApplySubsidiesDialog(showView = showView, model = HouseApplyConfigModelImplYesAndNo(), baseUIReference = baseUIReference, fm = fm)
        }
        isTalentRentalHousingDialog?.showDialog()
    }

    fun getIsTalentRentalHousing(): DictEntity? {
        return getSelectedSubsidiesEntity(isTalentRentalHousingDialog)
    }

    /**
     * Each dialog is released before its reference is dropped; once a field is nulled its dialog
     * can no longer be reached, and the next show call creates a fresh one.
     */
    fun onDestroy() {
        categoryDialog?.onDestroy()
        sexDialog?.onDestroy()
        maritalStatusDialog?.onDestroy()
        householdTypeDialog?.onDestroy()
        unitNatureDialog?.onDestroy()
        competentDepartmentDialog?.onDestroy()
        applicationTalentsDialog?.onDestroy()
        declaredSubsidyDialog?.onDestroy()
        workingHoursDialog?.onDestroy()
        documentTypeDialog?.onDestroy()
        childrendocumentTypeDialog?.onDestroy()
        relationDialog?.onDestroy()
        noHousingDialog?.onDestroy()
        didNotEnjoyDialog?.onDestroy()
        notRentHouseDialog?.onDestroy()
        isTalentRentalHousingDialog?.onDestroy()
        // Clearing every field, the birth date included, makes every getter return null until the
        // user picks again.
        sexDialog = null
        categoryDialog = null
        maritalStatusDialog = null
        householdTypeDialog = null
        unitNatureDialog = null
        competentDepartmentDialog = null
        applicationTalentsDialog = null
        declaredSubsidyDialog = null
        workingHoursDialog = null
        documentTypeDialog = null
        childrendocumentTypeDialog = null
        relationDialog = null
        noHousingDialog = null
        didNotEnjoyDialog = null
        notRentHouseDialog = null
        isTalentRentalHousingDialog = null
        dateBirthDialog = null
    }
}
