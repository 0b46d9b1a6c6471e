/*
 * Collects profile fields for a save request. Six clickable fields each fetch the option list for
 * one category. The chosen option's value is stored in the shared map under a server field name,
 * and its name is shown in the field. Save checks the certificate type and number, adds the number
 * and the current time, and posts the whole map as JSON. Option fetches are tracked so that
 * onDestroy can dispose them.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import cn.addapp.pickers.listeners.OnItemPickListener

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.component.map.view.PickerView
import com.valrorio.app.component.network.RetrofitBuilder
import com.valrorio.app.http.api.ApiMapService
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.map_activity_user_info.*

import okhttp3.MediaType
import okhttp3.RequestBody

class UserInfoActivity : AppCompatActivity() {

    /**
     * Request body, keyed by server field names. Keys appear only once a choice is made, and a
     * later pick for the same category overwrites the earlier value.
     */
    var map = mutableMapOf<String, Any?>()

    /**
     * clear() disposes the tracked fetches but leaves the container usable for new ones.
     */
    private val pickerDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_user_info)

        // Each category string passed here is matched again in initPicker's when, so the two
        // spellings must agree.
        userInfoCardType.setOnClickListener {
            getUserInfoType("certificateType")
        }

        userInfoEducation.setOnClickListener {
            getUserInfoType("highestEducationType")
        }

        userInfoEducationPosition.setOnClickListener {
            getUserInfoType("highestDegreeType")
        }

        userInfoJob.setOnClickListener {
            getUserInfoType("professionalTitle")
        }

        userInfoPro.setOnClickListener {
            getUserInfoType("professionalQualification1")
        }

        userInfoSkill.setOnClickListener {
            getUserInfoType("professionalQualification2")
        }

        userInfoSave.setOnClickListener {
            updateUserInfo()
        }

    }

    override fun onDestroy() {
        // Disposing before super stops late responses from opening a picker on a destroyed
        // activity.
        pickerDisposables.clear()
        super.onDestroy()
    }

    /**
     * Names are copied in the same order as list, so the picked index maps back to its option. For
     * example, with options A (value 1) and B (value 2), picking index 1 stores 2 and shows B.
     */
    fun initPicker(type: String, list: List<OtherListEntity.ResultsBean.Options>) {
        val list1 = arrayListOf<String>()
        list.forEach {
            list1.add(it.name)
        }
        // A type with no matching branch makes the pick change nothing.
        PickerView.customPicker(this, list1, OnItemPickListener<String> { index, item ->
            when (type) {
                "highestEducationType" -> {
                    map["edu_id"] = list[index].value
                    userInfoEducation.setText(item)
                }
                "highestDegreeType" -> {
                    map["degree"] = list[index].value
                    userInfoEducationPosition.setText(item)
                }
                "certificateType" -> {
                    map["credentials_type"] = list[index].value
                    userInfoCardType.setText(item)
                }
                "professionalTitle" -> {
                    map["job_title_subid"] = list[index].value
                    userInfoJob.setText(item)
                }
                "professionalQualification1" -> {
                    map["career_qualification_profession"] = list[index].value
                    userInfoPro.setText(item)
                }
                "professionalQualification2" -> {
                    map["career_qualification_skill_id"] = list[index].value
                    userInfoSkill.setText(item)
                }
            }
        })
    }

    /**
     * The response is converted to a list of ResultsBean. The work runs on the io scheduler and
     * results arrive on the main thread, so initPicker can touch views.
     */
    fun getUserInfoType(type: String) {
        Request().getUserInfoEnum(type)
                .map { Const.toArray(it, OtherListEntity.ResultsBean::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<OtherListEntity.ResultsBean>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        pickerDisposables.add(d)
                    }

                    override fun onNext(t: List<OtherListEntity.ResultsBean>) {
                        // An empty result opens no picker. Otherwise only the first result's
                        // options are used.
                        if (t.isEmpty()) {
                            return
                        }
                        initPicker(type, t[0].options)
                    }

                    override fun onError(e: Throwable) {
                        // On failure no picker opens and the map is unchanged.
                        CommonUtil.showError(e)
                    }

                })
    }


    /**
     * Only the certificate type and number are required. Categories never picked are simply absent
     * from the JSON.
     */
    fun updateUserInfo() {
        if (map["credentials_type"] == null) {
            ToastUtils.showShort("请选择身份证号类型")
            return
        }
        if (userInfoCardNo.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写身份证号")
            return
        }
        // The number is stored exactly as typed, with no format check.
        map["credentials_no"] = userInfoCardNo.text.toString()
        // Epoch milliseconds at the moment of saving, stored as a Long.
        map["apply_time"] = TimeUtils.getNowMills()
        val apiMapService = RetrofitBuilder("https://auth-api.example/")
                .create()
                .create(ApiMapService::class.java)


        // The response body is read as a string and parsed off the main thread, so a parse failure
        // arrives through onError.
        apiMapService.postMap("api/base/post/all/infos",
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),Gson().toJson(map)))
                .map { Const.toObject(it.string(), OtherListEntity.ResultsBean::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<OtherListEntity.ResultsBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Any response that parses counts as success: its content is not inspected
                    // before the toast and finish().
                    override fun onNext(t: OtherListEntity.ResultsBean) {
                        ToastUtils.showShort("已更新个人资料")
                        finish()
                    }

                    // The activity stays open with the entered values kept, so the user can save
                    // again.
                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }

                })
    }

}
