/*
 * Builds and keeps the choice pickers of a housing application form: each show method opens a
 * picker tied to one TextView, and each get method reads back what the user chose. The ApplyDialog
 * and ApplyTypeDialog pickers are created on the first show call and then reused, so their
 * selection is kept between openings. The area picker is rebuilt on every call. Date pickers are
 * new TakeDateDialog instances each time, and their callback writes a formatted string both into a
 * field and into the TextView. onDestroy tears down the cached dialogs it names and sets those
 * fields, plus two date strings, back to null.
 */
package com.valrorio.app.component.house.utils

import android.support.v4.app.FragmentManager
import android.widget.TextView

import com.valrorio.app.component.common.entitiy.AreaEntity
import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.common.utils.TakeDateDialog
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImplCorp
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImplSex
import com.valrorio.app.component.house.model.impl.HouseApplyConfigModelImplYesAndNo
import com.valrorio.app.module.framework.BaseUI

import java.lang.ref.WeakReference

/**
 * Holds only a weak reference to the screen and passes it unchanged to every ApplyDialog,
 * ApplyTypeDialog and ApplyAreaListDialog it builds. fm is the fragment manager that those dialogs
 * and every date picker are shown with.
 */
class HouseApplyDialogs constructor(
    private val baseUIReference: WeakReference<BaseUI>,
    private val fm: FragmentManager
) {
    //用人单位进行性质
    private var corpDialog: ApplyDialog? = null
    //婚姻
    private var maritalDialog: ApplyDialog? = null
    //政治面貌
    private var politicalDialog: ApplyDialog? = null
    //学历
    private var educationDialog: ApplyDialog? = null
    //现工作本市首次缴纳社保时间
    private var graduationTimeDialog: String? = null
    //申请类别
    private var onApplyTypeDialog: ApplyTypeDialog? = null
    //是否属于人才
    private var talentTypeDialog: ApplyDialog? = null
    //人才等级
    private var classificationDialog: ApplyDialog? = null
    /**
     * Area picker. Unlike the other picker fields it is replaced on every showAcreageDialog call,
     * so it always matches the arguments of the last call.
     */
    private var acreageDialog: ApplyAreaListDialog? = null
    //是否杭州市区户籍
    private var isHzNativeDialog: ApplyDialog? = null
    //是否有股权
    private var isShareHolderDialog: ApplyDialog? = null
    //是否联合申请
    private var isJointRentDialog: ApplyDialog? = null
    //是否首次申请
    private var isPrimaryApplyDialog: ApplyDialog? = null
    //家庭租房
    private var isFamilyRentDialog: ApplyDialog? = null
    //一户一项目
    private var isOneCaseOneProject: ApplyDialog? = null
    //是否为法人代表
    private var isCorpCoreDialog: ApplyDialog? = null
    //性别
    private var sexDialog: ApplyDialog? = null
    //成员关系
    private var familyRelationDialog: ApplyDialog? = null
    //毕业时间
    private var graduationTime: String? = null
    /**
     * Date picked in showExpectedStayDialog, as a zero-padded year-month-day string. It stays null
     * until the user picks one.
     */
    private var expectedStayTime: String? = null
    //租住类型
    private var rentTypeDialog: ApplyDialog? = null
    /**
     * Picker built with the censusRegisterType key and read through getcensusRegisterTypeName.
     */
    private var censusRegisterTypeNameDialog: ApplyDialog? = null
    /**
     * Picker built with the applyNation key and read through getNation. It is separate from
     * onTnationDialog.
     */
    private var nationDialog: ApplyDialog? = null
    //购房时间
    private var buyingTimeDialog: String? = null
    //空置时间
    private var makeTimeRoomDialog: String? = null
    /**
     * Picker built with the ethnicity key and read through getonTnation. It takes no listener.
     */
    private var onTnationDialog: ApplyDialog? = null
    //是否预计能稳定居住
    private var isExpectedStayDialog: ApplyDialog? = null
    /**
     * Picker built with the asHeightTalentLevel key and read through getAsHighTalentLevel.
     */
    private var asHeightTalentLevelDialog: ApplyDialog? = null

    /**
     * Built once, with empty strings for the key and the fifth argument and the corp config model.
     * Later calls reuse it, so the showView they pass is not handed on; the dialog keeps the view
     * it was built with. No listener can be attached here.
     */
    fun showCorpDialog(showView: TextView) {
        if (corpDialog == null) {
            corpDialog =
                    ApplyDialog("", showView, baseUIReference, fm, "", HouseApplyConfigModelImplCorp())
        }
        // The non-null assertion holds because the branch above assigns the field whenever it was
        // null.
        corpDialog!!.showDialog()
    }

    /**
     * Null if showCorpDialog was never called or onDestroy has run since. Otherwise it is whatever
     * the cached dialog reports as selected.
     */
    fun getCorpDictData(): DictEntity? {
        return getSelectedEntity(corpDialog)
    }

    /**
     * The dialog is created only on the first call, but setListener runs on every call. A call
     * without a listener therefore passes null over the one given before.
     */
    fun showMaritalDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (maritalDialog == null) {
            maritalDialog =
                    ApplyDialog("maritalStatus", showView, baseUIReference, fm)
        }
        maritalDialog?.setListener(listener)
        maritalDialog?.showDialog()
    }

    fun getMaritalDictData(): DictEntity? {
        return getSelectedEntity(maritalDialog)
    }

    /**
     * Shared null guard for the ApplyDialog getters. A picker that was never shown has no dialog,
     * so its getter yields null instead of throwing.
     */
    private fun getSelectedEntity(dialog: ApplyDialog?): DictEntity? {
        if (dialog != null) {
            return dialog.getSelectedEntity() ?: return null
        }
        return null
    }

    /**
     * Overload for ApplyTypeDialog, which exposes its choice as the selectedEntity property rather
     * than through a getSelectedEntity() call.
     */
    private fun getSelectedEntity(dialog: ApplyTypeDialog?): DictEntity? {
        if (dialog != null) {
            return dialog.selectedEntity ?: return null
        }
        return null
    }

    fun showEducationDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (educationDialog == null) {
            educationDialog =
                    ApplyDialog("applyEducation", showView, baseUIReference, fm)
        }
        educationDialog?.setListener(listener)
        educationDialog?.showDialog()
    }

    /**
     * applyId and applyTypeName reach the dialog only on the first call. Later calls with other
     * values reuse the instance built with the first ones until onDestroy clears it.
     */
    fun showApplyTypeDialog(showView: TextView, applyTypeName: String, applyId: String) {
        if (onApplyTypeDialog == null) {
            onApplyTypeDialog = ApplyTypeDialog("applyType", applyId, showView, baseUIReference, fm, applyTypeName)
        }
        onApplyTypeDialog?.showDialog()
    }

    fun getApplyType(): DictEntity? {
        return getSelectedEntity(onApplyTypeDialog)
    }

    /**
     * There is no listener parameter, so a choice made here can only be seen by calling
     * getonTnation.
     */
    fun showOnTnationDialog(showView: TextView) {
        if (onTnationDialog == null) {
            onTnationDialog =
                    ApplyDialog("ethnicity", showView, baseUIReference, fm)
        }
        onTnationDialog?.showDialog()
    }

    fun getonTnation(): DictEntity? {
        return getSelectedEntity(onTnationDialog)
    }

    fun showNationDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (nationDialog == null) {
            nationDialog =
                    ApplyDialog("applyNation", showView, baseUIReference, fm)
        }
        nationDialog?.setListener(listener)
        nationDialog?.showDialog()
    }

    fun getNation(): DictEntity? {
        return getSelectedEntity(nationDialog)
    }

    fun showCensusRegisterTypeNameDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (censusRegisterTypeNameDialog == null) {
            censusRegisterTypeNameDialog =
                    ApplyDialog("censusRegisterType", showView, baseUIReference, fm)
        }
        censusRegisterTypeNameDialog?.setListener(listener)
        censusRegisterTypeNameDialog?.showDialog()
    }

    fun getcensusRegisterTypeName(): DictEntity? {
        return getSelectedEntity(censusRegisterTypeNameDialog)
    }

    fun getEducationDictData(): DictEntity? {
        return getSelectedEntity(educationDialog)
    }

    /**
     * Builds a new date picker on every call, pre-filled from the text the view shows at that
     * moment. Nothing is cached, so onDestroy has nothing to release for it.
     */
    fun showGraduationDialog(showView: TextView) {
        val dialog =
                TakeDateDialog.Builder().run {
                    setDefaultTime(showView.text.toString())
                    // setEndNow is used here and in the social security and buying time pickers.
                    // The expected stay and vacancy pickers call setStartNow instead.
                    setEndNow()
                    setListener(object : TakeDateDialog.OnTakeDateListener {
                        override fun takeTime(year: Int, month: Int, day: Int) {
                            // Zero-pads each part. For example, year 5, month 3, day 7 gives
                            // "0005-03-07". The month is written exactly as the callback delivers
                            // it.
                            graduationTime = String.format("%04d-%02d-%02d", year, month, day)
                            showView.text = graduationTime
                        }
                    })
                    build()
                }
        // Shown on fm with an empty tag, the same as every other date picker in this class.
        dialog.show(fm, "")
    }

    /**
     * Returns only a date picked through the dialog. Text already in the view before any pick is
     * not reflected here, so this stays null until the first pick.
     */
    fun getGraduationTimeData(): String? {
        return graduationTime
    }

    /**
     * Same flow as showGraduationDialog, but set up with setStartNow and storing into
     * expectedStayTime.
     */
    fun showExpectedStayDialog(showView: TextView) {
        val dialog =
                TakeDateDialog.Builder().run {
                    setDefaultTime(showView.text.toString())
                    setStartNow()
                    setListener(object : TakeDateDialog.OnTakeDateListener {
                        override fun takeTime(year: Int, month: Int, day: Int) {
                            expectedStayTime = String.format("%04d-%02d-%02d", year, month, day)
                            showView.text = expectedStayTime
                        }
                    })
                    build()
                }
        dialog.show(fm, "")
    }

    fun getExpectedStayTimeData(): String? {
        return expectedStayTime
    }

    /**
     * Same flow as the other date pickers, with setEndNow. The picked date goes into
     * graduationTimeDialog, which getSocialSecurityTime returns.
     */
    fun showSocialSecurityTimeDialog(showView: TextView) {
        val dialog =
                TakeDateDialog.Builder().run {
                    setDefaultTime(showView.text.toString())
                    setEndNow()
                    setListener(object : TakeDateDialog.OnTakeDateListener{
                        override fun takeTime(year: Int, month: Int, day: Int) {
                            graduationTimeDialog = String.format("%04d-%02d-%02d", year, month, day)
                            showView.text = graduationTimeDialog
                        }
                    })
                    build()
                }
        dialog.show(fm, "")
    }

    fun getSocialSecurityTime(): String? {
        return graduationTimeDialog
    }

    /**
     * Follows the same create-once, set-listener-every-call pattern as showMaritalDialog, with the
     * politicalStatus key.
     */
    fun showPoliticalDialog(showView: TextView,
    listener: DictSelectListener? = null) {
        if (politicalDialog == null) {
            politicalDialog =
                    ApplyDialog("politicalStatus", showView, baseUIReference, fm)
        }
        politicalDialog?.setListener(listener)
        politicalDialog?.showDialog()
    }

    fun getPoliticalData(): DictEntity? {
        return getSelectedEntity(politicalDialog)
    }

    /**
     * Takes no listener. The choice is read only through getRentTypeData.
     */
    fun showRentTypeDialog(showView: TextView) {
        if (rentTypeDialog == null) {
            rentTypeDialog =
                    ApplyDialog("applyRentType", showView, baseUIReference, fm)
        }
        rentTypeDialog?.showDialog()
    }

    fun getRentTypeData(): DictEntity? {
        return getSelectedEntity(rentTypeDialog)
    }

    fun showTalentTypeDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (talentTypeDialog == null) {
            talentTypeDialog =
                    ApplyDialog("applyTalentType", showView, baseUIReference, fm)
        }
        talentTypeDialog?.setListener(listener)
        talentTypeDialog?.showDialog()
    }

    fun getTalentTypeData(): DictEntity? {
        return getSelectedEntity(talentTypeDialog)
    }

    fun showClassificationDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (classificationDialog == null) {
            classificationDialog =
                    ApplyDialog("talentLevel", showView, baseUIReference, fm)
        }
        classificationDialog?.setListener(listener)
        classificationDialog?.showDialog()
    }
    /**
     * Reads the same field as getClassificationDialog, so both return the same selection.
     */
    fun getClassificationTalentLevel():DictEntity?{
        return getSelectedEntity(classificationDialog)
    }
    /**
     * Created once with the asHeightTalentLevel key. The listener is passed again on every call.
     */
    fun showAsHightTalentDialog(showView: TextView, listener: DictSelectListener? = null){
        if(asHeightTalentLevelDialog == null){
            asHeightTalentLevelDialog = ApplyDialog("asHeightTalentLevel", showView, baseUIReference, fm)
        }
        asHeightTalentLevelDialog?.setListener(listener)
        asHeightTalentLevelDialog?.showDialog()
    }
    fun getAsHighTalentLevel():DictEntity?{
        return getSelectedEntity(asHeightTalentLevelDialog)
    }

    fun getClassificationDialog(): DictEntity? {
        return getSelectedEntity(classificationDialog)
    }

    fun showFamilyRelationDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (familyRelationDialog == null) {
            familyRelationDialog =
                    ApplyDialog("applyRelation", showView, baseUIReference, fm)
        }
        familyRelationDialog?.setListener(listener)
        familyRelationDialog?.showDialog()
    }

    fun getFamilyRelation(): DictEntity? {
        return getSelectedEntity(familyRelationDialog)
    }

    /**
     * The five strings go to the area dialog's constructor. That is why the dialog is rebuilt on
     * each call: so it picks up the current values.
     */
    fun showAcreageDialog(
        applyTypeValue: String,
        talentType: String,
        talentLevel: String,
        isJoin: String, isSelect: String,
            showView: TextView, listener: DictAreaListener? = null
    ) {
        // Clearing the field first makes the null check below always pass. Each call therefore
        // builds a new ApplyAreaListDialog with the current arguments and view, and the field's
        // previous instance is replaced.
        acreageDialog = null
        if (acreageDialog == null) {
            acreageDialog = ApplyAreaListDialog(
                    applyTypeValue,
                    talentType,
                    talentLevel,
                    isJoin,
                    isSelect,
                    showView,
                    baseUIReference,
                    fm
            )
        }
        // The listener is set as a property after construction and may be null.
        acreageDialog?.listener = listener
        acreageDialog?.showDialog()
    }

    /**
     * Reads from the area dialog built most recently. Returns null if showAcreageDialog was never
     * called or onDestroy has run since.
     */
    fun getAcreageDialog(): AreaEntity? {
        return acreageDialog?.getAreaEntity() ?: return null
    }

    /**
     * Passes the isHZNative key together with the yes/no config model. The yes/no pickers below
     * leave the key at ApplyDialog's default.
     */
    fun showIsHzNativeDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (isHzNativeDialog == null) {
            isHzNativeDialog =
                    ApplyDialog("isHZNative", showView, baseUIReference, fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isHzNativeDialog?.setListener(listener)
        isHzNativeDialog?.showDialog()
    }

    /**
     * Built with named arguments, so the key and any other skipped parameters take ApplyDialog's
     * defaults, alongside the yes/no config model. isJointRent, isExpectedStay, isFamilyRent,
     * oneCaseOneProject and isCorpCore are built the same way.
     */
    fun showIsShareHolder(showView: TextView, listener: DictSelectListener? = null) {
        if (isShareHolderDialog == null) {
            isShareHolderDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isShareHolderDialog?.setListener(listener)
        isShareHolderDialog?.showDialog()
    }

    fun showIsJointRent(showView: TextView, listener: DictSelectListener? = null) {
        if (isJointRentDialog == null) {
            isJointRentDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isJointRentDialog?.setListener(listener)
        isJointRentDialog?.showDialog()
    }

    /**
     * Unlike the yes/no pickers around it, this one takes no listener. The choice is read with
     * getIsPrimaryApply.
     */
    fun showIsPrimaryApply(showView: TextView) {
        if (isPrimaryApplyDialog == null) {
            isPrimaryApplyDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isPrimaryApplyDialog?.showDialog()
    }

    fun showIsExpectedStay(showView: TextView, listener: DictSelectListener? = null) {
        if (isExpectedStayDialog == null) {
            isExpectedStayDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isExpectedStayDialog?.setListener(listener)
        isExpectedStayDialog?.showDialog()
    }

    fun showIsFamilyRent(showView: TextView, listener: DictSelectListener? = null) {
        if (isFamilyRentDialog == null) {
            isFamilyRentDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isFamilyRentDialog?.setListener(listener)
        isFamilyRentDialog?.showDialog()
    }

    fun showOneCaseOneProjectDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (isOneCaseOneProject == null) {
            isOneCaseOneProject =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isOneCaseOneProject?.setListener(listener)
        isOneCaseOneProject?.showDialog()
    }

    fun showIsCorpCore(showView: TextView, listener: DictSelectListener? = null) {
        if (isCorpCoreDialog == null) {
            isCorpCoreDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplYesAndNo())
        }
        isCorpCoreDialog?.setListener(listener)
        isCorpCoreDialog?.showDialog()
    }

    /**
     * Same pattern as the yes/no pickers, but with the sex config model and no key.
     */
    fun showSexDialog(showView: TextView, listener: DictSelectListener? = null) {
        if (sexDialog == null) {
            sexDialog =
                    ApplyDialog(showView = showView, baseUIReference = baseUIReference, fm = fm, configModel = HouseApplyConfigModelImplSex())
        }
        sexDialog?.setListener(listener)
        sexDialog?.showDialog()
    }

    fun getSex(): DictEntity? {
        return getSelectedEntity(sexDialog)
    }

    fun getIsFamilyRent(): DictEntity? {
        return getSelectedEntity(isFamilyRentDialog)
    }

    fun getIsJointRent(): DictEntity? {
        return getSelectedEntity(isJointRentDialog)
    }

    fun getIsPrimaryApply(): DictEntity? {
        return getSelectedEntity(isPrimaryApplyDialog)
    }

    fun getIsShareHolder(): DictEntity? {
        return getSelectedEntity(isShareHolderDialog)
    }

    fun getIsHzNativeData(): DictEntity? {
        return getSelectedEntity(isHzNativeDialog)
    }

    fun getIsCorpCore(): DictEntity? {
        return getSelectedEntity(isCorpCoreDialog)
    }

    fun getIsOneCaseOneProject(): DictEntity? {
        return getSelectedEntity(isOneCaseOneProject)
    }

    fun getisExpectedStay(): DictEntity? {
        return getSelectedEntity(isExpectedStayDialog)
    }

    /**
     * Picks the buying time with setEndNow and stores it in buyingTimeDialog, which onDestroy
     * resets to null.
     */
    fun showBuyingTimeDialog(showView: TextView) {
        val dialog =
                TakeDateDialog.Builder().run {
                    setDefaultTime(showView.text.toString())
                    setEndNow()
                    setListener(object : TakeDateDialog.OnTakeDateListener {
                        override fun takeTime(year: Int, month: Int, day: Int) {
                            buyingTimeDialog = String.format("%04d-%02d-%02d", year, month, day)
                            showView.text = buyingTimeDialog
                        }
                    })
                    build()
                }
        dialog.show(fm, "")
    }

    fun getBuyingTime(): String? {
        return buyingTimeDialog
    }

    /**
     * Picks the vacancy date with setStartNow and stores it in makeTimeRoomDialog, which onDestroy
     * resets to null.
     */
    fun showMakeTimeRoomDialog(showView: TextView) {
        val dialog =
                TakeDateDialog.Builder().run {
                    setDefaultTime(showView.text.toString())
                    setStartNow()
                    setListener(object : TakeDateDialog.OnTakeDateListener {
                        override fun takeTime(year: Int, month: Int, day: Int) {
                            makeTimeRoomDialog = String.format("%04d-%02d-%02d", year, month, day)
                            showView.text = makeTimeRoomDialog
                        }
                    })
                    build()
                }
        dialog.show(fm, "")
    }

    fun getMakeTimeRoom(): String? {
        return makeTimeRoomDialog
    }

    /**
     * First calls onDestroy on each cached dialog that exists, then drops the references. A later
     * show call then builds a fresh dialog. Date pickers are never held, so there is nothing to
     * tear down for them.
     */
    fun onDestroy() {
        corpDialog?.onDestroy()
        maritalDialog?.onDestroy()
        politicalDialog?.onDestroy()
        educationDialog?.onDestroy()
        talentTypeDialog?.onDestroy()
        classificationDialog?.onDestroy()
        isHzNativeDialog?.onDestroy()
        rentTypeDialog?.onDestroy()
        onTnationDialog?.onDestroy()
        onApplyTypeDialog?.onDestroy()
        nationDialog?.onDestroy()
        censusRegisterTypeNameDialog?.onDestroy()
        isShareHolderDialog?.onDestroy()
        isJointRentDialog?.onDestroy()
        isPrimaryApplyDialog?.onDestroy()
        isFamilyRentDialog?.onDestroy()
        isOneCaseOneProject?.onDestroy()
        isCorpCoreDialog?.onDestroy()
        sexDialog?.onDestroy()
        familyRelationDialog?.onDestroy()
        acreageDialog?.onDestroy()
        isExpectedStayDialog?.onDestroy()

        // Once a field is nulled, its getter returns null and the next show call starts from a new
        // dialog with no earlier selection.
        corpDialog = null
        maritalDialog = null
        politicalDialog = null
        educationDialog = null
        talentTypeDialog = null
        classificationDialog = null
        isHzNativeDialog = null
        rentTypeDialog = null
        onTnationDialog = null
        onApplyTypeDialog = null
        nationDialog = null
        censusRegisterTypeNameDialog = null
        isShareHolderDialog = null
        isJointRentDialog = null
        isPrimaryApplyDialog = null
        isFamilyRentDialog = null
        isOneCaseOneProject = null
        isCorpCoreDialog = null
        sexDialog = null
        familyRelationDialog = null
        acreageDialog = null
        isExpectedStayDialog = null
        // Of the date strings, only these two are reset here.
        makeTimeRoomDialog = null
        buyingTimeDialog = null
    }
}
