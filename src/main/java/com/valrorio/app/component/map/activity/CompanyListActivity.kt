/*
 * Lists companies for the circle id passed in the Intent, paged ten at a time through a
 * SmartRefreshLayout. page holds the offset sent to the server, not a page number. Pull-to-refresh
 * resets it to 0, load-more adds 10, and the autoRefresh at the end of onCreate triggers the first
 * load. getCompanyList reads page both to build the request and, in its callbacks, to choose
 * between replacing and appending adapter data and which indicator to stop.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.ListView

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.CompanyListAdapter
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CompanyListActivity : AppCompatActivity() {
    /**
     * Offset of the next request. It stays a multiple of 10, because it only changes by being
     * reset to 0 or stepped by 10.
     */
    var page = 0
    lateinit var adapter: CompanyListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_company_list)
        (findViewById(R.id.companyBack) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        adapter = CompanyListAdapter(this)
        (findViewById(R.id.companyList) as ListView).adapter = adapter
        (findViewById(R.id.companyRefresh) as SmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The offset is advanced before the request; after the first page it becomes 10,
            // asking for items 10 to 19. onError undoes this step.
            override fun onLoadMore(refreshlayout: RefreshLayout?) {
                page += 10
                getCompanyList()
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                page = 0
                getCompanyList()
            }

        })
        (findViewById(R.id.companyRefresh) as SmartRefreshLayout).autoRefresh()
    }

    fun getCompanyList() {
        var params = LinkedHashMap<String, String>()
        params.put("offset", page.toString())
        params.put("limit", "10")
        // The circle id comes from the "circleID" extra, and each response is mapped through
        // Const.toArray into a list of VipCorpListBean.
        Request().getCompanyList(getIntent().getStringExtra("circleID"), params).map { Const.toArray(it, CircleDetailEntity.VipCorpListBean::class.java) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<List<CircleDetailEntity.VipCorpListBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onComplete() {
            }

            override fun onNext(t: List<CircleDetailEntity.VipCorpListBean>) {
                // An offset of 0 marks a refresh, so the list is replaced and the refresh
                // indicator stopped. Any other offset appends to the rows already shown.
                if (page == 0) {
                    (findViewById(R.id.companyRefresh) as SmartRefreshLayout).finishRefresh()
                    adapter.resetData(t)
                } else {
                    (findViewById(R.id.companyRefresh) as SmartRefreshLayout).finishLoadMore()
                    adapter.addData(t)
                }
            }

            // Both indicators are stopped, since either kind of request may be the one that
            // failed. Stepping page back lets the next load-more ask for the same offset again: a
            // failed load at 20 leaves page at 10, so retrying requests 20 again. A failed refresh
            // leaves page at 0.
            override fun onError(e: Throwable) {
                (findViewById(R.id.companyRefresh) as SmartRefreshLayout).finishRefresh()
                (findViewById(R.id.companyRefresh) as SmartRefreshLayout).finishLoadMore()
                if (page > 0) page -= 10
                CommonUtil.showError(e)
            }
        })
    }
}
