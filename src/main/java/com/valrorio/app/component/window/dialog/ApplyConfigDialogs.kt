/*
 * Keeps one lazily built ConfigDialog for each of five configuration types, so each picker is
 * created once and reused. Each show method builds its dialog on the first call, with a fixed type
 * string that selects which list is loaded. Every call then replaces the dialog's listener and
 * shows it. The matching read-only property returns the option last picked in that dialog. All
 * dialogs share the weak BaseUI reference and the FragmentManager passed in here.
 */
package com.valrorio.app.component.window.dialog

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.window.entity.ConfigOption
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

/**
 * BaseUI is held weakly, so the dialogs can forward loading and toast calls without keeping the
 * screen alive.
 */
class ApplyConfigDialogs(private val baseUIReference: WeakReference<BaseUI>, private val fm: FragmentManager) {

    private var categoryDialog: ConfigDialog? = null
    private var highestSchoolDialog: ConfigDialog? = null
    private var highestDegreeDialog: ConfigDialog? = null
    private var techDialog: ConfigDialog? = null
    private var skillDialog: ConfigDialog? = null

    /**
     * Returns null if the dialog was never created or no option has been picked in it yet.
     */
    private fun getSelectedOptionEntity(dialog: ConfigDialog?): ConfigOption? =
            dialog?.selectedEntity

    /**
     * The TextView passed on the first call stays bound to the dialog for its lifetime. Later
     * calls only swap the listener, so passing a different TextView afterwards has no effect.
     */
    fun showCategoryDialog(showView: TextView, listener: OptionSelectListener?) {
        var dialog = categoryDialog
        if (dialog == null) {
            dialog = ConfigDialog("certificateType", showView, baseUIReference, fm)
            categoryDialog = dialog
        }
        dialog.listener = listener
        dialog.showDialog()
    }

    /**
     * Stays null until the category dialog has been shown and an option chosen.
     */
    val category: ConfigOption?
        get() = getSelectedOptionEntity(categoryDialog)

    /**
     * Uses the same create-once pattern as the category dialog, with the highest-education type
     * string.
     */
    fun showHighestSchoolDialog(showView: TextView, listener: OptionSelectListener?) {
        var temp = highestSchoolDialog
        if (temp == null) {
            temp = ConfigDialog("highestEducationType", showView, baseUIReference, fm)
            highestSchoolDialog = temp
        }
        temp.listener = listener
        temp.showDialog()
    }

    val highestSchool: ConfigOption?
        get() = getSelectedOptionEntity(highestSchoolDialog)

    fun showHighestDegreeDialog(showView: TextView, listener: OptionSelectListener?) {
        var temp = highestDegreeDialog
        if (temp == null) {
            temp = ConfigDialog("highestDegreeType", showView, baseUIReference, fm)
            highestDegreeDialog = temp
        }
        temp.listener = listener
        temp.showDialog()
    }

    val highestDegree: ConfigOption?
        get() = getSelectedOptionEntity(highestDegreeDialog)


    /**
     * The tech and skill dialogs use two distinct qualification type strings, so each keeps its
     * own list and selection.
     */
    fun showTechDialog(showView: TextView, listener: OptionSelectListener?) {
        var temp = techDialog
        if (temp == null) {
            temp = ConfigDialog("professionalQualification1", showView, baseUIReference, fm)
            techDialog = temp
        }
        temp.listener = listener
        temp.showDialog()
    }

    val tech: ConfigOption?
        get() = getSelectedOptionEntity(techDialog)

    fun showSkillDialog(showView: TextView, listener: OptionSelectListener?) {
        var temp = skillDialog
        if (temp == null) {
            temp = ConfigDialog("professionalQualification2", showView, baseUIReference, fm)
            skillDialog = temp
        }
        temp.listener = listener
        temp.showDialog()
    }

    val skill: ConfigOption?
        get() = getSelectedOptionEntity(skillDialog)

}
