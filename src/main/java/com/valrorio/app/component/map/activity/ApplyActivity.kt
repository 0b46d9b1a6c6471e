/*
 * Collects a sign-up for the entry given by the "actID" extra and sends it to the server. The
 * phone field is prefilled from the logged-in account. On a button press, applyAct requires a name
 * and a phone, builds a form from the token and the four fields, and posts it off the main thread.
 * When the response parses, the screen returns RESULT_OK with the same actID and closes. Any
 * failure goes to CommonUtil.showError and the form stays open.
 */
package com.valrorio.app.component.map.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.valrorio.app.component.common.utils.LoginUtil
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.map_activity_apply.*

class ApplyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_apply)

        applyPhone.setText(LoginUtil().loginInfo().account)

        applyGo.setOnClickListener {
            applyAct()
        }

    }

    fun applyAct() {

        // Only name and phone block submission; position and company are sent even when empty.
        if (applyName.text.toString().isEmpty()){
            ToastUtils.showShort("请填写姓名")
            return
        }
        if (applyPhone.text.toString().isEmpty()){
            ToastUtils.showShort("请填写联系方式")
            return
        }

        val params = mutableMapOf<String, String>()
        params.put("token", Request().token)
        params.put("name", applyName.text.toString())
        params.put("phone", applyPhone.text.toString())
        params.put("position", applyPosition.text.toString())
        params.put("company", applyCo.text.toString())
        Request().applyAct(intent.getStringExtra("actID"), params)
                .map{ Const.toObject(it, CircleEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CircleEntity> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Reached only when the body parses into CircleEntity; its contents are not
                    // read, so any parseable reply counts as success.
                    override fun onNext(t: CircleEntity) {
                        ToastUtils.showShort("报名成功")
                        // Sends actID back so the caller of startActivityForResult can tell which
                        // entry was applied for.
                        setResult(Activity.RESULT_OK,Intent().putExtra("actID",intent.getStringExtra("actID")))
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }
                })
    }


}
