/*
 * Runs the first page of an online housing application: it shows the applicant's stored details
 * from applyEntity.baseInfo, lets the user change them through HouseApplyDialogs pickers, and
 * writes the picks back in saveData. In onStart, presenter requests come first, and their results
 * return through the View callbacks below (setLoadFile, getDictList, setSpouseApply,
 * setApplyClassExplain). The apply button saves, may check the spouse, and then hands off to
 * HouseApplyActivity.apply(false). Its outcome comes back through success, which either finishes
 * or pushes HouseApplyInfoTwoFragment with the same applyEntity. The shared state is the
 * applyEntity/baseInfo pair, plus the pending picker values held in applyDialogs and the place and
 * education fields.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.widget.PopupWindowCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.valrorio.app.component.common.dialog.TakePictureDialog
import com.valrorio.app.component.common.entitiy.TakePituresEntity
import com.valrorio.app.component.common.view.LineViewClearEdit
import com.valrorio.app.component.common.view.LineViewTakePictures
import com.valrorio.app.component.common.view.LineViewTakePictures2
import com.valrorio.app.component.common.view.LineViewText
import com.valrorio.app.component.house.R
import com.valrorio.app.component.house.activity.HouseApplyActivity
import com.valrorio.app.component.house.activity.HouseSendMeailActivity
import com.valrorio.app.component.house.adpter.HomeRecommondSpecaialAdp
import com.valrorio.app.component.house.contract.ApplyEmployContrat
import com.valrorio.app.component.house.entity.DictEntits
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.component.house.entity.HouseApplyEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewBaseEntity
import com.valrorio.app.component.house.fragment.framework.ApplyFragment
import com.valrorio.app.component.house.model.impl.HouseApplyStringModelImpl
import com.valrorio.app.component.house.utils.getAttchList
import com.valrorio.app.component.house.utils.HouseApplyDialogs
import com.valrorio.app.component.lib.core.widget.TitleView
import com.valrorio.app.http.api.BaseRequest
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * 申请信息
 */
class HouseApplyInfoOneFragment : ApplyFragment(), LineViewTakePictures.OnClicks,
        HouseApplyActivity.ApplySuccessListener, ApplyEmployContrat.View{

    /**
     * Each view is looked up in currentView on first access and then cached, so none of these may
     * be read before currentView holds the inflated layout from getLayoutId.
     */
    private val btnApply: Button by lazy { currentView.findViewById(R.id.house_btn_apply) as Button }
    private val lvtApplyType: TextView by lazy { currentView.findViewById(R.id.house_apply_lvt_type) as TextView }
    private val tvApplyTitle: ImageView by lazy { currentView.findViewById(R.id.tv_apply_title) as ImageView }
    private val lvtName: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_name) as LineViewText }
    private val lvtSex: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_sex) as LineViewText }
    /**
     * Unlike their private neighbours, lvtNative, lvtMarital, lvtEducation and lvtDiplomaNo are
     * internal, so other classes in the module can reach them.
     */
    internal val lvtNative: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_native) as LineViewText }
    private val lvtPolitical: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_political) as LineViewText }
    internal val lvtMarital: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_marital) as LineViewText }
    private val lvtMaritalName: LineViewClearEdit by lazy { currentView.findViewById(R.id.house_apply_lvt_marital_name) as LineViewClearEdit }
    internal val lvtEducation: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_education) as LineViewText }
    private val lvtSpouseNo: LineViewClearEdit by lazy { currentView.findViewById(R.id.house_apply_lvt_spouse_no) as LineViewClearEdit }
    internal val lvtDiplomaNo: LineViewClearEdit by lazy { currentView.findViewById(R.id.house_apply_lvt_diploma_certificate_no) as LineViewClearEdit }
    private val lvtGraduateSchool: LineViewClearEdit by lazy { currentView.findViewById(R.id.house_apply_lvt_graduate_school) as LineViewClearEdit }
    private val lvtGraduationTime: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_graduation_time) as LineViewText }
    private val lvtnation: LineViewText by lazy { currentView.findViewById(R.id.house_apply_lvt_nation) as LineViewText }

    private val imgHouse: ImageView by lazy { currentView.findViewById(R.id.village_beingrent_item_im) as ImageView }
    private val tvHouseName: TextView by lazy { currentView.findViewById(R.id.village_beingrent_item_title_tv) as TextView }
    private val tvPrice: TextView by lazy { currentView.findViewById(R.id.village_beingrent_item_price_tv) as TextView }
    private val tvType: TextView by lazy { currentView.findViewById(R.id.village_beingrent_item_type_tv) as TextView }
    private val tagRecyclerView: RecyclerView by lazy { currentView.findViewById(R.id.village_beingrent_item_special_recy) as RecyclerView }
    /**
     * There are two attachment widgets: the married one carries attachment type "1" and the single
     * one type "2". setData and isMarital keep exactly one of them visible, based on marital
     * status "2" versus anything else.
     */
    private val takePivtureMarried: LineViewTakePictures2 by lazy { currentView.findViewById(R.id.take_pivture_married) as LineViewTakePictures2 }
    private val takePivtureSpinsterhood: LineViewTakePictures2 by lazy { currentView.findViewById(R.id.take_pivture_spinsterhood) as LineViewTakePictures2 }

    /**
     * Bound to tagRecyclerView in initView with a horizontal LinearLayoutManager.
     */
    private val adapter: HomeRecommondSpecaialAdp by lazy { HomeRecommondSpecaialAdp(holdingActivity) }
    /**
     * Must be assigned before setData, setEvent clicks, saveData or onSaveInstanceState run, or
     * the lateinit access throws. After recreation it is restored from the bundle in
     * handleSavedInstanceState.
     */
    lateinit var applyEntity: HouseApplyEntity
    /**
     * Cached from applyEntity.baseInfo by setData and isMarital. Once cached, saveData writes into
     * this same object, so the apply handler's maritalStatus check sees the saved pick.
     */
    lateinit var baseInfo: HouseApplyPreviewBaseEntity
    /**
     * Holds the fragment only through a WeakReference. The selections made in its dialogs are read
     * back by saveData and isMarital, and it is released in onDestroy.
     */
    internal val applyDialogs: HouseApplyDialogs by lazy { HouseApplyDialogs(WeakReference(this), childFragmentManager) }
    /**
     * Passed to showApplyTypeDialog, so it must be set before the apply-type row is tapped.
     */
    lateinit var type: String
    /**
     * In saveData, educationId and stateId override baseInfo.education/educationSub only when both
     * are non-empty. In setData, state and education take priority for the displayed text.
     */
    internal var educationId: String? = null
    internal var state: String? = null
    private var titleView: TitleView? = null
    internal var education: String? = null
    /**
     * Its housevillage is handed to the second page in success; like applyEntity, it is saved and
     * restored with the instance state.
     */
    lateinit var houseInfoDto: MobileHouseResHouseInfoDto
    /**
     * In saveData, pro, proId, city and cityId replace the stored native place only when all four
     * are non-empty. If any one is empty, the stored values are kept.
     */
    internal var proId: String? = null
    internal var pro: String? = null
    internal var cityId: String? = null
    internal var city: String? = null
    /**
     * Built with this fragment as its view, so the ApplyEmployContrat.View overrides below are
     * where its results are delivered.
     */
    private val presenter = HouseApplyStringModelImpl(this)
    internal var stateId: String? = null
    /**
     * Null until setApplyClassExplain delivers it; it is the text shown in the popup opened from
     * tvApplyTitle.
     */
    private var explain: String? = null
    /**
     * Collects the results of both loadFile requests. setOnclickDownload scans it for the
     * "attchSingle" entry.
     */
    private val loadFiles = mutableListOf<ConfigResDictListDto>()

    /**
     * Results of both loadFile calls in onStart ("globale" and "applyAttch") land here. The list
     * is cleared in onStart before they are requested again.
     */
    override fun setLoadFile(loadFile: List<ConfigResDictListDto>?) {
        // A null result throws a NullPointerException here because of the !!.
        loadFiles.addAll(loadFile!!)
    }

    /**
     * Only the exact string "yes" blocks the application. Null or any other value continues into
     * HouseApplyActivity.apply(false), and only when the host is that activity.
     */
    override fun setSpouseApply(isApply: String?) {
        if ("yes" != isApply) {
            if (holdingActivity is HouseApplyActivity) (holdingActivity as HouseApplyActivity).apply(false)
        } else {
            showToast("非常抱歉，您的配偶已提交申请，不可重复申请")
        }
    }

    /**
     * When isApply is true the submission is finished: the page closes and the detail mail screen
     * opens for applyId. Otherwise the data was only saved, and the second page is pushed. It
     * shares this applyEntity object, so its edits land in the same entity, and it receives a copy
     * of the current configDictLists.
     */
    override fun success(isApply: Boolean, applyId: String) {
        if (isApply) {
            showToast("申请成功")
            finish()
            HouseSendMeailActivity.start(context, "applyDetail", applyId)
        } else {
            showToast("保存成功")
            val applyInfo2 = HouseApplyInfoTwoFragment()
            applyInfo2.applyEntity = applyEntity
            applyInfo2.setHousevillage(houseInfoDto.housevillage)
            applyInfo2.configDictList.clear()
            applyInfo2.configDictList.addAll(configDictLists)
            addFragment(applyInfo2)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.house_fragment_apply
    }

    /**
     * titleView keeps a reference to the title bar, and initTitleView receives a second lookup of
     * the same view id.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        titleView = view.findViewById(R.id.common_title_view) as TitleView
        initTitleView(view.findViewById(R.id.common_title_view) as TitleView)
        setTitle("在线申请")
        tagRecyclerView.adapter = adapter
        tagRecyclerView.layoutManager = LinearLayoutManager(holdingActivity, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Only the single-status picture widget gets this fragment as its click handler.
     * setOnclickMail, setOnclickDownload and getPathList answer that widget, and the married
     * widget gets no handler here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        takePivtureSpinsterhood.setOnClicks(this)
    }

    /**
     * The keys match those written in onSaveInstanceState. When the bundle is null, whoever
     * creates the fragment must already have set applyEntity and houseInfoDto.
     */
    override fun handleSavedInstanceState(savedInstanceState: Bundle?) {
        super.handleSavedInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            applyEntity = savedInstanceState.getSerializable("applyEntity") as HouseApplyEntity
            houseInfoDto = savedInstanceState.getSerializable("houseInfoDto") as MobileHouseResHouseInfoDto
        }
    }

    /**
     * loadFiles is cleared first because both loadFile results are appended on every onStart;
     * without this, repeated starts would duplicate entries. The host must be a
     * HouseApplyActivity: the success-listener assignment casts without the type check used on the
     * line before it.
     */
    override fun onStart() {
        super.onStart()
        loadFiles.clear()
        presenter.loadFile("globale")
        presenter.getDict("applyConfig")
        presenter.loadFile("applyAttch")
        setLineViewTakePictures()

        if (holdingActivity is HouseApplyActivity) (holdingActivity as HouseApplyActivity).page("one")
        (holdingActivity as HouseApplyActivity).applySuccessListener = this

    }

    /**
     * Filled by getDictList. success copies it into the second page's configDictList.
     */
    var configDictLists = ArrayList<ConfigResDictListDto>()


    /**
     * Runs twice: from onStart, when configDictLists is usually still empty, and again from
     * getDictList once the "applyAttch" dictionary arrives. Only the second call fills the
     * picture labels. Dictionary value "1" feeds the married widget and "2" the single widget, the
     * same codes that saveData writes as attchType and setData filters by.
     */
    private fun setLineViewTakePictures() {
        // The activity and fragment manager are set again on every call, so both widgets have them
        // before any dictionary labels arrive.
        takePivtureMarried.setActivity(activity)
        takePivtureMarried.setFragmentManager(fragmentManager)
        takePivtureSpinsterhood.setActivity(activity)
        takePivtureSpinsterhood.setFragmentManager(fragmentManager)
        if (!configDictLists.isEmpty()) {
            for (i in configDictLists.indices) {
                if (configDictLists[i].value == "1") {
                    val dto = configDictLists[i]
                    loadAttachment(dto, takePivtureMarried)
                } else if (configDictLists[i].value == "2") {
                    val dto = configDictLists[i]
                    loadAttachment(dto, takePivtureSpinsterhood)
                }
            }
        }
        // Only the single widget shows the mail and template-download buttons, which route to
        // setOnclickMail and setOnclickDownload.
        takePivtureSpinsterhood.setBtnMailVisible(true, "发送邮件")
        takePivtureSpinsterhood.setBtnDownVisible(true, "下载模板")
    }

    /**
     * The label becomes the widget's explanation. A non-empty remarks value shows the hint; an
     * empty one hides it (remarks "" gives setHintVisible(false, "")). The remark text is replaced
     * only when descriptions is non-empty, so an empty value leaves the earlier remark in place.
     */
    fun loadAttachment(attachment: ConfigResDictListDto, pictures: LineViewTakePictures2) {
        pictures.setExplain(attachment.label)

        val remarks = attachment.remarks
        if (remarks.isNotEmpty()) {
            pictures.setHintVisible(true, attachment.remarks)
        } else {
            pictures.setHintVisible(false, attachment.remarks)
        }

        val descriptions = attachment.descriptions
        if (descriptions.isNotEmpty()) {
            pictures.setRemark(attachment.descriptions)
        }

    }

    /**
     * Copies baseInfo into the rows and throws if applyEntity.baseInfo is null. Sex shows 女 only
     * for "woman" in any letter case, so "WOMAN" gives 女 while "" or "man" gives 男. Marital status
     * "2" shows the spouse fields and married pictures. Any other status shows 单身, hides the
     * spouse rows and blanks the spouse number. Attachments are split by type "1" and "2" into the
     * two widgets.
     */
    @RequiresApi(3)
    override fun setData() {

        baseInfo = applyEntity.baseInfo!!
        lvtName.setText(baseInfo.memberName)
        // When sex may not be changed, the row's compound drawables are removed.
        if ("no" == baseInfo.canSexModify) {
            lvtSex.contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        val sex = baseInfo.sex
        val s = sex.toLowerCase()
        if ("woman" == s) {
            lvtSex.setText("女")
        } else {
            lvtSex.setText("男")
        }

        if (baseInfo.applyTypeModify == "no") {
            lvtApplyType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        lvtApplyType.setText(baseInfo.applyTypeName)

        pro = baseInfo.nativePlaceProName
        city = baseInfo.nativePlaceCityName
        lvtNative.setText(pro + city)
        lvtnation.setText(baseInfo.ethnicityName)
        lvtPolitical.setText(baseInfo.politicalStatus)
        if ("2" == baseInfo.maritalStatus) {
            lvtMarital.setText(baseInfo.maritalStatusName)
            takePivtureMarried.setVisibility(View.VISIBLE)
            takePivtureSpinsterhood.setVisibility(View.GONE)
            lvtSpouseNo.setVisibility(View.VISIBLE)
            lvtSpouseNo.setText(baseInfo.spouseCredentialsNo)
            lvtMaritalName.setVisibility(View.VISIBLE)
        } else {
            lvtSpouseNo.setVisibility(View.GONE)

            lvtMarital.setText("单身")
            takePivtureMarried.setVisibility(View.GONE)
            takePivtureSpinsterhood.setVisibility(View.VISIBLE)
            lvtSpouseNo.setText("")
            lvtMaritalName.setVisibility(View.GONE)
        }
        // Set in both branches, even when the spouse-name row is hidden.
        lvtMaritalName.setText(baseInfo.spouseName)

        val educationName = baseInfo.educationName
        // If both education names are empty, the default text is shown and the diploma row keeps
        // its layout labels. Otherwise, picked values win: state "国外" with education "硕士" shows
        // "国外(硕士)". Without picks, the stored names are used.
        if ((educationName.isEmpty()) && (baseInfo.educationSubName.isEmpty())) {
            lvtEducation.setText("国内(本科)")
        } else {
            if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(education)) {
                lvtEducation.setText("" + state + "(" + education + ")")
            } else {
                lvtEducation.setText(baseInfo.educationName + "(" + baseInfo.educationSubName + ")")
            }

            // Education code "2" relabels the diploma row for the certification-centre number;
            // every other code uses the diploma-number labels.
            if (baseInfo.education == "2") {
                lvtDiplomaNo.setTitle("教育部留学服务中心\n认证证书编号")
                lvtDiplomaNo.setContentHint("证书编号")
            } else {
                lvtDiplomaNo.setTitle("学历证号")
                lvtDiplomaNo.setContentHint("学历证号")
            }
        }

        if (TextUtils.isEmpty(baseInfo.applyType) && baseInfo.applyTypeName.isNotEmpty()) {
            lvtApplyType.setText(baseInfo.applyTypeName)
        }

        if ("no" == baseInfo.canEducationModify) {
            lvtEducation.contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // A locked school field gets no input type and cannot take focus.
        if ("no" == baseInfo.canGraduateSchoolModify) {
            lvtGraduateSchool.contentTextView.setInputType(InputType.TYPE_NULL)
            lvtGraduateSchool.contentTextView.setFocusable(false)
        } else {
            lvtGraduateSchool.contentTextView.setFocusable(true)
        }

        lvtDiplomaNo.setText(baseInfo.diplomaCertificateNo)
        lvtGraduateSchool.setText(baseInfo.graduateSchool)
        lvtGraduationTime.setText(baseInfo.graduationDate)

        val attchList = getAttchList(baseInfo.attchList, "1")
        takePivtureMarried.setData(attchList)

        val attchList1 = getAttchList(baseInfo.attchList, "2")
        takePivtureSpinsterhood.setData(attchList1)

        // Runs last, so its input settings apply after the per-field ones above.
        setViewShow()
    }


    /**
     * Limits the political, diploma and school rows to one line and sets capital-character flags
     * on their input type.
     */
    fun setViewShow() {
        lvtPolitical.contentTextView.setMaxLines(1)
        lvtPolitical.contentTextView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        lvtDiplomaNo.contentTextView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        lvtDiplomaNo.contentTextView.setMaxLines(1)
        lvtGraduateSchool.contentTextView.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        lvtGraduateSchool.contentTextView.setMaxLines(1)
    }


    /**
     * Every attachment of both types in baseInfo.attchList becomes one entry whose path is the
     * file URL that Request builds from its fileId. An empty list returns an empty result.
     */
    override fun getPathList(): List<TakePituresEntity> {
        val attchList = applyEntity.baseInfo!!.attchList
        val list = mutableListOf<TakePituresEntity>()
        for (attch in attchList) {
            val takePic = TakePituresEntity()
            val request = Request()
            takePic.path = request.getFileUrl(attch.fileId)
            list.add(takePic)
        }
        return list
    }

    /**
     * Opens the mail screen in "single" mode with id "0".
     */
    override fun setOnclickMail() {
        HouseSendMeailActivity.start(context, "single", "0")
    }

    /**
     * Opens every loadFiles entry whose value is "attchSingle", turning its descriptions into a
     * download URL through BaseRequest and viewing it with ACTION_VIEW. With no match nothing
     * happens, and with several matches one view intent starts for each.
     */
    override fun setOnclickDownload() {
        for (dto in loadFiles) {
            if (null != dto && dto.value == "attchSingle") {
                val downloadFileUrl = BaseRequest().getDownloadFileUrl(dto.descriptions)
                startActivity(Intent("android.intent.action.VIEW",
                        Uri.parse(downloadFileUrl)))
            }
        }
    }

    /**
     * Reacts to a marital pick that has not yet been saved: it updates only maritalStatusName,
     * since saveData writes the status code. It toggles the same views as setData, and a null
     * selection changes nothing.
     */
    internal fun isMarital() {
        baseInfo = applyEntity.baseInfo!!
        val maritalDictData = applyDialogs.getMaritalDictData()
        if (maritalDictData != null) {
            baseInfo.maritalStatusName = maritalDictData.label
            if ("2" == maritalDictData.value) {
                takePivtureMarried.setVisibility(View.VISIBLE)
                takePivtureSpinsterhood.setVisibility(View.GONE)
                lvtSpouseNo.setVisibility(View.VISIBLE)
                lvtMaritalName.setVisibility(View.VISIBLE)
            } else {
                lvtSpouseNo.setVisibility(View.GONE)
                takePivtureMarried.setVisibility(View.GONE)
                takePivtureSpinsterhood.setVisibility(View.VISIBLE)
                lvtMaritalName.setVisibility(View.GONE)
            }
        }
    }

    override fun setEvent() {

        // saveData must run first, so baseInfo holds the current marital status and spouse number.
        // Married applicants are checked on the server and continue in setSpouseApply; all others
        // go straight to apply(false).
        btnApply.setOnClickListener {
            saveData()
            if ("2" == baseInfo.maritalStatus) {
                presenter.isSpouseApply(baseInfo.spouseCredentialsNo)
            } else {
                if (holdingActivity is HouseApplyActivity) (holdingActivity as HouseApplyActivity).apply(false)
            }
        }
        lvtApplyType.setOnClickListener {
            if (baseInfo.applyTypeModify != "no") {
                // applyEntity.applyId must be non-null here, or the !! throws.
                applyDialogs.showApplyTypeDialog(lvtApplyType, type, applyEntity.applyId!!)
            }
        }
        tvApplyTitle.setOnClickListener {
            val takePictureDialog = TakePictureDialog(context, explain)
            // The popup content is measured before showing so its measuredHeight is known. The
            // negative offset then centres the popup vertically on the icon: with a 200px popup
            // and a 40px icon, h is -120, which places the popup's middle at the icon's middle.
            takePictureDialog.contentView.measure(makeDropDownMeasureSpec(takePictureDialog.height), makeDropDownMeasureSpec(takePictureDialog.width))
            val h = -(takePictureDialog.contentView.measuredHeight + tvApplyTitle.height) / 2
            PopupWindowCompat.showAsDropDown(takePictureDialog, tvApplyTitle, 0, h, 5)
        }
        lvtnation.setOnClickListener {
            applyDialogs.showOnTnationDialog(lvtnation.contentTextView)
        }
        // Marital, education and native-place rows use their own listener classes, each given this
        // fragment.
        lvtMarital.setOnClickListener(MaritalClickListener(this@HouseApplyInfoOneFragment))
        lvtEducation.setOnClickListener(EducationClickListener(this@HouseApplyInfoOneFragment))
        lvtGraduationTime.setOnClickListener {
            applyDialogs.showGraduationDialog(lvtGraduationTime.contentTextView)
        }
        lvtSex.setOnClickListener {
            // A locked sex field only shows a toast; otherwise the dialog writes into the row's
            // text view.
            if ("no" == baseInfo.canSexModify) {
                showToast("不能修改性别")
            } else {
                applyDialogs.showSexDialog(lvtSex.contentTextView, null)
            }
        }
        lvtNative.setOnClickListener(NativeClickListener(this@HouseApplyInfoOneFragment))
        lvtPolitical.setOnClickListener {
            applyDialogs.showPoliticalDialog(lvtPolitical.contentTextView, null)
        }
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec, and any other value an EXACTLY spec of that size.
     * For example, 300 gives EXACTLY 300.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED
        } else {
            mode = View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(measureSpec), mode)
    }

    /**
     * A missing baseInfo is created and attached to applyEntity, so later steps always find one.
     * Each picker value overrides the stored field only when a selection exists, so untouched rows
     * keep their loaded values.
     */
    fun saveData() {

        var baseInfo = applyEntity.baseInfo
        if (baseInfo == null) {
            baseInfo = HouseApplyPreviewBaseEntity()
            applyEntity.baseInfo = baseInfo
        }

        val applyType = applyDialogs.getApplyType()
        if (applyType != null) {
            baseInfo.applyType = applyType.value
            baseInfo.applyTypeName = applyType.label
        }
        val entity = applyDialogs.getonTnation()
        if (entity != null) {
            baseInfo.ethnicity = entity.value
            baseInfo.ethnicityName = entity.label
        }
        val maritalDictData = applyDialogs.getMaritalDictData()
        if (maritalDictData != null) {
            baseInfo.maritalStatus = maritalDictData.value
            baseInfo.maritalStatusName = maritalDictData.label
        }
        val graduationTimeData = applyDialogs.getGraduationTimeData()
        if (graduationTimeData != null) {
            baseInfo.graduationDate = graduationTimeData
        }

        // An empty picked sex, or a sex still empty after the picks, is saved as "man".
        val sex = applyDialogs.getSex()
        if (sex != null) {
            if (!TextUtils.isEmpty(sex.value)) {
                baseInfo.sex = sex.value
            } else {
                baseInfo.sex = "man"
            }
        }
        if (TextUtils.isEmpty(baseInfo.sex)) {
            baseInfo.sex = "man"
        }
        val politicalData = applyDialogs.getPoliticalData()
        if(null!==politicalData){
            baseInfo.politicalStatus = politicalData.label
            baseInfo.politicalStatusId = politicalData.value

            if(TextUtils.isEmpty(politicalData.value) && !TextUtils.isEmpty(baseInfo.politicalStatusId)) {
                baseInfo.politicalStatus = baseInfo.politicalStatus
                baseInfo.politicalStatusId = baseInfo.politicalStatusId

            }
        }
        // Marital status defaults to "1"/单身 only when both the code and the name are empty.
        if (TextUtils.isEmpty(baseInfo.maritalStatus) && TextUtils.isEmpty(baseInfo.maritalStatusName)) {
            baseInfo.maritalStatus = "1"
            baseInfo.maritalStatusName = "单身"
        }
        baseInfo.spouseName = lvtMaritalName.text.toString().trim()
        baseInfo.phone = baseInfo.phone
        baseInfo.memberName = lvtName.text.toString().trim()
        if (!TextUtils.isEmpty(pro) && !TextUtils.isEmpty(proId) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(cityId)) {
            baseInfo.nativePlaceProName = pro!!
            baseInfo.nativePlaceProId = proId!!
            baseInfo.nativePlaceCityName = city!!
            baseInfo.nativePlateCityId = cityId!!
        } else {
            baseInfo.nativePlaceProName = baseInfo.nativePlaceProName
            baseInfo.nativePlaceProId = baseInfo.nativePlaceProId
            baseInfo.nativePlaceCityName = baseInfo.nativePlaceCityName
            baseInfo.nativePlateCityId = baseInfo.nativePlateCityId
        }
        // A picked education pair wins. With no pick and no stored values, the defaults "1" and
        // "4" are written; otherwise the stored pair stays.
        if (!TextUtils.isEmpty(stateId) && !TextUtils.isEmpty(educationId)) {
            baseInfo.education = stateId
            baseInfo.educationSub = educationId
        } else if (TextUtils.isEmpty(baseInfo.education) && TextUtils.isEmpty(baseInfo.educationSub)) {
            baseInfo.education = "1"
            baseInfo.educationSub = "4"
        } else {
            baseInfo.education = baseInfo.education
            baseInfo.educationSub = baseInfo.educationSub
        }

        // Text fields are trimmed before saving.
        baseInfo.diplomaCertificateNo = lvtDiplomaNo.text.toString().trim()
        baseInfo.spouseCredentialsNo = lvtSpouseNo.text.toString().trim()
        baseInfo.graduateSchool = lvtGraduateSchool.text.toString().trim()
        // The attachment list is rebuilt from both widgets, married entries (type "1") first and
        // then single ones (type "2"), each using path.first as its fileId. The hidden widget's
        // pictures are included too. Two married pictures and one single picture give three
        // entries.
        val pathList = takePivtureMarried.pathList
        val married = mutableListOf<HouseApplyAttchEntity>()
        for (path in pathList) {
            val attch = HouseApplyAttchEntity()
            attch.attchType = "1"
            attch.attchTypeName = "配偶身份证正面照、配偶身份证反面照、结婚证"
            attch.fileId = path.first
            attch.fileType = "image"
            married.add(attch)
        }

        val pathList2 = takePivtureSpinsterhood.pathList
        val spinster = mutableListOf<HouseApplyAttchEntity>()
        for (path in pathList2) {
            val attch = HouseApplyAttchEntity()
            attch.attchType = "2"
            attch.attchTypeName = "单身申明具结书"
            attch.fileId = path.first
            attch.fileType = "image"
            spinster.add(attch)
        }
        // The earlier list is cleared first, so the save replaces it rather than appending to it.
        baseInfo.attchList.clear()
        baseInfo.attchList.addAll(married)
        baseInfo.attchList.addAll(spinster)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dialog helper together with the fragment.
        applyDialogs.onDestroy()
    }

    /**
     * Both lateinit values must be set by now; they are written under the keys that
     * handleSavedInstanceState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("applyEntity", applyEntity)
        outState.putSerializable("houseInfoDto", houseInfoDto)
    }

    /**
     * Stores the text for the tvApplyTitle popup; until this arrives the popup receives null.
     */
    override fun setApplyClassExplain(explains: String?) {
        explain = explains
    }

    /**
     * Does nothing; this fragment uses its own presenter field.
     */
    override fun setPresenter(presenter: ApplyEmployContrat.Presenter?) {

    }

    /**
     * Does nothing here; the dictionary entries arrive through getDictList instead.
     */
    override fun setDictList(list: MutableList<DictEntits>?) {
    }

    /**
     * The stored dictionary is replaced, and a null result leaves it empty.
     * setLineViewTakePictures then runs again, so the picture widgets receive their labels, hints
     * and remarks.
     */
    override fun getDictList(dictListDtos: MutableList<ConfigResDictListDto>?) {
        configDictLists.clear()
         dictListDtos?.let { configDictLists.addAll(dictListDtos) }
        setLineViewTakePictures()
    }
}
