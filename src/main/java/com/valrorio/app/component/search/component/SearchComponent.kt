/*
 * Registers the search module with the CC component bus and turns two action names into screen
 * launches. onCall picks a handler by action name. Each handler starts an Activity from the
 * caller's context and then reports success to the caller through its callId.
 */
package com.valrorio.app.component.search.component

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.SearchConst
import com.valrorio.app.component.search.activity.SearchHisActivity
import com.valrorio.app.component.search.activity.SearchMainActivity

/**
 * desc @ 搜索模块入口
 */
class SearchComponent : IComponent {
    override fun getName(): String = SearchConst.COMPONENT_SEARCH
    /**
     * Returning false tells CC the result is not sent later; both handlers send it before onCall
     * returns.
     */
    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            SearchConst.ACTION_GET_INDEX_SEARCH -> toSearchHis(cc)
            SearchConst.ACTION_JUMT_SEARCH_MAIN -> toSearchMain(cc)
        }
        return false
    }

    /**
     * desc @ 进入搜索历史
     */
    fun toSearchHis(cc: CC) {
        cc.context.run {
            val intent = Intent(this, SearchHisActivity::class.java)
            if (this !is Activity) {
                //非 Activity 类型的 Context 启动界面需要设置 NEW_TASK 标记
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The searchtype parameter defaults to an empty string.
            intent.putExtra("searchtype", cc.getParamItem("searchtype", ""))
            startActivity(intent)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * desc @ 进入搜索结果
     */
    fun toSearchMain(cc: CC) {
        cc.context.run {
            val type = cc.getParamItem<String>("type", "")
            // content and type both default to empty strings when the caller leaves them out.
            SearchMainActivity.start(this, cc.getParamItem("content", ""), type)
        }
        CC.sendCCResult(cc.callId, CCResult.success())
    }
}
