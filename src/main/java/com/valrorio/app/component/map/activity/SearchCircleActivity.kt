/*
 * Searches circles by keyword and returns the chosen one's ID to the caller. The page field is a
 * row offset shared by every trigger: the keyboard search action, the search button and
 * pull-to-refresh reset it to 0, and load-more raises it by 10 before asking. getCircleList sends
 * the keyword, a limit of 10 and that offset, and the reply replaces the list when the offset is 0
 * or is appended otherwise. Tapping a row sets RESULT_OK with a "circleID" extra and finishes.
 */
package com.valrorio.app.component.map.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.SearchCircleAdapter
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.map_activity_search_circle.*

class SearchCircleActivity : AppCompatActivity() {
    lateinit var adapter: SearchCircleAdapter

    // An offset, not a page number: it moves in steps of 10 to match the limit sent, so 0, 10 and
    // 20 ask for rows 1–10, 11–20 and 21–30.
    var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_search_circle)

        searchCircleRec.layoutManager = LinearLayoutManager(this)
        adapter = SearchCircleAdapter()
        adapter.clickSearchItemListener = object : SearchCircleAdapter.OnClickSearchItemListener {
            override fun onClick(data: OtherListEntity.ResultsBean) {
                // The ID goes through a string template, so the caller reads it with
                // getStringExtra.
                setResult(Activity.RESULT_OK, Intent().putExtra("circleID", "${data.id}"))
                finish()
            }
        }

        searchCircleEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Other editor actions send no request but still return true, so the editor treats
                // them as handled.
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> { page = 0; getCircleList() }
                }

                return true
            }
        })

        searchCircleBack.setOnClickListener { finish() }
        searchCircleSearch.setOnClickListener { page = 0; getCircleList() }

        searchCircleRec.adapter = adapter

        searchCircleRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                // Raised before the request, so from 0 the first load-more asks for offset 10.
                page += 10
                getCircleList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                page = 0
                getCircleList()
            }

        })
    }

    // The keyword is read at call time, so a load-more after the text was edited sends the new
    // keyword with the old offset.
    fun getCircleList() {
        val body = mutableMapOf<String, String>()
        body["keyword"] = searchCircleEdit.text.toString()
        body["limit"] = "10"
        body["offset"] = "$page"

        Request().searchCircleList(body)
                .map { Const.toObject(it, OtherListEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OtherListEntity> {
                    // Both finish calls run whichever trigger started the request, so the
                    // indicator that is showing stops.
                    override fun onComplete() {
                        searchCircleRefresh.finishRefresh()
                        searchCircleRefresh.finishLoadMore()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: OtherListEntity) {
                        // Offset 0 means a fresh search, so its rows replace the list; a later
                        // offset appends, e.g. offset 10 adds rows 11–20 below the first ten.
                        if (page == 0) {
                            adapter.setNewData(t.list)
                        } else {
                            adapter.addData(t.list)
                        }
                    }

                    // For example, a failure at offset 20 returns it to 10 so the next load-more
                    // asks for 20 again; a failure at 0 leaves it at 0.
                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                        // A failed load-more steps the offset back so the same rows are asked for again
                        if (page >= 10) page -= 10
                        // RxJava calls onError instead of onComplete, so the indicators must be
                        // stopped here as well.
                        searchCircleRefresh.finishRefresh()
                        searchCircleRefresh.finishLoadMore()
                    }
                })
    }
}
