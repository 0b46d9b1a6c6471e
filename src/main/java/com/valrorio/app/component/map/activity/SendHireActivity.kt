/*
 * Shows a job application form for the position passed in as a serialized CircleDetailEntity,
 * prefilled from the current login's name, birth date and account. Tapping the birth row opens a
 * date picker that writes the chosen date into the birth field. Reset restores the prefilled
 * values and blanks the rest. Submitting copies every field's text into an ordered map, adds
 * company and job details from the entity, and posts it off the main thread, closing the screen on
 * success or reporting the error.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.valrorio.app.component.common.utils.LoginUtil
import com.valrorio.app.component.common.utils.TakeDateDialog
import com.valrorio.app.component.common.utils.TakeDateDialogHelper
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap

class SendHireActivity : AppCompatActivity() {
  /**
   * Set once in onCreate, before any listener can fire; the title and send read it.
   */
  lateinit var data: CircleDetailEntity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.map_activity_send_hire)

    // The cast throws if the extra is missing or of another type, so this screen must be started
    // with a CircleDetailEntity under "data".
    this.data = intent.getSerializableExtra("data") as CircleDetailEntity

    findViewById<ImageView>(R.id.sendHireBack).setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        this@SendHireActivity.finish()
      }
    })

    val title = findViewById<TextView>(R.id.sendHireTitle)
    title.setText(this.data.job_title)
    findViewById<TextView>(R.id.sendHireReset).setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        // initForm refills name, birth and phone first, then the lines below clear the other
        // fields; because the birth field is cleared again afterwards, a reset leaves it empty
        // rather than showing the login's birth date.
        this@SendHireActivity.initForm()

        val view = this@SendHireActivity.findViewById<EditText>(R.id.sendHireEmail)
        view.setText("")

        val view2 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireEducate)
        view2.setText("")

        val view3 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireAge)
        view3.setText("")

        val view4 = this@SendHireActivity.findViewById<TextView>(R.id.sendHireBorn)
        view4.setText("")

        val view5 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireWorkTime)
        view5.setText("")

        val view6 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireExpectPosition)
        view6.setText("")

        val view7 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireExpectAddress)
        view7.setText("")

        val view8 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireExpectSalaryLow)
        view8.setText("")

        val view9 = this@SendHireActivity.findViewById<EditText>(R.id.sendHireExpectSalaryHigh)
        view9.setText("")
      }
    })
    findViewById<SuperTextView>(R.id.sendHireGo).setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {
        this@SendHireActivity.send()
      }
    })
    val sendHireBornLinear = findViewById<LinearLayout>(R.id.sendHireBornLinear)
    sendHireBornLinear.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View) {

        TakeDateDialogHelper(this@SendHireActivity.getSupportFragmentManager()).setListener(object : TakeDateDialog.OnTakeDateListener {
          override fun takeTime(year: Int, month: Int, date: Int) {


            // For example, year 1990, month 3 and date 7 give "1990-03-07"; month is padded as
            // received, with no offset added here.
            val v = String.format("%04d-%02d-%02d", year, month, date)

            val view = this@SendHireActivity.findViewById<TextView>(R.id.sendHireBorn)
            view.setText(v)
          }
        }).bind(sendHireBornLinear, this@SendHireActivity.findViewById<TextView>(R.id.sendHireBorn)).showEndNow()
      }
    })
    // Runs after all listeners are attached, filling name, birth and phone for first display.
    initForm()
  }

  fun initForm() {
    // Login info is read on every call, so a reset reflects whatever login is current at that
    // moment.
    val login = LoginUtil().loginInfo()

    val sendHireName = findViewById<EditText>(R.id.sendHireName)
    sendHireName.setText(login.userName)

    val sendHireBorn = findViewById<TextView>(R.id.sendHireBorn)
    sendHireBorn.setText(login.birthDate)

    val sendHirePhone = findViewById<EditText>(R.id.sendHirePhone)
    sendHirePhone.setText(login.account)


  }

  fun send() {
    // LinkedHashMap keeps insertion order, so parameters are passed in the order written below;
    // field text is taken as typed, with no validation here.
    val map = LinkedHashMap<String, String>()

    val sendHireName = findViewById<EditText>(R.id.sendHireName)
    map.put("name", sendHireName.getText().toString())

    val sendHireAge = findViewById<EditText>(R.id.sendHireAge)
    map.put("age", sendHireAge.getText().toString())

    val sendHirePhone = findViewById<EditText>(R.id.sendHirePhone)
    map.put("phone", sendHirePhone.getText().toString())

    // String concatenation turns the id into its text form, so a company_id of 42 is sent as "42".
    map.put("companyId", "" + this.data.company_id)
    map.put("companyName", this.data.company_name)

    map.put("jobId", "" + this.data.job_id)
    map.put("jobName", this.data.job_title)

    val sendHireEmail = findViewById<EditText>(R.id.sendHireEmail)
    map.put("email", sendHireEmail.getText().toString())

    val sendHireWorkTime = findViewById<EditText>(R.id.sendHireWorkTime)
    map.put("workedYears", sendHireWorkTime.getText().toString())

    val sendHireBorn = findViewById<TextView>(R.id.sendHireBorn)
    map.put("birthday", sendHireBorn.getText().toString())

    val sendHireExpectAddress = findViewById<EditText>(R.id.sendHireExpectAddress)
    map.put("expectAreas", sendHireExpectAddress.getText().toString())

    val sendHireExpectPosition = findViewById<EditText>(R.id.sendHireExpectPosition)
    map.put("expectPositions", sendHireExpectPosition.getText().toString())

    val sendHireExpectSalaryLow = findViewById<EditText>(R.id.sendHireExpectSalaryLow)
    map.put("salaryExpectLower", sendHireExpectSalaryLow.getText().toString())

    val sendHireExpectSalaryHigh = findViewById<EditText>(R.id.sendHireExpectSalaryHigh)
    map.put("salaryExpectUpper", sendHireExpectSalaryHigh.getText().toString())

    val sendHireEducate = findViewById<EditText>(R.id.sendHireEducate)
    map.put("degree", sendHireEducate.getText().toString())


    // The response is converted to a CircleEntity inside map, so a failed conversion also reaches
    // onError; subscribeOn moves the request and conversion to the IO scheduler, and observeOn
    // delivers the callbacks on the main thread where views and finish can be touched.
    Request().sendHire(map)

        .map { data -> Const.toObject(data, CircleEntity::class.java!!) }


        .subscribeOn(Schedulers.io())

        .observeOn(AndroidSchedulers.mainThread())

        .subscribe(object : Observer<CircleEntity> {
          override fun onSubscribe(d: Disposable) {

          }

          // Shows a short confirmation toast and closes the form, returning to the previous
          // screen.
          override fun onNext(circleEntity: CircleEntity) {
            ToastUtils.showShort("成功投递")
            finish()
          }

          // The form stays open with its input intact, so the user can correct and resend.
          override fun onError(e: Throwable) {
            CommonUtil.showError(e)
          }

          override fun onComplete() {

          }
        })
  }
}
