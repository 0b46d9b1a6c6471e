/*
 * Hosts the rental-subsidy application flow: it is started with a preview DTO and turns that
 * preview into one HouseSubsidiesApplyEntity, which fragments read through getApplyParam.
 * Submission goes to HouseSubsidiesApplyPresenterImpl. page and matterInfos must be called before
 * apply and matterInfoParam, because those read pages and matterInfo with no fallback.
 * Sensitive-word results arrive through SensitiveWords: an empty result submits again through the
 * presenter, while any hit is shown in a toast. Success is passed on to applySuccessListener.
 */
package com.valrorio.app.component.house.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.valrorio.app.component.common.activity.CommonActivity
import com.valrorio.app.component.house.contract.HouseSubsidiesApplyContract
import com.valrorio.app.component.house.contract.impl.HouseSubsidiesApplyPresenterImpl
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.component.house.entity.HouseRentalSubsidiesEntity
import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity
import com.valrorio.app.component.house.entity.HouseSubsidiesFamilyEntity
import com.valrorio.app.component.house.entity.HouseSubsidiesInfoEntity
import com.valrorio.app.component.house.entity.HouseSubsidiesSpouseEntity
import com.valrorio.app.component.house.entity.HouseVerifiedInfoEntity
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesOneFragment
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyBasicInfoDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyHouseInfoDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidySpouseInfoDto
import com.valrorio.app.http.res.MobileMemberResVerifiedInfoDto
import com.valrorio.app.module.framework.BaseFragment

class HouseSubsidiesApplyActivity : CommonActivity(), HouseSubsidiesApplyContract.View {
    companion object{
        fun start(c : Context, previewAppley : MobileMatterResRentalSubsidyPreviewDto){
            val i = Intent(c,HouseSubsidiesApplyActivity::class.java)
            // The key "previewAppley" must match the key that handleIntent reads back.
            i.putExtra("previewAppley",previewAppley)
            // An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed
            // to start an activity from it.
            if(c is Application){
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            c.startActivity(i)
        }
    }
    val presenter : HouseSubsidiesApplyPresenterImpl by lazy {
        HouseSubsidiesApplyPresenterImpl(this)
    }
    /**
     * subsidiesApply is lateinit and is assigned only at the end of handleIntent, so this must run
     * after handleIntent or it throws UninitializedPropertyAccessException.
     */
    override fun getFirstFragment(): BaseFragment {
        return HouseApplySubsidiesOneFragment.newInstance(subsidiesApply)
    }
    lateinit var previewAppley : MobileMatterResRentalSubsidyPreviewDto
    /**敏感词分组**/
    val strings: MutableList<List<String>> = mutableListOf()
    /**事件类型**/
    lateinit var matterInfo : List<MatterConfigResDictListDto>
    /**保存 字符串**/
    var ss: MutableList<String> = mutableListOf()
    /**
     * Stays null until page() is called, and apply and isSensitiveWords unwrap it with !!.
     */
    var pages : Int? = null
    var isApply : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleIntent(i: Intent?) {
        super.handleIntent(i)
        // A null intent closes the activity before subsidiesApply is ever assigned.
        if (i == null) {
            finish()
            return
        }
        // If the extra is missing, this cast to a non-null type throws.
        previewAppley = i.getSerializableExtra("previewAppley") as MobileMatterResRentalSubsidyPreviewDto
        val subsidiesApplyI = HouseSubsidiesApplyEntity()
        // An empty matterId leaves the entity's default in place.
        if (!TextUtils.isEmpty(previewAppley.matterId)) {
            subsidiesApplyI.matterId = previewAppley.matterId
        }
        // Each section is copied from its response DTO into the matching entity by writing it to a
        // JSON string and parsing it back, so fields are matched by JSON name. A null section
        // becomes an empty DTO or an empty list first, so the entity never receives null for that
        // part.
        subsidiesApplyI.basicInfo = JSON.parseObject(JSON.toJSONString(when(val basicInfo = previewAppley.basicInfo){null->
            MobileMatterResRentalSubsidyBasicInfoDto()
            else->basicInfo}
        ), HouseSubsidiesInfoEntity::class.java)
        subsidiesApplyI.familyList = JSON.parseArray(JSON.toJSONString(
                when(val familyList = previewAppley.familyList){null->emptyList()
                else-> familyList}
        ), HouseSubsidiesFamilyEntity::class.java )
        subsidiesApplyI.houseInfo = JSON.parseObject(JSON.toJSONString(when(val houseInfo = previewAppley.houseInfo){null->MobileMatterResRentalSubsidyHouseInfoDto()
        else->houseInfo
        }), HouseRentalSubsidiesEntity::class.java)
        subsidiesApplyI.spouseInfo = JSON.parseObject(JSON.toJSONString(when(val spouseInfo = previewAppley.spouseInfo){null->
            MobileMatterResRentalSubsidySpouseInfoDto()
            else->spouseInfo
        }), HouseSubsidiesSpouseEntity::class.java)
        subsidiesApplyI.attchList = JSON.parseArray(JSON.toJSONString(when(val attchList = previewAppley.attchList){null->emptyList()
        else->attchList}), HouseApplyAttchEntity::class.java)
        subsidiesApplyI.verifiedInfo = JSON.parseObject(JSON.toJSONString(when(val verifiedInfo = previewAppley.verifiedInfo){null->MobileMemberResVerifiedInfoDto()
        else->verifiedInfo}), HouseVerifiedInfoEntity::class.java)
        subsidiesApply = subsidiesApplyI
    }
    /**敏感词查询结果*/
    override fun SensitiveWords(s: List<SensitiveWordsFindBatchEntity>) {
        // isApply is set only by apply(), so this !! throws if a result arrives before apply has
        // run.
        isSensitiveWords(isApply!!,s)
    }
    private fun isSensitiveWords(isApply: String,sensitiveWords: List<SensitiveWordsFindBatchEntity>){
        // Only entries whose word list is non-empty are kept.
        for (i in sensitiveWords.indices){
            if (sensitiveWords[i].sensitiveWordsList.isNotEmpty()){
                strings.add(sensitiveWords[i].sensitiveWordsList)
            }
        }
        // Each list becomes its toString text, and ss is deduplicated after every add. For
        // example, two entries that both report ["a"] leave ss as ["[a]"].
        for (i in strings.indices){
            if (strings[i].toString().isNotEmpty()){
                ss.add(strings[i].toString())
                ss = ss.distinct().toMutableList()
            }
        }
        strings.toHashSet().toList()
        // With no words, the form is submitted again with the stored page. Otherwise the toast
        // shows text such as "[[a]]", and both buffers are cleared so the next check starts empty.
        if (ss.size == 0) {
            presenter.apply(isApply,pages!!)
        }else if (ss.toString().isNotEmpty()){
            showToast("输入内容中有敏感词：" + ss.toString())
            strings.clear()
            ss.clear()
        }
    }

    override fun setPresenter(p: HouseSubsidiesApplyContract.Presenter) {

    }

    override fun applySuccess(isApply : String,page: Int) {
        // If no listener is set, the success is dropped.
        applySuccessListener?.success(isApply,page)
    }

    override fun matterInfoParam(): List<MatterConfigResDictListDto> {
        return matterInfo
    }

    lateinit var subsidiesApply: HouseSubsidiesApplyEntity
    /**
     * Returns the same instance built in handleIntent each time, not a copy.
     */
    override fun getApplyParam(): HouseSubsidiesApplyEntity {
       return subsidiesApply
    }
    var applySuccessListener : SubsidiesApplySuccessListener? = null
    interface SubsidiesApplySuccessListener{
        fun success(isApply : String,page:Int)
    }

    /**
     * Stores isApply so that a later SensitiveWords callback can reuse it, then asks the presenter
     * to apply with the current page.
     */
    fun apply(isApply : String){
        this.isApply = isApply
        presenter.apply(isApply,pages!!)
    }
    fun page(page : Int){
        pages = page
    }
    /**
     * Must be called before matterInfoParam, which returns this lateinit value.
     */
    fun matterInfos(matterInfo : List<MatterConfigResDictListDto>){
        this.matterInfo = matterInfo
    }
}
