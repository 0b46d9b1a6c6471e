/*
 * Collects small Android helpers for the map screens in one singleton: photo picking behind a
 * storage and camera permission check, and Luban compression followed by one-by-one upload of the
 * compressed images. It also holds timestamp parsing and "time ago" formatting, AMap one-shot
 * location, filter and date-picker dialogs, ListView height fitting and string emptiness checks.
 * The compress and upload path is the only multi-step flow: compress hands its finished files to
 * uploadImages, which calls itself once per file and finally reports the server ids to an
 * OnUploadListener. The mutable counters and the TimeBean list are shared object state.
 */
package com.valrorio.app.component.map.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.addapp.pickers.picker.DateTimePicker
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrorio.app.component.lib.core.widget.loading.CustomProgressDialog
import com.valrorio.app.component.map.BaseDialog
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.FilterLeftAdapter
import com.valrorio.app.component.map.adapter.FilterRightAdapter
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.view.BaseBottomDialog
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import retrofit2.HttpException

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object CommonUtil : EasyPermissions.PermissionCallbacks {

    val REQUEST_CODE_CHOOSE_PHOTO_IMAGE = 1

    /**
     * Opens the BGA picker only when both permissions are held, otherwise asks for them. The
     * permission request always uses code 1, so a custom requestCode only applies to the picker's
     * activity result.
     */
    @AfterPermissionGranted(1)
    fun choicePhotoWrapper(context: Activity, bga: BGASortableNinePhotoLayout? = null, requestCode: Int = REQUEST_CODE_CHOOSE_PHOTO_IMAGE) {
        val perms = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
        if (EasyPermissions.hasPermissions(context, *perms)) {
            if (bga == null) {
                context.startActivityForResult(BGAPhotoPickerActivity.IntentBuilder(context)
                        .maxChooseCount(1).build(), requestCode)
            } else {
                // 拍照后照片的存放目录
                context.startActivityForResult(BGAPhotoPickerActivity.IntentBuilder(context)
                        .cameraFileDir(context.getExternalCacheDir())
                        .maxChooseCount(bga.maxItemCount - bga.itemCount).build(), requestCode)
            }
        } else {
            EasyPermissions.requestPermissions(context, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_IMAGE, *perms)
        }
    }

    /**
     * Fragment variant of the Activity picker above with the same branches; it builds the intent
     * from the fragment's host activity but starts it from the fragment, so the result arrives in
     * the fragment.
     */
    @AfterPermissionGranted(1)
    fun choicePhotoWrapper(context: Fragment, bga: BGASortableNinePhotoLayout? = null, requestCode: Int = REQUEST_CODE_CHOOSE_PHOTO_IMAGE) {
        val perms = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
        // context!! requires the fragment to be attached when this is called.
        if (EasyPermissions.hasPermissions(context.context!!, *perms)) {
            if (bga == null) {
                context.startActivityForResult(BGAPhotoPickerActivity.IntentBuilder(context.activity)
                        .maxChooseCount(1).build(), requestCode)
            } else {
                // 拍照后照片的存放目录
                context.startActivityForResult(BGAPhotoPickerActivity.IntentBuilder(context.activity)
                        .cameraFileDir(context.context?.getExternalCacheDir())
                        .maxChooseCount(bga.maxItemCount - bga.itemCount).build(), requestCode)
            }
        } else {
            EasyPermissions.requestPermissions(context, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_CHOOSE_PHOTO_IMAGE, *perms)
        }
    }

    /**
     * Reads the list of selected file paths from the picker's result intent, as passed to
     * onActivityResult.
     */
    fun getPictures(data: Intent?): ArrayList<String> {
        return BGAPhotoPickerActivity.getSelectedPhotos(data)
    }


    /**
     * Shows the number in a confirm dialog; PhoneUtils.dial runs only when the positive button is
     * tapped, and the negative button just closes the dialog.
     */
    fun showPhoneDial(context: Context, phone: String) {
        AlertDialog.Builder(context)
                .setMessage(phone)
                .setPositiveButton("拨打") { _, _ ->
                    PhoneUtils.dial(phone)
                }
                .setNegativeButton("取消", null)
                .create().show()
    }

    /**
     * Returns the milliseconds from now until a "yyyy-MM-dd HH:mm:ss" timestamp, parsed in the
     * default time zone. The result is negative once the time has passed, and an empty string
     * gives 0.
     */
    fun countDown(time: String): Long {
        if (time.isEmpty()) {
            return 0
        }
        val lateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)
        val nowTime = Date()
        val diff = lateTime.time - nowTime.time
        return diff
    }

    /**
     * Turns a past "yyyy-MM-dd HH:mm:ss" timestamp into a relative label based on elapsed whole
     * seconds. For example, 3725 seconds gives 3725/60=62 and 62/60=1, which is nonzero, then
     * 1/24=0, so the result is "1小时前".
     */
    fun formatTime(time: String?): String? {
        if (time == null || time.isEmpty()) {
            return ""
        }
        val lateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)
        val late = lateTime.time
        val now = System.currentTimeMillis()
        val diff = (now - late) / 1000

        if (diff / 60 == 0L) {
            return "${diff}秒钟前"
        } else if (diff / 60 / 60 == 0L) {
            return "${diff / 60}分钟前"
        } else if (diff / 60 / 60 / 24 == 0L) {
            return "${diff / 60 / 60}小时前"
        } else if (diff / 60 / 60 / 24 == 1L) {
            return "昨天"
        } else if (diff / 60 / 60 / 24 == 2L) {
            return "前天"
        } else {
            // For three or more days, returns the first ten characters, the yyyy-MM-dd part of the
            // input.
            return time!!.substring(0, 10)
        }
    }

    /**
     * For HTTP errors, the toast shows the "message" field of the JSON error body. If the body is
     * missing, is not JSON or has no such field, the catch swallows the exception and no toast
     * appears. Any other Throwable shows its own message.
     */
    fun showError(e: Throwable) {
        if (e is HttpException) {
            try {
                val json = JSONObject(e.response()?.errorBody()?.string())
                ToastUtils.showShort(json.getString("message"))
            } catch (e: Exception) {

            }
        } else {
            ToastUtils.showShort(e.message)
        }
    }

    /**
     * Wraps an HTML fragment in a full page whose CSS scales images down to the view width. With
     * needMargin=false the body tag gets inline margin and padding of 0; with true it stays a bare
     * body tag.
     */
    fun getHtmlData(bodyHTML: String, needMargin: Boolean = true): String {
        val head: String =
                "<html><head><style>"
        val img = "img{max-width: 100%; width:auto; height: auto;}"
        val css2 = "</style></head>"
        val style = "<body ${if (needMargin) "" else "style = 'margin: 0; padding: 0'"}>"
        val end = "</body></html>"
        val html = "<div>$bodyHTML</div>"

        return head + img + css2 + style + html + end
    }

    var times: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var secEndTime: Long = 0
    var array = ArrayList<TimeBean>()

    /**
     * This is a one-shot high-accuracy fix. The client is not kept; it is stopped and destroyed
     * after the listener gets the result.
     */
    fun getLocation(context: Context, listener: AMapLocationListener) {
        var mlocationClient = AMapLocationClient(context)
        //设置定位监听
        mlocationClient.setLocationListener { location ->
            listener.onLocationChanged(location)
            mlocationClient.stopLocation()
            mlocationClient.onDestroy()
        }
        var mLocationOption = AMapLocationClientOption()
        //只定位一次
        mLocationOption.isOnceLocation = true
        mLocationOption.isOnceLocationLatest = true
        //高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption)
        mlocationClient.startLocation()
    }

    /**
     * Shows a top-anchored dialog with two lists. data must be non-empty, because the right list
     * starts with data[0].positionList. A right-side pick reports "industry-filter" from the left
     * adapter's current selectIndex, for example "IT" and "Java" give "IT-Java", and then closes
     * the dialog.
     */
    fun showFilterDialog(context: Context, data: List<CircleEntity>, listener: OnFliterSelectListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.map_filter_view, null)
        val dialog = BaseDialog(context, view, 0.0, Gravity.TOP)
        val leftAdapter = FilterLeftAdapter(data)
        val rightData = data[0].positionList
        val rightAdapter = FilterRightAdapter(rightData)
        rightAdapter.filterLitener = object : FilterRightAdapter.OnFilterSelectListener {
            override fun onSelect(filter: String) {
                listener?.onSelect("${leftAdapter.data[leftAdapter.selectIndex].industry}-$filter")
                dialog.dismiss()
            }
        }

        val leftRec: RecyclerView = view.findViewById(R.id.viewFilterLeftRec)
        leftRec.layoutManager = LinearLayoutManager(context)
        val rightRec: RecyclerView = view.findViewById(R.id.viewFilterRightRec)
        rightRec.layoutManager = LinearLayoutManager(context)

        view.findViewById<RecyclerView>(R.id.viewFilterLeftRec).adapter = leftAdapter
        view.findViewById<RecyclerView>(R.id.viewFilterRightRec).adapter = rightAdapter

        dialog.show()
    }

    /**
     * Sets the ListView's height to the full height of all rows so it can sit inside a scrolling
     * parent without scrolling itself. A null adapter leaves the view unchanged.
     */
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        var listAdapter = listView.adapter ?: return
        var totalHeight = 0
        val count = listAdapter.count
        for (i in 0..count - 1) {
            // listAdapter.getCount()返回数据项的数目
            val listItem = listAdapter.getView(i, null, listView) as View

            // 计算子项View 的宽高
            listItem.measure(0, 0)

            // 统计所有子项的总高度
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams as ViewGroup.LayoutParams
        // Adds one divider between each pair of rows. For example, 3 rows of 100px with 2px
        // dividers give 300 + 2*2 = 304; an empty adapter gives 0, because maxOf keeps the divider
        // count from going negative.
        params.height = totalHeight + listView.dividerHeight * maxOf(listAdapter.count - 1, 0)
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        listView.layoutParams = params
    }



    class TimeBean{
        var count:Int=0 //次数
        var connectTime:Long=0 //共计总时长
        var loadTime:Long=0 //加载总时长
    }



    interface OnSelectDateRangeListener {
        fun onSelect(start: String, end: String)
    }


    interface OnSetListener {
        fun onSet(type: String)
    }

    /**
     * Receives the "industry-filter" string built in showFilterDialog.
     */
    interface OnFliterSelectListener {
        fun onSelect(select: String)
    }

    /**
     * Bottom-sheet date and time picker. The start is the current date and time, and the end is 31
     * December of the next year. Calendar.MONTH is zero-based, hence the +1 when passing months.
     */
    fun newDatePicker(context: Activity, title: String, listener: OnBottomPickerListener) {
        val picker = NewDateTimePicker(context, 0, 3)
        picker.setCanLoop(false)
        picker.setWheelModeEnable(true)
        val calendar = Calendar.getInstance()
        picker.setTimeRangeStart(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        picker.setDateRangeStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        picker.setDateRangeEnd(calendar[Calendar.YEAR]+1, 12, 31)
        picker.setSelectedItem(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        picker.setCanLoop(false)
        picker.setTextSize(20)
        picker.setWheelModeEnable(true)
        picker.setWeightEnable(true)
        picker.setCanLinkage(true)
        picker.setLineVisible(true)
        picker.setLineColor(Color.parseColor("#f3f3f3"))
        picker.setUnSelectedTextColor(Color.parseColor("#bbbbbb"))
        picker.setSelectedTextColor(Color.BLACK)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_picker, null)
        val dialog = BaseBottomDialog(context, view)
        view.findViewById<TextView>(R.id.dialogBottomTitle).text = title
        view.findViewById<LinearLayout>(R.id.dialogBottomLinear).addView(picker.contentView)
        view.findViewById<ImageView>(R.id.dialogBottomClose).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.dialogBottomConfirm).setOnClickListener {
            // The result holds year, month, day, hour and minute.
            listener.OnPick("${picker.selectedYear}-${picker.selectedMonth}-${picker.selectedDay} ${picker.selectedHour}:${picker.selectedMinute}")
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Same bottom-sheet layout as newDatePicker, but only the start date is limited to today, with
     * no end or initial selection set. The confirm result leaves out the year: month-day
     * hour:minute.
     */
    fun datePicker(context: Activity, title: String, listener: OnBottomPickerListener) {
        val picker = DateTimePicker(context, 0, 3)
        picker.setCanLoop(false)
        picker.setWheelModeEnable(true)
        val calendar = Calendar.getInstance()
        picker.setDateRangeStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])
        picker.setCanLoop(false)
        picker.setTextSize(20)//设置字体大小
        picker.setWheelModeEnable(true)
        picker.setWeightEnable(true)
        picker.setCanLinkage(true)
        picker.setLineVisible(true)
        picker.setLineColor(Color.parseColor("#f3f3f3"))
        picker.setUnSelectedTextColor(Color.parseColor("#bbbbbb"))
        picker.setSelectedTextColor(Color.BLACK)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_picker, null)
        val dialog = BaseBottomDialog(context, view)
        view.findViewById<TextView>(R.id.dialogBottomTitle).text = title
        view.findViewById<LinearLayout>(R.id.dialogBottomLinear).addView(picker.contentView)
        view.findViewById<ImageView>(R.id.dialogBottomClose).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.dialogBottomConfirm).setOnClickListener {
            listener.OnPick("${picker.selectedMonth}-${picker.selectedDay} ${picker.selectedHour}:${picker.selectedMinute}")
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Receives the formatted pick from newDatePicker or datePicker when the confirm button is
     * tapped.
     */
    interface OnBottomPickerListener{
        fun OnPick(result:String)
    }

    /**
     * Returns true only when every argument is non-empty; with no arguments it returns true.
     */
    fun checkEmpty(vararg string: String): Boolean {
        string.forEach {
            if (it.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Returns true only when every argument is empty; with no arguments it returns true.
     */
    fun checkAllEmpty(vararg string: String): Boolean {
        string.forEach {
            if (it.isNotEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * 检查是否为空并给予提示
     */
    fun checkEmptyAndToast(string: String, toast: String): Boolean {
        // Note the opposite sense to checkEmpty: true here means the string was empty and the
        // toast was shown.
        if (string.isEmpty()) {
            ToastUtils.showShort(toast)
            return true
        }
        return false
    }

    /**
     * 取 今天0点时间
     *
     * @return The time of today start, that is, 00:00:00 time.
     */
    private val weeOfToday: Long
        get() {
            // Uses the default time zone, so "midnight" is local midnight.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis
        }

    /**
     * 获取友好性时间
     *
     * (-∞, 0)              -> %tc
     * [0, 1s)              -> 刚刚
     * [1s, 1min)           -> N秒前
     * [1min, 1h)           -> N分钟前
     * 今天0点之后           -> 今天 HH:mm
     * [昨天0点, 今天0点)     -> 昨天 HH:mm
     * 昨天0点之前           -> yyyy-MM-dd HH:mm:ss
     *
     * @param millis The milliseconds.
     * @return 友好性时间
     */
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        // Durations in milliseconds; ONE_DAY is 86,400,000.
        val ONE_SECOND: Long = 1000
        val ONE_MIN = 60 * ONE_SECOND
        val ONE_HOUR = 60 * ONE_MIN
        val ONE_DAY = 24 * ONE_HOUR

        val now = System.currentTimeMillis()
        val span = now - millis
        if (span < 0)
            // A future time is printed in full with the %tc date-time conversion instead of a
            // relative label.
            return String.format("%tc", millis)
        if (span < ONE_SECOND)
            return "刚刚"
        if (span < ONE_MIN)
            return String.format(Locale.getDefault(), "%d秒前", span / ONE_SECOND)
        if (span < ONE_HOUR)
            return String.format(Locale.getDefault(), "%d分钟前", span / ONE_MIN)
        var f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val wee = weeOfToday//今天0点
        // Reached only for spans of an hour or more. %tR prints 24-hour HH:mm, and "yesterday" is
        // the 24 hours before today's midnight.
        return when {
            millis >= wee -> String.format("今天 %tR", millis)
            millis >= wee - ONE_DAY -> String.format("昨天 %tR", millis)
            else -> f.format(Date(millis))
        }
    }


    /**
     * Shows a non-cancelable progress dialog, compresses every path into the cache directory and
     * starts the upload only after all compressed files are ready. The same dialog is passed on,
     * so it stays up through both compression and upload.
     */
    fun compress(context: Context, images: List<String>, listener: OnUploadListener) {
        val dialog = CustomProgressDialog.show(context, false)
        dialog.show()

        val filelist = ArrayList<File>()
        Luban.with(context)
                .load(images)
                .ignoreBy(100)
                .setTargetDir(context.cacheDir.absolutePath)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        // Luban reports files one by one, so filelist follows completion order,
                        // and the upload waits until its size equals the number of inputs.
                        filelist.add(file)
                        if (filelist.size == images.size) {
                            uploadImages(filelist, 0, dialog, ArrayList(), listener)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // On a compression failure the dialog closes and the listener is never
                        // called.
                        dialog.dismiss()
                    }

                    override fun onStart() {

                    }
                }).launch()
    }


    /**
     * Uploads fileList[currentIndex] as the multipart field "file", then recurses for the next
     * index. currentIndex must be within fileList. For example, with 3 files, success leaves
     * imageList sizes of 1, then 2, then 3; the third equals fileList.size, so the dialog closes
     * and all 3 ids are delivered.
     */
    fun uploadImages(fileList: ArrayList<File>, currentIndex: Int, dialog: CustomProgressDialog, imageList: ArrayList<Int>, listener: OnUploadListener) {
        val imageBody = RequestBody.create(MediaType.parse("image/png"), fileList[currentIndex]).let {
            MultipartBody.Part.createFormData("file", fileList[currentIndex].name, it)
        }
        // Each upload maps the response through Const.toObject into a CircleEntity. It runs on the
        // io scheduler and delivers on the main thread, where the dialog and listener are touched.
        Request().upload(Request().getToken(), imageBody)
                .map { Const.toObject(it, CircleEntity::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CircleEntity> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CircleEntity) {
                        // Ids are collected in upload order, which matches the order of fileList.
                        imageList.add(t.id)
                        if (fileList.size > imageList.size) {
                            uploadImages(fileList, currentIndex + 1, dialog, imageList, listener)
                        } else {
                            dialog.dismiss()
                            listener?.onUpload(imageList)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failed upload stops the chain: ids collected so far are dropped, the
                        // listener is not called and the error is shown through showError.
                        dialog.dismiss()
                        showError(e)
                    }

                    override fun onComplete() {

                    }
                })

    }

    /**
     * Called once with the server ids of all uploaded images, in upload order.
     */
    interface OnUploadListener {
        fun onUpload(arrayList: ArrayList<Int>)
    }

    fun initPopShow(context: Context, v: View, popClickListener: OnPopClickListener, isSingle: Boolean = false, name: String = "分享"){

    }


    interface OnPopClickListener {
        fun onDeal()
        fun onBan()
    }

    interface OnCityFinishListener {
        fun onFinish(province: String, city: String, district: String, street: String = "")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }
}
