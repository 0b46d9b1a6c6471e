/*
 * Runs a form screen where the user fills in an activity (theme, place, start, end and sign-up
 * deadline times, quota, sponsor, intro and photos) and either publishes it or saves it as a
 * draft. Picker callbacks and the location result write straight into actData, and the remaining
 * text fields are copied in only at submit time. Submitting runs startUpload, which validates,
 * then compresses the photos with Luban, uploads them one at a time to collect server ids in
 * imageList, and finally posts actData as JSON through startAct or saveAct. The photo ids must all
 * be collected before the final request, because that request sends imageList as the activity's
 * image ids.
 */
package com.valrorio.app.component.map.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.google.gson.Gson
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.component.map.utils.DialogMaker
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class StartActivity: AppCompatActivity() {
    /**
     * Form state built up over the screen's lifetime: the three time fields, latitude and
     * longitude are set by callbacks, and the rest is overwritten from the views on each startAct
     * or saveAct call.
     */
    var actData = PublishActData()
    /**
     * Server ids returned by uploadImages, in upload order; compress clears it so a retried submit
     * does not carry ids from an earlier attempt.
     */
    var imageList: ArrayList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_start)

        // Each time field shows the picked text for display and keeps a separate epoch-millisecond
        // string in actData, so the view text is what startUpload checks and the millis string is
        // what gets sent.
        findViewById<TextView>(R.id.startActStartTime).setOnClickListener {
            CommonUtil.newDatePicker(this@StartActivity,
                    "选择开始时间",
                    object: CommonUtil.OnBottomPickerListener{
                        override fun OnPick(result: String) {
                            // The picker result carries its year and fits the yyyy-MM-dd HH:mm
                            // pattern. The value is stored as epoch
                            // milliseconds in text form, parsed in the device's default time zone.
                            actData.startTime = TimeUtils.date2Millis(SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm"
                            ).parse(result)).toString()
                            (this@StartActivity.findViewById<TextView>(R.id.startActStartTime)).text = result
                        }
                    })
        }

        findViewById<TextView>(R.id.startActEndTime).setOnClickListener {
            CommonUtil.newDatePicker(this@StartActivity,
                    "选择结束时间",
                    object: CommonUtil.OnBottomPickerListener{
                        override fun OnPick(result: String) {
                            // Same text-to-millis conversion as the start time; a result that does
                            // not match the pattern makes parse throw inside the listener.
                            actData.endTime = TimeUtils.date2Millis(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(result)).toString()
                            (this@StartActivity.findViewById<TextView>(R.id.startActEndTime)).text = result
                        }
                    })
        }

        findViewById<TextView>(R.id.startActStopTime).setOnClickListener {
            CommonUtil.newDatePicker(this@StartActivity,
                    "选择报名截止时间",
                    object: CommonUtil.OnBottomPickerListener{
                        override fun OnPick(result: String) {
                            // The sign-up deadline is stored under deadline, the key the JSON body
                            // will carry for this field.
                            actData.deadline = TimeUtils.date2Millis(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(result)).toString()
                            (this@StartActivity.findViewById<TextView>(R.id.startActStopTime)).text = result
                        }
                    })
        }

        findViewById<EditText>(R.id.startActIntro).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged (s: Editable?) {
                (this@StartActivity.findViewById<TextView>(R.id.startActLimit)).text = "${s!!.toString().length} / 200"
            }

            override fun beforeTextChanged (s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged (s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        this@StartActivity.findViewById<BGASortableNinePhotoLayout>(R.id.startActBGA)
                .setDelegate(object : BGASortableNinePhotoLayout.Delegate{
                    override fun onNinePhotoItemExchanged (sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: ArrayList<String>?) {
                    }

                    override fun onClickAddNinePhotoItem (sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, models: ArrayList<String>?) {
                        // Opens the picker with REQUEST_CODE_CHOOSE_PHOTO_IMAGE; the chosen
                        // pictures come back through onActivityResult, which appends them to this
                        // grid.
                        CommonUtil.choicePhotoWrapper(this@StartActivity, sortableNinePhotoLayout, CommonUtil.REQUEST_CODE_CHOOSE_PHOTO_IMAGE)
                    }

                    override fun onClickNinePhotoItem (sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {

                    }

                    override fun onClickDeleteNinePhotoItem (sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
                        // Removes the tapped cell so the grid's data, which startUpload later
                        // reads, no longer includes that path.
                        sortableNinePhotoLayout?.removeItem(position)
                    }
                })


        findViewById<TextView>(R.id.startActLocal).setOnClickListener {
            // Request code 1 is matched in onActivityResult together with result code 101 to read
            // back the chosen place.
            startActivityForResult(Intent(this@StartActivity, ChooseLocationActivity::class.java), 1)
        }

        findViewById<SuperTextView>(R.id.startActPublish).setOnClickListener {
            startUpload(false)
        }

        findViewById<SuperTextView>(R.id.startActSave).setOnClickListener {
            startUpload(true)
        }
    }

    /**
     * Checks the required fields in a fixed order and toasts the hint of the first empty one, so
     * only one message appears per tap; quota, sponsor, address and intro may be left blank.
     * isSave selects draft saving over publishing at the end of the chain.
     */
    fun startUpload(isSave: Boolean){
        if (this@StartActivity.findViewById<EditText>(R.id.startActTheme).text.toString().isEmpty()){
            ToastUtils.showShort(this@StartActivity.findViewById<EditText>(R.id.startActTheme).hint)
        } else if (this@StartActivity.findViewById<TextView>(R.id.startActLocal).text.toString().isEmpty()){
            ToastUtils.showShort(this@StartActivity.findViewById<TextView>(R.id.startActLocal).hint)
        } else if (this@StartActivity.findViewById<TextView>(R.id.startActStartTime).text.toString().isEmpty()){
            ToastUtils.showShort(this@StartActivity.findViewById<TextView>(R.id.startActStartTime).hint)
        } else if (this@StartActivity.findViewById<TextView>(R.id.startActEndTime).text.toString().isEmpty()){
            ToastUtils.showShort(this@StartActivity.findViewById<TextView>(R.id.startActEndTime).hint)
        } else if (this@StartActivity.findViewById<TextView>(R.id.startActStopTime).text.toString().isEmpty()){
            ToastUtils.showShort(this@StartActivity.findViewById<TextView>(R.id.startActStopTime).hint)
        } else {
            val photoLayout = this@StartActivity.findViewById<BGASortableNinePhotoLayout>(R.id.startActBGA)
            // With no photos there is nothing to upload, so the final request goes out at once
            // with whatever ids imageList already holds.
            if (photoLayout.data.isEmpty()){
                if (isSave){
                    saveAct()
                } else {
                    startAct()
                }
            } else {
                compress(photoLayout.data, isSave)
            }
        }
    }

    /**
     * Compresses every selected path and starts the upload chain only once all of them have
     * succeeded. The progress dialog shown here stays up through the uploads and, for publishing,
     * until startAct's request finishes.
     */
    fun compress(images: List<String>, isSave: Boolean = false){
        DialogMaker.showProgressDialog(this@StartActivity)
        imageList.clear()
        val filelist = ArrayList<File>()

        // ignoreBy(100) sets Luban's size threshold below which a file is passed through
        // uncompressed, and output files are written to the app's cache directory.
        Luban.with(this)
                .load(images)
                .ignoreBy(100)
                .setTargetDir(cacheDir.absolutePath)
                .setCompressListener(object : OnCompressListener{
                    override fun onSuccess (file: File) {
                        // Files are collected in the order the callbacks arrive; with 3 images the
                        // third onSuccess makes the size 3, equal to images.size, and uploading
                        // starts at index 0.
                        filelist.add(file)
                        if (filelist.size == images.size){
                            uploadImages(filelist, 0, isSave)
                        }
                    }

                    override fun onStart() {

                    }

                    override fun onError (e: Throwable?) {
                        // If any file fails, the count never reaches images.size, so no upload
                        // starts; only the dialog is closed.
                        DialogMaker.dismissProgressDialog()
                    }
                }).launch()
    }

    /**
     * Gson turns this object into the request body, so each property name becomes a JSON key and
     * the times are sent as millisecond strings.
     */
    data class PublishActData(
            var token: String = "",
            var name: String = "",
            var startTime: String = "",
            var endTime: String = "",
            var location: String = "",
            var deadline: String = "",
            var sponsor: String = "",
            var quota: Int = 0,
            var latitude: String = "",
            var longitude: String = "",
            var description: String = "",
            var imageIdList: ArrayList<Int> = arrayListOf()
    )

    fun startAct(){
        actData.token = Request().token
        actData.name = this@StartActivity.findViewById<EditText>(R.id.startActTheme).text.toString()
        /**
         * The picked place name and the typed detail address are joined with no separator, so
         * "Park" and "Gate 2" become "ParkGate 2".
         */
        actData.location = this@StartActivity.findViewById<TextView>(R.id.startActLocal).text.toString() + this@StartActivity.findViewById<EditText>(R.id.startActAddress).text.toString()
        actData.sponsor = this@StartActivity.findViewById<EditText>(R.id.startActName).text.toString()
        /**
         * An empty field gives 0 and "12" gives 12; text that is not an integer makes parseInt
         * throw NumberFormatException before any request is sent.
         */
        actData.quota = if (this@StartActivity.findViewById<EditText>(R.id.startActSize).text.toString().isEmpty()){
            0
        } else {
            Integer.parseInt(this@StartActivity.findViewById<EditText>(R.id.startActSize).text.toString())
        }
        actData.description = this@StartActivity.findViewById<EditText>(R.id.startActIntro).text.toString()
        /**
         * This assigns the same list object, not a copy, so the clear in onNext also empties
         * actData.imageIdList.
         */
        actData.imageIdList = imageList

        /**
         * Shown again here because the publish path can be reached without compress, when no
         * photos were picked.
         */
        DialogMaker.showProgressDialog(this@StartActivity)
        Request().startAct(Gson().toJson(actData))
                .map { Const.toObject(it, CircleEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CircleEntity> {
                    override fun onSubscribe (d: Disposable) {

                    }

                    override fun onNext (t: CircleEntity) {
                        ToastUtils.showShort("已发布活动")
                        // The ids are cleared after a publish succeeds and before each new upload. saveAct leaves them
                        // in place, so the list still holds them afterwards.
                        imageList.clear()
                        // Returns RESULT_OK to the caller only after the server has accepted the
                        // activity, then closes the screen.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    override fun onError (e: Throwable) {
                        DialogMaker.dismissProgressDialog()
                        CommonUtil.showError(e)
                    }

                    override fun onComplete() {
                        DialogMaker.dismissProgressDialog()
                    }
                })
    }

    fun saveAct(){
        actData.token = Request().token
        actData.name = this@StartActivity.findViewById<EditText>(R.id.startActTheme).text.toString()
        actData.location = this@StartActivity.findViewById<TextView>(R.id.startActLocal).text.toString() + this@StartActivity.findViewById<EditText>(R.id.startActAddress).text.toString()
        actData.sponsor = this@StartActivity.findViewById<EditText>(R.id.startActName).text.toString()
        actData.quota = if (this@StartActivity.findViewById<EditText>(R.id.startActSize).text.toString().isEmpty()){
            0
        } else {
            Integer.parseInt(this@StartActivity.findViewById<EditText>(R.id.startActSize).text.toString())
        }
        actData.description = this@StartActivity.findViewById<EditText>(R.id.startActIntro).text.toString()
        actData.imageIdList = imageList

        // Unlike startAct, no progress dialog is shown or dismissed here, and the screen stays
        // open after the draft is saved.
        Request().saveAct(Gson().toJson(actData))
                .map { Const.toObject(it, CircleEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CircleEntity> {
                    override fun onSubscribe (d: Disposable) {

                    }

                    override fun onNext (t: CircleEntity) {
                        ToastUtils.showShort("已保存, 请到我的草稿查看")
                    }

                    override fun onError (e: Throwable) {
                        CommonUtil.showError(e)
                    }

                    override fun onComplete() {

                    }
                })
    }

    fun uploadImages(fileList: ArrayList<File>, currentIndex: Int, isSave: Boolean = false){
        // Each file goes as a multipart part named "file" with an image/png type, whatever format
        // Luban produced.
        val photo = RequestBody.create(MediaType.parse("image/png"), fileList[currentIndex])
        val photoFile = fileList[currentIndex]
        val part = MultipartBody.Part.createFormData("file", photoFile.name, photo)

        Request().upload(Request().token, part)
                .map { Const.toObject(it, CircleEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CircleEntity> {
                    override fun onSubscribe (d: Disposable) {

                    }

                    override fun onNext (t: CircleEntity) {
                        imageList.add(t.id)
                        // The chain is recursive: each success starts the next index, so with 3
                        // files the calls run at 0, 1 and 2, and after index 2 the check 3 > 3
                        // fails and the final save or publish runs. Uploads never overlap, and the
                        // ids land in imageList in file order.
                        if (fileList.size > currentIndex + 1){
                            uploadImages(fileList, currentIndex + 1, isSave)
                        } else {
                            if (isSave){
                                saveAct()
                            } else {
                                startAct()
                            }
                        }
                    }

                    // A failed upload stops the chain; ids already added stay in imageList until
                    // the next compress clears them.
                    override fun onError (e: Throwable) {
                        DialogMaker.dismissProgressDialog()
                        CommonUtil.showError(e)
                    }

                    override fun onComplete() {
                        // Runs after onNext, so the dialog closes once this upload's stream ends
                        // even while the next upload or the final request is still running;
                        // startAct shows it again.
                        DialogMaker.dismissProgressDialog()
                    }
                })
    }

    override fun onActivityResult (requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Photo-picker results are appended to what the grid already holds rather than replacing
        // it.
        if (requestCode == CommonUtil.REQUEST_CODE_CHOOSE_PHOTO_IMAGE && resultCode == Activity.RESULT_OK){
            this@StartActivity.findViewById<BGASortableNinePhotoLayout>(R.id.startActBGA).addMoreData(CommonUtil.getPictures(data))
        } else if (requestCode == 1 && resultCode == 101 && data != null){
            val tip = data.getParcelableExtra<Tip>("tip")
            findViewById<TextView>(R.id.startActLocal).text = tip.name
            // Coordinates are kept as decimal strings and are sent only inside the JSON body; they
            // are not shown on screen.
            actData.latitude = tip.point.latitude.toString()
            actData.longitude = tip.point.longitude.toString()
        }
    }
}
