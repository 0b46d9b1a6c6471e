/*
 * Shows a list of activities in a RecyclerView with pull-to-refresh and load-more. The "type"
 * argument picks the applied-for list (0) or the created list (1). Views are bound in
 * onCreateView, then onActivityCreated wires the adapter and the refresh listener. page holds the
 * request offset, growing by 10 on each load-more. Each request keeps its own copy of the offset,
 * so it knows whether to replace or append its result, and a failed load-more rolls page back.
 */
package com.valrorio.app.component.map.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.MyActAdapter
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

//我的活动fragment
class MyActFragment : Fragment() {
    lateinit var fragmentRec: RecyclerView
    lateinit var fragmentRefresh: SmartRefreshLayout
    /**
     * Assigned in onActivityCreated, so getData must not run before that.
     */
    lateinit var adapter: MyActAdapter
    /**
     * An item offset rather than a page index, stepping 0, 10, 20 to match the limit of 10 per
     * request.
     */
    var page = 0
    /**
     * Collects every request's Disposable so that pending responses can be dropped in
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.map_fragment_myact, container, false)
        fragmentRec = view.findViewById(R.id.fragmentRec)
        fragmentRefresh = view.findViewById(R.id.fragmentRefresh)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the fragment reloads from offset 0, which replaces the list instead of
        // appending to it.
        page = 0
        getData()
    }

    override fun onDestroyView() {
        // Stops pending callbacks from touching views that are gone; clear rather than dispose
        // keeps the container usable when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = MyActAdapter(arrayListOf())
        fragmentRec.layoutManager = LinearLayoutManager(context)
        fragmentRec.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        fragmentRec.adapter = adapter

        fragmentRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                // For example, page goes from 10 to 20, so the next request asks for items 20 to
                // 29.
                page += 10
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout?) {
                page = 0
                getData()
            }
        })
        // Fires onRefresh, which resets page and calls getData.
        fragmentRefresh.autoRefresh()
    }

    fun getData() {
        // With no arguments at all, type is null and nothing loads; a bundle without the key
        // yields 0, which selects the applied list.
        val type = arguments?.getInt("type")
        when (type) {
            0 -> getMyApplyAct()
            1 -> {
                // Set before each fetch of created activities; type 0 never touches it and leaves
                // the adapter's own value.
                adapter.isMine = true
                getMyCreatedAct()
            }
        }
    }

    fun getMyApplyAct() {
        val map = mutableMapOf<String, String>()
        map["token"] = Request().getToken()
        // A snapshot of page, because a later refresh or load-more can change page before this
        // response arrives.
        val offset = page
        map["offset"] = offset.toString()
        map["limit"] = "10"
        // subscribeOn puts the request and the JSON mapping on the io scheduler, and results are
        // delivered on the main thread.
        Request().getAppliedAct(map)
                .map { Const.toObject(it, OtherListEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OtherListEntity> {
                    override fun onComplete() {
                        // Both are finished because this one callback serves refresh and load-more
                        // alike.
                        fragmentRefresh.finishRefresh()
                        fragmentRefresh.finishLoadMore()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: OtherListEntity) {
                        // Offset 0 means a first page, so it replaces the adapter's data; any
                        // other offset appends.
                        if (offset == 0)
                            adapter.setNewData(t.list)
                        else
                            adapter.addData(t.list)
                    }

                    override fun onError(e: Throwable) {
                        // Rolls back only when page still equals this request's offset. For
                        // example, a failed load at 20 sets page back to 10, so the next load-more
                        // retries 20, and a refresh made in the meantime is left alone.
                        if (offset > 0 && page == offset)
                            page -= 10
                        fragmentRefresh.finishRefresh()
                        fragmentRefresh.finishLoadMore()
                        CommonUtil.showError(e)
                    }

                })
    }

    /**
     * Same paging, replace-or-append and rollback flow as getMyApplyAct, against the
     * created-activities request.
     */
    fun getMyCreatedAct() {
        val map = mutableMapOf<String, String>()
        map["token"] = Request().getToken()
        val offset = page
        map["offset"] = offset.toString()
        map["limit"] = "10"
        Request().getCreatedAct(map)
                .map { Const.toObject(it, OtherListEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OtherListEntity> {
                    override fun onComplete() {
                        fragmentRefresh.finishRefresh()
                        fragmentRefresh.finishLoadMore()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: OtherListEntity) {
                        if (offset == 0)
                            adapter.setNewData(t.list)
                        else
                            adapter.addData(t.list)
                    }

                    override fun onError(e: Throwable) {
                        if (offset > 0 && page == offset)
                            page -= 10
                        fragmentRefresh.finishRefresh()
                        fragmentRefresh.finishLoadMore()
                        CommonUtil.showError(e)
                    }

                })
    }
}
