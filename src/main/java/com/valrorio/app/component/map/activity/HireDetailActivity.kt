/*
 * Shows one job posting, whose id comes from the "hireID" extra of the launching intent.
 * getHireDetail fetches and parses the posting on an IO thread, and updateDetail fills the job
 * fields on the main thread. The send button then opens SendHireActivity with the whole entity.
 * The subscription's Disposable is kept so onDestroy can dispose it, and a result that arrives
 * after the screen closes is then no longer delivered to the views.
 */
package com.valrorio.app.component.map.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import android.support.v7.app.AppCompatActivity
import kotlinx.android.synthetic.main.map_activity_hire_detail.*

class HireDetailActivity : AppCompatActivity() {
    // This stays null until onSubscribe runs; the safe call in onDestroy covers a screen closed
    // before that.
    private var hireDetailDisposable: Disposable? = null

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a pending response from reaching updateDetail.
        hireDetailDisposable?.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_hire_detail)

        hireDetailBack.setOnClickListener {
            finish()
        }

        var hireID = intent.getStringExtra("hireID")
        getHireDetail(hireID)
    }

    fun updateDetail(detail: CircleDetailEntity) {
        hireDetailName.text = detail.job_title
        hireDetailWorkTime.text = detail.employment_type
        // Minimum and maximum salary are numbers, turned into text with toString for two separate
        // views.
        hireDetailMin.text = detail.salary_min.toString()
        hireDetailMax.text = detail.salary_max.toString()

        hireDetailEducation.text = detail.education
        hireDetailExperience.text = detail.experience
        hireDetailIndustry.text = detail.company_industry
        hireDetailBenefit.text = detail.benefits
        hireDetailRequire.text = "岗位需求: ${detail.required_num}"
        // The description is HTML and is rendered as styled text.
        hireDetailContent.text = Html.fromHtml(detail.description)

        // The listener captures this detail, so the send screen gets the record that was shown,
        // passed as the "data" extra.
        hireDetailSend.setOnClickListener {
            startActivity(
                Intent(
                    this@HireDetailActivity,
                    SendHireActivity::class.java
                ).putExtra("data", detail)
            )
        }
    }

    // The argument is the value read from the "hireID" extra in onCreate.
    fun getHireDetail(companyID: String) {
        Request().getHireDetail(companyID)
            .map { Const.toObject(it, CircleDetailEntity::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CircleDetailEntity> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // The handle is saved here, the first callback, so onDestroy can cancel the
                    // request while it is still in flight.
                    hireDetailDisposable = d
                }

                override fun onNext(t: CircleDetailEntity) {
                    updateDetail(t)
                }

                override fun onError(e: Throwable) {
                    CommonUtil.showError(e)
                }

            })
    }
}
