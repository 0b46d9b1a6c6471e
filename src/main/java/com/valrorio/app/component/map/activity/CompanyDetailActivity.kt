/*
 * Shows a company's name and profile. onCreate reads the "companyID" extra and calls
 * getCompanyDetail, which fetches the record on the io scheduler and passes it to updateDetail on
 * the main thread. The back icon only finishes the activity.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CompanyDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_company_detail)
        (findViewById(R.id.companyDetailBack) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        // If the extra is missing, getStringExtra returns null, and the non-null String parameter
        // of getCompanyDetail makes the next call throw.
        var companyID = getIntent().getStringExtra("companyID")
        getCompanyDetail(companyID)
    }

    /**
     * Only profile and name are displayed; any other fields of the entity are left unused here.
     */
    fun updateDetail(detail: CircleDetailEntity) {
        (findViewById(R.id.companyDetailContent) as TextView).setText(detail.profile)
        (findViewById(R.id.companyDetailTitle) as TextView).setText(detail.name)
    }

    fun getCompanyDetail(companyID: String) {
        Request().getCompanyDetail(companyID).map {
            Const.toObject(it, CircleDetailEntity::class.java)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CircleDetailEntity> {
            override fun onNext(t: CircleDetailEntity) {
                updateDetail(t)
            }

            // On error the two text views keep whatever the layout gave them, and no retry is
            // made.
            override fun onError(e: Throwable) {
                CommonUtil.showError(e)
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

        })
    }
}
