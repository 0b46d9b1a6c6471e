/*
 * Shows two photo slots, front and back, each with a tip label, an image and a delete icon, all
 * inflated from one layout. Tapping a slot's image starts a TakePhoto capture with default
 * compression and a permission request. The result is routed to that slot's callback, which loads
 * the image with Glide, shows the delete icon, hides the tip and stores the path. The delete icon
 * calls the same callback's error(), which empties the slot and nulls its path. Callers must
 * assign activity and fm before any image is tapped.
 */
package com.valrorio.app.component.lib.core.widget

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.app.FragmentManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.valrorio.app.component.lib.core.R
import com.valrorio.app.component.lib.core.utils.TakePhoto
import com.valrorio.app.component.photo.CompressOption
import com.valrorio.app.component.photo.DpUtils

class VerifyView : FrameLayout {

    private lateinit var mFontTv: TextView
    private lateinit var mFontIm: ImageView
    private lateinit var mBackTv: TextView
    private lateinit var mBackIm: ImageView
    private lateinit var mFontDeleteIm: ImageView
    private lateinit var mBackDeleteIm: ImageView

    /**
     * Path of the last successful front capture, or null when the front slot is empty.
     */
    var frontImg: String? = null
        private set
    /**
     * Mirrors frontImg for the back slot; only the back callback writes it.
     */
    var backImg: String? = null
        private set

    // 依赖项
    var activity: Activity? = null
    var fm: FragmentManager? = null

    /**
     * Every constructor ends in initView, so the slots are wired however the view is created.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the freshly added children.
        val v = LayoutInflater.from(getContext())
                .inflate(R.layout.view_core_verify, this as ViewGroup, true)
        mFontTv = v.findViewById(R.id.tv_idcard_tip_1)
        mFontIm = v.findViewById(R.id.img_idcard_1)
        mBackTv = v.findViewById(R.id.tv_idcard_tip_2)
        mBackIm = v.findViewById<ImageView>(R.id.img_idcard_2)
        mFontDeleteIm = v.findViewById<ImageView>(R.id.img_idcard_delete_1)
        mBackDeleteIm = v.findViewById<ImageView>(R.id.img_idcard_delete_2)

        // Both callbacks are assigned before setEvent runs; reading either lateinit field earlier
        // would throw UninitializedPropertyAccessException.
        frontPhotoBack = object : TakePhoto.Callback {
            override fun result(path: String) {
                Glide.with(context).load(path).into(mFontIm)
                showFront()
                // The path is recorded only after the image load starts and the delete icon is
                // shown.
                frontImg = path
            }

            // Also reached from the delete icon, so clearing the views and nulling frontImg always
            // happen together on that path.
            override fun error() {
                clearFront()
                frontImg = null
            }
        }

        backPhotoBack = object : TakePhoto.Callback {
            override fun result(path: String) {
                Glide.with(context).load(path).into(mBackIm)
                showBack()
                backImg = path
            }

            override fun error() {
                clearBack()
                backImg = null
            }
        }

        setEvent()
    }

    private fun setEvent() {
        // DpUtils is given this view's context here, before any capture can start.
        DpUtils.init(context)
        mFontIm.setOnClickListener { takePhoto(frontPhotoBack) }

        mBackIm.setOnClickListener { takePhoto(backPhotoBack) }

        // Deleting reuses error() rather than clearFront(), which would leave the stored path
        // unchanged.
        mFontDeleteIm.setOnClickListener { frontPhotoBack.error() }

        mBackDeleteIm.setOnClickListener { backPhotoBack.error() }
    }

    private lateinit var backPhotoBack: TakePhoto.Callback
    private lateinit var frontPhotoBack: TakePhoto.Callback

    private fun showFront() {
        mFontDeleteIm.visibility = View.VISIBLE
        mFontTv.visibility = View.GONE
    }

    /**
     * Resets only the views; frontImg keeps its value unless the slot is cleared through the
     * callback's error().
     */
    fun clearFront() {
        mFontDeleteIm.visibility = View.GONE
        mFontIm.setImageDrawable(null)
        mFontTv.visibility = View.VISIBLE
    }

    private fun showBack() {
        mBackDeleteIm.visibility = View.VISIBLE
        mBackTv.visibility = View.GONE
    }

    fun clearBack() {
        mBackDeleteIm.visibility = View.GONE
        mBackIm.setImageDrawable(null)
        mBackTv.visibility = View.VISIBLE
    }

    private fun takePhoto(callback: TakePhoto.Callback) {
        // Each tap builds a new TakePhoto request, bound to the tapped slot's callback, and hands
        // it the host activity and fragment manager.
        val builder = TakePhoto.Builder().setCompress(CompressOption()).requestPermission().setCallback(callback)
        builder.create(activity!!, fm!!)
    }

}
