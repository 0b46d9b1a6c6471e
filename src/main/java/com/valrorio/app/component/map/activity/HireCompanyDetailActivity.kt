/*
 * Shows one company's profile, read from the "companyID" extra of the launching intent.
 * getHireCompanyDetail fetches the company record on an IO thread, parses it into a
 * CircleDetailEntity and hands it to updateDetail on the main thread. Only once that succeeds does
 * it call getCompanyHireList, which fetches that company's job list with the same id and puts it
 * in the list view. The two requests therefore run one after the other, and any error in either
 * goes to CommonUtil.showError. Contact rows with no value are hidden.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.PhoneUtils
import com.bumptech.glide.Glide
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.CompanyHireListAdapter
import com.valrorio.app.component.map.component.LkxFlowLayout
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import android.support.v7.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_hire_company_detail.*

class HireCompanyDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hire_company_detail)
        hireCompanyDetailBack.setOnClickListener {
            this@HireCompanyDetailActivity.finish()
        }
        // Loading starts after setContentView, because both callbacks write into views of this
        // layout.
        getHireCompanyDetail()
    }

    fun updateDetail(detail: CircleDetailEntity) {
        hireCompanyDetailTitle.text = detail.company_name

        // The flow layout gets each tag view from this adapter, which inflates map_item_tag and
        // shows the item's toString().
        mapHireTag.setAdapter(object : LkxFlowLayout.AdapterListener {
            override fun adapter(o: Any, i: Int): View {
                var view =
                    LayoutInflater.from(this@HireCompanyDetailActivity).inflate(R.layout.map_item_tag, null)
                (view.findViewById<View>(R.id.itemTag) as TextView).text = o.toString()
                return view
            }
        })
        // The industry string is split on "/", so "IT/Finance" becomes two tags, "IT" and
        // "Finance".
        mapHireTag.setData(detail.industry.split("/"))

        // A null or empty logo URL hides the image view; otherwise Glide loads the image into it
        // asynchronously.
        if (detail.logo_url.isNullOrEmpty()) {
            mapHireLogo.visibility = View.GONE
        } else {
            mapHireLogo.visibility = View.VISIBLE
            Glide.with(this@HireCompanyDetailActivity).load(detail.logo_url).into(mapHireLogo)
        }
        mapHireNumber.text = "在招职位: ${detail.published_job_num}"
        // The profile is HTML, so it is rendered as styled text rather than shown as raw markup.
        mapHireText.text = Html.fromHtml(detail.company_profile)
        mapHireName.text = detail.company_name
        mapHireTopAddress.text = detail.address
        mapHirePrice.text = detail.tags

        // Website, email and phone each follow the same rule: the row is hidden when the value is
        // null or empty, and shown with the value otherwise.
        if (detail.website.isNullOrEmpty()) {
            mapHireWebsiteLinear.visibility = View.GONE
        } else {
            mapHireWebsiteLinear.visibility = View.VISIBLE
            mapHireWebsite.text = detail.website
        }

        if (detail.email.isNullOrEmpty()) {
            mapHireMailLinear.visibility = View.GONE
        } else {
            mapHireMailLinear.visibility = View.VISIBLE
            mapHireMail.text = detail.email
        }

        // With no phone number, both the phone row and the separate contact button are hidden.
        // With a number, both open the dialer for it through PhoneUtils.dial.
        if (detail.phone_number.isNullOrEmpty()) {
            mapHirePhoneLinear.visibility = View.GONE
            mapHireContact.visibility = View.GONE
        } else {
            mapHirePhoneLinear.visibility = View.VISIBLE
            mapHirePhone.text = detail.phone_number
            mapHirePhoneLinear.setOnClickListener {
                PhoneUtils.dial(detail.phone_number)
            }
            mapHireContact.setOnClickListener {
                PhoneUtils.dial(detail.phone_number)
            }
        }

    }


    /**
     * 公司详情
     */
    fun getHireCompanyDetail() {
        // The parse in map runs upstream of observeOn, so it happens on the IO scheduler. Only the
        // finished entity reaches the main thread.
        Request().getHireCompanyDetail(intent.getStringExtra("companyID"))
            .map { Const.toObject(it, CircleDetailEntity::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CircleDetailEntity> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                // The job list is requested only here, after the detail is shown, so it never
                // loads if the detail request fails.
                override fun onNext(t: CircleDetailEntity) {
                    updateDetail(t)
                    getCompanyHireList()
                }

                override fun onError(e: Throwable) {
                    CommonUtil.showError(e)
                }

            })
    }

    /**
     * 获取公司的招聘列表
     */
    fun getCompanyHireList() {
        // This uses the same "companyID" extra as the detail request and parses the response into
        // a list of CircleEntity.
        Request().getCompanyHireList(intent.getStringExtra("companyID"))
            .map { Const.toArray(it, CircleEntity::class.java) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<CircleEntity>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<CircleEntity>) {
                    // The list is passed on as an ArrayList, the type updateCompanyHireList takes.
                    updateCompanyHireList(t as ArrayList<CircleEntity>)
                }

                override fun onError(e: Throwable) {
                    CommonUtil.showError(e)
                }

            })
    }

    // Each call sets a new adapter, replacing any earlier rows.
    fun updateCompanyHireList(list: ArrayList<CircleEntity>) {
        mapHireRec.adapter = CompanyHireListAdapter(
            this@HireCompanyDetailActivity,
            list
        )
        // The height is recalculated after the adapter is set, so it is measured from the new
        // rows.
        CommonUtil.setListViewHeightBasedOnChildren(mapHireRec)
    }
}
