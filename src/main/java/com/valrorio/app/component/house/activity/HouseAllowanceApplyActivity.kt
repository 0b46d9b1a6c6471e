/*
 * Runs a step-by-step allowance application screen. handleIntent reads a preview object from the
 * launching intent, converts it into an application entity and stores it; the first fragment and
 * the presenter then read that entity. Fragments record the current page and the type dictionary
 * here, then call apply, which passes the apply flag and page to the presenter. The presenter
 * returns sensitive-word results through SensitiveWords, which either resubmits or shows the words
 * found; a successful submission is passed on to the registered listener. allowanceApplyEntity is
 * lateinit, so handleIntent must set it before getFirstFragment or getApplyParam reads it.
 */
package com.valrorio.app.component.house.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.house.contract.HouseAllowanceApplyContract
import com.valrorio.app.component.house.contract.impl.HouseAllowanceApplyPresenterImpl
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity
import com.valrorio.app.component.house.entity.HouseAllowanceAubsidyInfoEntity
import com.valrorio.app.component.house.entity.HouseAllowanceInfoEntity
import com.valrorio.app.component.house.entity.HouseAllowanceVerifiedInfoEntity
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.component.house.fragment.applyAllowanceFragment.HouseApplyAllowanceOneFragment
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceBasicInfoDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceSubsidyInfoDto
import com.valrorio.app.http.res.MobileMemberResVerifiedInfoDto
import com.valrorio.app.module.framework.BaseFragment

class HouseAllowanceApplyActivity : CommonActivity(), HouseAllowanceApplyContract.View {

    companion object {

        /**
         * Puts the preview under the "previewAppley" key, which handleIntent reads back under the
         * same key.
         */
        fun start(c: Context, previewAppley: MobileMatterResLifeAllowancePreviewDto) {
            val intent = Intent(c, HouseAllowanceApplyActivity::class.java)
            intent.putExtra("previewAppley", previewAppley)

            // FLAG_ACTIVITY_NEW_TASK is added only for an Application context.
            if (c is Application) {
                // Starting an activity from a context that is not an activity needs a new task;
                // without it the platform throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            c.startActivity(intent)
        }
    }

    /**
     * Created lazily on first use, with this activity passed in as the view it reports back to.
     */
    private val presenter by lazy { HouseAllowanceApplyPresenterImpl(this) }

    override fun setPresenter(p: HouseAllowanceApplyContract.Presenter) {

    }

    /**
     * Set by page(); apply and the sensitive-word path force-unwrap it, so page must be called
     * before either one.
     */
    var pages: Int? = null

    //安置类型字典
    lateinit var matterInfo: List<MatterConfigResDictListDto>

    /**
     * Returns the list stored by matterInfos; reading it before that call throws, because the
     * field is lateinit.
     */
    override fun matterInfoParam(): List<MatterConfigResDictListDto> {
        return matterInfo
    }

    //安置类型字典部分
    fun matterInfos(matterInfo: List<MatterConfigResDictListDto>) {
        this.matterInfo = matterInfo
    }

    lateinit var allowanceApplyEntity: HouseAllowanceApplyEntity

    //跳页
    fun page(page: Int) {
        pages = page
    }

    //申请
    fun apply(isApply: String) {
        this.isApply = isApply
        // The flag is saved first so that the later SensitiveWords callback can reuse it when it
        // resubmits.
        presenter.apply(isApply, pages!!)
    }

    //成功
    override fun applySuccess(isApply: String, page: Int) {
        // Does nothing when no listener is registered.
        applySuccessListener?.success(isApply, page)
    }


    lateinit var previewAppley: MobileMatterResLifeAllowancePreviewDto

    interface AllowanceApplySuccessListener {
        fun success(isApply: String, page: Int)
    }

    var applySuccessListener: HouseAllowanceApplyActivity.AllowanceApplySuccessListener? =
        null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getFirstFragment(): BaseFragment
        = HouseApplyAllowanceOneFragment.newInstance(allowanceApplyEntity)

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        if (intent == null) {
            finish()
            return
        }
        // The result is cast to a non-null type, so a missing extra makes this cast fail.
        previewAppley =
            intent.getSerializableExtra("previewAppley") as MobileMatterResLifeAllowancePreviewDto
        val houseApplyEntity = HouseAllowanceApplyEntity()
        houseApplyEntity.let {
            previewAppley.run {
                // An empty or null matterId or resume leaves the entity's default value in place.
                if (!TextUtils.isEmpty(matterId)) { //事项 ID
                    houseApplyEntity.matterId = matterId
                }
                if (!TextUtils.isEmpty(resume)) {   //便签
                    houseApplyEntity.resume = resume
                }

                //基本信息
                val basicInfo = basicInfo ?: MobileMatterResLifeAllowanceBasicInfoDto()
                // A missing nested part is replaced by an empty object, or by an empty list for
                // attachments. Each part is then copied into its entity type by writing it to JSON
                // and parsing it back, so only properties whose names match are carried over.
                houseApplyEntity.basicInfo =
                    JSON.parseObject(JSON.toJSONString(basicInfo), HouseAllowanceInfoEntity::class.java)

                //补贴信息
                val convertSubsidyInfo = subsidyInfo ?: MobileMatterResLifeAllowanceSubsidyInfoDto()
                houseApplyEntity.subsidyInfo =
                    JSON.parseObject(JSON.toJSONString(convertSubsidyInfo), HouseAllowanceAubsidyInfoEntity::class.java)

                //附件信息
                val attchEntity = attchList ?: emptyList()
                houseApplyEntity.attchList =
                    JSON.parseArray(JSON.toJSONString(attchEntity), HouseApplyAttchEntity::class.java)

                //实名信息
                val convertVerifiedInfo = verifiedInfo ?: MobileMemberResVerifiedInfoDto()
                houseApplyEntity.verifiedInfo =
                    JSON.parseObject(JSON.toJSONString(convertVerifiedInfo), HouseAllowanceVerifiedInfoEntity::class.java)

            }
        }

        allowanceApplyEntity = houseApplyEntity
    }

    override fun getApplyParam(): HouseAllowanceApplyEntity {
        return allowanceApplyEntity
    }

    var isApply: String? = null


    //敏感词条拼接
    val strings: MutableList<List<String>> = mutableListOf()
    var ss: MutableList<String> = mutableListOf()


    /**
     * 处理敏感词
     */
    private fun isSensitiveWords(isApply: String, sensitiveWords: List<SensitiveWordsFindBatchEntity>) {
        for (i in sensitiveWords.indices) {
            if (sensitiveWords[i].sensitiveWordsList.isNotEmpty()){
                val sensitiveWordsList = sensitiveWords[i].sensitiveWordsList
                strings.add(sensitiveWordsList!!)
            }
        }

        // Each list is turned into its string form, so ["a", "b"] becomes "[a, b]", and duplicates
        // are removed after every add.
        for (i in 0 until strings.size){
            if (strings[i].toString().isNotEmpty()){
                ss.add(strings[i].toString())
                ss = ss.distinct().toMutableList()
            }
        }

        strings.toHashSet().toList()

        // If no words were found, the application is sent to the presenter again with the given
        // flag and page. Otherwise the words are shown and both collections are emptied, so the
        // next check starts fresh.
        if (ss.size == 0){
            presenter.apply(isApply, pages!!)    //push 到服务器
        }else{
            if (ss.toString().isNotEmpty()){
                showToast("输入内容中有敏感词：" + ss.toString())
                strings.clear()
                ss.clear()
                return
            }
        }
    }

    override fun SensitiveWords(s: List<SensitiveWordsFindBatchEntity>) {
        // Uses the flag saved by apply; the call throws if apply never ran.
        isSensitiveWords(isApply!!, s)
    }
}
