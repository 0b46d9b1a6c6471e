/*
 * Hosts the talent application flow. It turns the preview carried in the launch intent into an
 * editable application entity, gives that entity to the first fragment, and passes apply calls and
 * results between the fragments and a lazily built presenter. handleIntent must run before
 * getFirstFragment, because both use the lateinit applyTalentEntity. When the presenter reports
 * sensitive words, the application is submitted again only if none were found; otherwise a toast
 * lists them.
 */
package com.valrorio.app.component.house.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.house.contract.HouseTalentApplyContract
import com.valrorio.app.component.house.contract.impl.HouseTalentApplyPresenterImpl
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity
import com.valrorio.app.component.house.entity.HouseTalentCorpInfoEntity
import com.valrorio.app.component.house.entity.HouseTalentEducationInfoEntity
import com.valrorio.app.component.house.entity.HouseTalentInfoEntity
import com.valrorio.app.component.house.entity.HouseVerifiedInfoEntity
import com.valrorio.app.component.house.fragment.applyTalentFragment.HouseApplyTalentOneFragment
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto
import com.valrorio.app.http.res.MobileMatterResAttchDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationBasicInfoDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCorpInfoDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationEducationInfoDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto
import com.valrorio.app.http.res.MobileMemberResVerifiedInfoDto
import com.valrorio.app.module.framework.BaseFragment

import java.io.Serializable

/**
 * 人才申请初始页面
 */
class HouseTalentApplyActivity : CommonActivity(), HouseTalentApplyContract.View {
    /**
     * Current page number; apply and the sensitive-word check read it with !!, so page() must be
     * called first.
     */
    var pages: Int? = null
    /**
     * Set by apply(); the SensitiveWords callback reads it with !!, so apply() must have run
     * before that callback arrives.
     */
    var isApply: String? = null
    var applySuccessListener: TalentApplySuccessListener? = null
    lateinit var applyTalentEntity: HouseTalentApplyEntity // 人才申请对象
    lateinit var talentOneFragment: HouseApplyTalentOneFragment //人才第一个fragment
    lateinit var matterInfo: List<MatterConfigResDictListDto>
    /**
     * Does nothing with the given presenter; all calls go through the lazily created presenter
     * field instead.
     */
    override fun setPresenter(p: HouseTalentApplyContract.Presenter) {

    }

    /**
     * Keeps a reference to the new fragment and gives it the entity built in handleIntent.
     */
    override fun getFirstFragment(): BaseFragment {
        talentOneFragment = HouseApplyTalentOneFragment.newInstance(applyTalentEntity)
        return talentOneFragment
    }

    lateinit var previewAppley: MobileMatterResTalentIdentificationPreviewDto
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent == null) {
            finish()
            return
        }
        // The cast to a non-null type fails when the extra is missing or has another type.
        previewAppley = intent.getSerializableExtra("previewAppley") as MobileMatterResTalentIdentificationPreviewDto

        val hentity = HouseTalentApplyEntity()
        // An empty or null matterId leaves the entity's default value in place.
        if (!TextUtils.isEmpty(previewAppley.matterId)) {
            hentity.matterId = previewAppley.matterId
        }
        // Each part is copied by serializing it to JSON and parsing it into the matching entity
        // class; a null part is replaced by an empty list or empty object first.
        hentity.attchList = JSON.parseArray(JSON.toJSONString(previewAppley.attchList ?: listOf<MobileMatterResAttchDto>()), HouseApplyAttchEntity::class.java)
        hentity.basicInfo = JSON.parseObject(JSON.toJSONString(previewAppley.basicInfo
                ?: MobileMatterResTalentIdentificationBasicInfoDto()), HouseTalentInfoEntity::class.java)
        hentity.corpInfo = JSON.parseObject(JSON.toJSONString(previewAppley.corpInfo
                ?: MobileMatterResTalentIdentificationCorpInfoDto()), HouseTalentCorpInfoEntity::class.java)
        hentity.educationInfo = JSON.parseObject(JSON.toJSONString(previewAppley.educationInfo
                ?: MobileMatterResTalentIdentificationEducationInfoDto()), HouseTalentEducationInfoEntity::class.java)
        hentity.verifiedInfo = JSON.parseObject(JSON.toJSONString(previewAppley.verifiedInfo
                ?: MobileMemberResVerifiedInfoDto()), HouseVerifiedInfoEntity::class.java)

        applyTalentEntity = hentity
    }

    interface TalentApplySuccessListener {
        fun success(isApply: String, page: Int)
    }

    override fun getApplyParam(): HouseTalentApplyEntity {
        return applyTalentEntity
    }

    override fun applySuccess(isApply: String, page: Int) {
        applySuccessListener?.success(isApply, page)
    }

    /**
     * Holds each non-empty word list reported by the presenter until a toast is shown.
     */
    val strings: MutableList<List<String>> = mutableListOf() //获取敏感词集合的数据
    /**
     * Holds the distinct string forms of those lists; it is empty when no sensitive word was
     * found.
     */
    var ss: MutableList<String> = mutableListOf() //获取敏感词集合的数据（去除了集合形式数据）
    val presenter: HouseTalentApplyPresenterImpl by lazy { HouseTalentApplyPresenterImpl(this) }//presenter层声明
    /**
     * Presenter callback with sensitive-word results; it relies on isApply having been set by an
     * earlier apply() call.
     */
    override fun SensitiveWords(s: List<SensitiveWordsFindBatchEntity>) {
        isSensitiveWords(isApply!!, s)
    }

    /**判断输入内容中是否有敏感词*/
    private fun isSensitiveWords(isApply: String, sensitiveWords: List<SensitiveWordsFindBatchEntity>) {
        // Only lists that contain words are kept, so strings is empty exactly when no entry had a
        // sensitive word.
        for (i in 0 until sensitiveWords.size) {
            if (sensitiveWords[i].sensitiveWordsList.isNotEmpty()) {
                strings.add(sensitiveWords[i].sensitiveWordsList)
            }
        }

        for (i in 0 until strings.size) {
            val isEmpty = strings[i].toString().isEmpty()
            if (!isEmpty) {
                // Each list is stored by its toString form, and duplicates are removed. For
                // example, two entries that both list a give two lists in strings but a single
                // item "[a]" in ss, which the toast shows as [[a]].
                ss.add(strings[i].toString())
                ss = ss.distinct().toMutableList()
            }
        }
        strings.toHashSet().toList()
        if (ss.size == 0) {  //判断是否有敏感词（size不等于0，则输入内容有敏感词）
            presenter.apply(isApply, pages!!)
        } else {
            val isAllSpace = ss.toString().isEmpty()
            if (!isAllSpace) {
                showToast("输入内容中有敏感词：" + ss.toString())
                // Both collections are cleared after a toast, so the next check starts empty.
                strings.clear()
                ss.clear()
            }
        }
    }

    /**
     * Records the apply flag for the later sensitive-word callback, then submits through the
     * presenter with the current page.
     */
    fun apply(isApply: String) {
        this.isApply = isApply
        presenter.apply(isApply, pages!!)
    }

    fun page(page: Int) {
        this.pages = page
    }

    fun matterInfos(matterInfo: List<MatterConfigResDictListDto>) {
        this.matterInfo = matterInfo
    }

    override fun matterInfoParam(): List<MatterConfigResDictListDto> {
        return matterInfo
    }

    companion object {
        fun start(
            c: Context,
            previewAppley: MobileMatterResTalentIdentificationPreviewDto
        ) {
            val intent = Intent(c, HouseTalentApplyActivity::class.java)
            intent.putExtra("previewAppley", previewAppley as Serializable)
            // An Application context belongs to no task, so Android needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity from it.
            if (c is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            c.startActivity(intent)
        }
    }
}
