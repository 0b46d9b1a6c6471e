/*
 * Shows the people listed for one activity and lets the user have that list mailed to an address.
 * On creation the recycler is wired to an empty adapter and a single fetch runs, keyed by the
 * "actID" string extra, whose result replaces the adapter's data on the main thread. The send
 * button checks the email field, then posts the same activity ID with the token and the address,
 * and clears the field once the server answers.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.NameListAdapter
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.map_activity_name_list.*

class NameListActivity : AppCompatActivity() {
    // Assigned in onCreate before getActDetailSuggestion starts, so the observers below can use it
    // without a null check.
    lateinit var adapter: NameListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_name_list)

        adapter = NameListAdapter(mutableListOf())
        nameListRec.layoutManager = LinearLayoutManager(this)
        nameListRec.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        nameListRec.adapter = adapter


        // Only a zero-length field is rejected here; a field holding only spaces passes and is
        // sent as typed.
        nameListToEmail.setOnClickListener {
            val text = nameListEmailEdit.text

            if (text.isEmpty()) {
                ToastUtils.showShort("请填写您想发送的邮箱")
                return@setOnClickListener
            }

            sendToEmail()
        }

        getActDetailSuggestion()
    }

    // Called once from onCreate; a failed load only reports the error and leaves the empty list in
    // place.
    fun getActDetailSuggestion() {
        val body = mutableMapOf<String, String>()
        body["token"] = Request().getToken()

        // The request runs on the io scheduler and the observer runs on the main thread, which the
        // adapter and toast calls need.
        Request().getActAppliers(intent.getStringExtra("actID"), body)
                .map { Const.toArray(it, OtherListEntity.ResultsBean::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<OtherListEntity.ResultsBean>>{
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // Replaces rather than appends, so a second call shows only the newest reply.
                    override fun onNext(t: List<OtherListEntity.ResultsBean>) {
                        adapter.setNewData(t)
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }

                })
    }

    fun sendToEmail() {
        val body = mutableMapOf<String, String>()
        body["token"] = Request().getToken()
        // Read again at send time, after the click handler has checked that it is not empty.
        body["email"] = nameListEmailEdit.text.toString()

        Request().sendToEmail(intent.getStringExtra("actID"), body)
                .map { Const.toObject(it, CircleDetailEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CircleDetailEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // The parsed body is not read; any reply that parses counts as sent.
                    override fun onNext(t: CircleDetailEntity) {
                        ToastUtils.showShort("已发送到您的邮箱, 请查收")
                        // After clearing, pressing the button again stops at the empty check until
                        // a new address is typed.
                        nameListEmailEdit.setText("")
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }

                })
    }
}
