/*
 * Hosts the steps of a house application: start packs a preview DTO, house info and a type into
 * the intent, and handleIntent rebuilds them into one HouseApplyEntity that the first step
 * fragment receives and the presenter reads back through getApplyParam. Submission runs apply,
 * then presenter.loadSensitiveWordsFindBatch, then the SensitiveWords callback, then
 * isSensitiveWords, which calls presenter.apply unless sensitive words were found while isApply is
 * true. page must be set through page() before that callback, since it is force-unwrapped there. A
 * "APPLY" string posted on RxBus2 closes the activity, and applySuccess stores the returned id and
 * forwards it to applySuccessListener.
 */
package com.valrorio.app.component.house.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.common.utils.LoginUtil
import com.valrorio.app.component.house.contract.HouseApplyContract
import com.valrorio.app.component.house.contract.impl.HouseApplyPresenterImpl
import com.valrorio.app.component.house.entity.HouseApplyEntity
import com.valrorio.app.component.house.entity.HouseApplyExtendEntity
import com.valrorio.app.component.house.entity.HouseApplyHouseEntity
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewBaseEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewCensusEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewCorpEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewTalentEntity
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoOneFragment
import com.valrorio.app.component.lib.core.utils.RxBus2
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MobileHouseApplyResApplyDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewBaseDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewCensusDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewCorpDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewExtendDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewHouseInfoDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewTalentDto
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto
import com.valrorio.app.module.framework.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Fragment管理界面
 */
class HouseApplyActivity : CommonActivity(), HouseApplyContract.View {
    /**
     * Set through page() and passed to presenter.apply with !!, so it must be non-null by the time
     * the sensitive-word result arrives.
     */
    var page: String? = null
    /**
     * Set by apply() and force-unwrapped in SensitiveWords, so that callback must follow an
     * apply() call.
     */
    var isApply: Boolean? = null
    lateinit var applyId: MobileHouseApplyResApplyDto
    lateinit var applyEntity: HouseApplyEntity
    lateinit var type: String
    lateinit var previewDto: MobileHouseApplyResPreviewDto
    lateinit var houseInfoDto: MobileHouseResHouseInfoDto
    lateinit var family: HouseApplyPreviewFamilyEntity
    /**
     * Collects every non-empty sensitive-word list from the batch result; cleared only when words
     * were found.
     */
    val strings: MutableList<MutableList<String>> = ArrayList()
    /**
     * Holds each collected list as its bracketed toString text, e.g. "[a, b]", kept free of
     * duplicates.
     */
    var ss: MutableList<String> = ArrayList()
    /**
     * True makes the two-argument presenter.apply run; false passes this flag as a third argument.
     */
    var isTalentThat: Boolean = true//人才公寓
    companion object {
        /**
         * The extra keys written here must match the ones handleIntent reads.
         */
        fun start(c: Context, preData: MobileHouseApplyResPreviewDto, houseInfo: MobileHouseResHouseInfoDto, type: String) {
            val intent = Intent(c, HouseApplyActivity::class.java)
            intent.putExtra("preViewData", preData)
            intent.putExtra("houseInfoDto", houseInfo)
            intent.putExtra("type", type)

            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (c is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            c.startActivity(intent)
        }
    }

    /**
     * Built on first use, normally the first apply() call, with this activity as its view.
     */
    val presenter: HouseApplyPresenterImpl by lazy {
        HouseApplyPresenterImpl(this)
    }

    /**
     * Reads lateinit fields that handleIntent assigns, so it must run after handleIntent or it
     * throws UninitializedPropertyAccessException.
     */
    override fun getFirstFragment(): BaseFragment {
        val stepOneFragment = HouseApplyInfoOneFragment()
        stepOneFragment.houseInfoDto = houseInfoDto
        stepOneFragment.applyEntity = applyEntity
        stepOneFragment.type = type
        return stepOneFragment
    }


    /**
     * Falls back on null or empty input, e.g. getValue("", "0") gives "0" while getValue("5", "0")
     * gives "5".
     */
    private fun getValue(value: String?, defValue: String): String? {
        return if (value.isNullOrEmpty()) defValue else value
    }

    private var busDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any component posting the string "APPLY" on RxBus2 closes this screen; the finish runs
        // on the main thread.
        busDisposable = RxBus2.getInstance()
            .toObservable(String::class.java)
            .filter {
                it == "APPLY"
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()

            }
    }

    override fun onDestroy() {
        // Stops bus events from reaching the activity once it is being destroyed.
        busDisposable?.dispose()
        super.onDestroy()
    }

    override fun nullPointerException(s: String) {
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        // Without an intent none of the lateinit fields can be filled, so the screen closes at
        // once.
        if (intent == null) {
            finish()
            return
        }

        // 编辑信息
        previewDto = intent.getSerializableExtra("preViewData") as MobileHouseApplyResPreviewDto
        // A missing extra makes this cast fail with an exception, so callers should go through
        // start.
        houseInfoDto = intent.getSerializableExtra("houseInfoDto") as MobileHouseResHouseInfoDto

        // A missing or empty type becomes "".
        type = if (!intent.getStringExtra("type").isNullOrEmpty()) {
            intent.getStringExtra("type")
        } else {
            ""
        }

        // A new entity is built each time, so edits held in an earlier entity are replaced.
        applyEntity = HouseApplyEntity()
        applyEntity.applyId = previewDto.applyId
        applyEntity.houseId = houseInfoDto.houseId

        // 预计入住时间
        if (!TextUtils.isEmpty(previewDto.expectedCheckIn)) {
            // Copied only when non-empty, so otherwise the entity keeps its own default.
            applyEntity.expectedCheckIn = previewDto.expectedCheckIn
        }
        if (!previewDto.expectedCheckInTime.isNullOrEmpty()) {
            applyEntity.expectedCheckInTime = previewDto.expectedCheckInTime
        }

        // 资料图片
        if (previewDto.remarkImages != null) {
            // Null and empty image lists are both skipped.
            if (previewDto.remarkImages.size > 0) {
                applyEntity.remarkImages = previewDto.remarkImages
            }
        }

        // 其他情况
        if (!previewDto.remarks.isNullOrEmpty()) {
            applyEntity.remarks = previewDto.remarks
        }

        // Each section is copied by serialising the DTO to JSON and parsing it into the edit
        // entity, matching fields by name; a null section becomes an empty DTO, so the entity gets
        // an object rather than null.
        applyEntity.houseInfo = JSON.parseObject(
            JSON.toJSONString(
                (previewDto.houseInfo ?: MobileHouseApplyResPreviewHouseInfoDto())
            ), HouseApplyHouseEntity::class.java
        )


        applyEntity.baseInfo = JSON.parseObject(
            JSON.toJSONString(
                (previewDto.baseInfo ?: MobileHouseApplyResPreviewBaseDto())
            ), HouseApplyPreviewBaseEntity::class.java
        )
        // The phone always comes from the logged-in account, overriding whatever the preview held.
        applyEntity.baseInfo?.phone = LoginUtil().loginInfo().account

        applyEntity.censusInfo = JSON.parseObject(
            JSON.toJSONString(
                (previewDto.censusInfo ?: MobileHouseApplyResPreviewCensusDto())
            ), HouseApplyPreviewCensusEntity::class.java
        )


        applyEntity.corpInfo = JSON.parseObject(
            JSON.toJSONString(
                (previewDto.corpInfo ?: MobileHouseApplyResPreviewCorpDto())
            ), HouseApplyPreviewCorpEntity::class.java
        )


        // A null list serialises as "[]" and parses to an empty list rather than null.
        applyEntity.familyMemberList = JSON.parseArray(
            JSON.toJSONString(
                (previewDto.familyMemberList ?: emptyList<Any>())
            ), HouseApplyPreviewFamilyEntity::class.java
        )
        applyEntity.jointMembers = JSON.parseArray(
            JSON.toJSONString(
                (previewDto.jointMemberList ?: emptyList<Any>())
            ),
            HouseApplyJointMemberEditEntity::class.java
        )


        applyEntity.isFamilyRent = previewDto.isFamilyRent
        applyEntity.isJointRent = previewDto.isJointRent

        applyEntity.talentInfo = JSON.parseObject(
            JSON.toJSONString(
                (previewDto.talentInfo ?: MobileHouseApplyResPreviewTalentDto())
            ), HouseApplyPreviewTalentEntity::class.java
        )

        applyEntity.extendDto = JSON.parseObject(
            JSON.toJSONString(
                (previewDto.extendDto
                    ?: MobileHouseApplyResPreviewExtendDto())
            ), HouseApplyExtendEntity::class.java
        )

    }

    /**
     * Stores the server id in the shared entity so later presenter calls that read getApplyParam
     * carry it.
     */
    override fun applySuccess(isApply: Boolean, applyId: String) {
        applyEntity.applyId = applyId
        applySuccessListener?.success(isApply, applyId)
    }

    /**
     * The presenter reads the submission data through this shared entity, so fragments that edit
     * applyEntity change what is sent.
     */
    override fun getApplyParam(): HouseApplyEntity {
        return applyEntity
    }

    override fun updateFamilySuccess(s: String) {

    }

    override fun deteleFamily() {
    }

    override fun setPresenter(p: HouseApplyContract.Presenter) {
    }

    var applySuccessListener: ApplySuccessListener? = null

    interface ApplySuccessListener {
        fun success(isApply: Boolean, applyId: String)
    }

    /**
     * Only records the flag and starts the sensitive-word check; the actual submission waits for
     * SensitiveWords.
     */
    fun apply(apply: Boolean) {
        isApply = apply
        presenter.loadSensitiveWordsFindBatch()
    }

    fun page(page: String) {
        this.page = page
    }


    fun isTalentThat(isTalentThat: Boolean) {
        this.isTalentThat = isTalentThat
    }


    /**
     * Example: entries with lists ["x"] and [] add only ["x"] to strings, giving ss ["[x]"]; with
     * isApply true the user sees a toast naming [x] and nothing is sent, while with no words found
     * presenter.apply runs.
     */
    private fun isSensitiveWords(isApply: Boolean, s: List<SensitiveWordsFindBatchEntity>) {
        for (i in s.indices) {
            if (s[i].sensitiveWordsList.isNotEmpty()) {
                strings.add(s[i].sensitiveWordsList)
            }
        }

        // A list's toString is at least "[]", so each collected list yields an entry here.
        for (j in strings.indices) {
            if (strings[j].toString().isNotEmpty()) {
                ss.add(strings[j].toString())
                // Rebuilt after each add so repeated word lists appear once in the toast.
                ss = ss.distinct().toMutableList()
            }
        }

        strings.toHashSet().toList()

        // No sensitive words: submit using the talent-apartment flag to choose the presenter
        // overload.
        if (ss.size == 0) {

            if (isTalentThat) {
                presenter.apply(isApply, page!!)
            } else {
                presenter.apply(isApply, page!!, isTalentThat)
            }

        } else {
            if (ss.toString().isNotEmpty()) {
                showToast("输入内容中有敏感词：" + ss.toString())
                // Cleared so the next check starts from an empty state.
                strings.clear()
                ss.clear()
                // When isApply is false the data is still sent after the warning; when true the
                // user has to edit first.
                if (!isApply) {

                    if (isTalentThat) {
                        presenter.apply(isApply, page!!)
                    } else {
                        presenter.apply(isApply, page!!, isTalentThat)
                    }
                }
            }
        }
    }

    /**
     * Presenter callback carrying the batch result; isApply!! throws if apply() was never called.
     */
    override fun SensitiveWords(s: List<SensitiveWordsFindBatchEntity>) {
        isSensitiveWords(isApply!!, s)
    }
}
