/*
 * Shows a paged list of comments for the entry whose ID arrives as the "actID" intent extra. The
 * refresh layout drives the paging: pull-to-refresh resets the offset to 0, load-more moves it
 * forward by 10, and both then call getActDetailComment. That method asks for 10 rows from the
 * offset, parses them into OtherListEntity off the main thread, and on the main thread either
 * replaces or appends the adapter's data. The shared page field links the listener to the response
 * handler, so it has to be set before each request.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.ActCommentAdapter
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.map_activity_act_comment_list.*

class ActCommentListActivity : AppCompatActivity() {

    lateinit var adapter: ActCommentAdapter

    // Row offset sent to the server, not a page number; it moves in steps of 10 to match the
    // limit.
    var page = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_act_comment_list)

        adapter = ActCommentAdapter(mutableListOf())

        fragmentRec.layoutManager = LinearLayoutManager(this)
        fragmentRec.adapter = adapter

        fragmentRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                page = 0
                getActDetailComment()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                page += 10
                getActDetailComment()
            }
        })

        // autoRefresh triggers onRefresh, so the first batch loads without the user pulling.
        fragmentRefresh.autoRefresh()

    }

    fun getActDetailComment(){
        val params = mutableMapOf<String, String>()
        params.put("offset", page.toString())
        params.put("limit", "10")

        Request().getActDetailComment(intent.getStringExtra("actID"), params)
                .map{ Const.toObject(it, OtherListEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OtherListEntity> {
                    // One handler serves both refresh and load-more, so both indicators are ended.
                    override fun onComplete() {
                        fragmentRefresh.finishRefresh()
                        fragmentRefresh.finishLoadMore()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: OtherListEntity) {
                        // page is read when the response arrives, so offset 0 replaces the list
                        // and offset 20, for example, appends the third batch of 10.
                        if (page == 0){
                            adapter.setNewData(t.list)
                        }else{
                            adapter.addData(t.list)
                        }
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                        // A failed load-more steps the offset back so the same rows are asked for again
                        if (page >= 10) page -= 10
                        // onComplete is not called after an error
                        fragmentRefresh.finishRefresh()
                        fragmentRefresh.finishLoadMore()
                    }
                })
    }

}
