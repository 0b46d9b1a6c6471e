/*
 * Builds and shows a photo dialog that either takes a picture or picks one from the gallery, and
 * hands the chosen file path back to a caller. Builder collects an optional crop size, compress
 * option, callback and permission flag, then create() either asks for camera and storage
 * permissions first or opens the dialog at once. Each dialog gets a fresh TakePhoto instance as
 * its PhotoGetBack receiver, which forwards the result to the Callback that was set on the Builder
 * when the dialog opened.
 */
package com.valrorio.app.component.lib.core.utils

import android.app.Activity
import android.support.v4.app.FragmentManager

import com.blankj.utilcode.util.ToastUtils
import com.valrorio.app.component.permission.PermissionBuilder
import com.valrorio.app.component.permission.Permissions
import com.valrorio.app.component.permission.ReqPermissionCallback
import com.valrorio.app.component.photo.CompressOption
import com.valrorio.app.component.photo.CropOption
import com.valrorio.app.component.photo.PhotoGetBack
import com.valrorio.app.component.photo.TakePhotoDialog

class TakePhoto : PhotoGetBack{

    private var callback:Callback ?= null

    interface Callback{
        fun result(path: String)
        fun error()
    }

    /**
     * Only the first path is forwarded. An empty or null list or a null first entry throws inside
     * the try and is turned into error(). With no callback set, nothing is reported at all.
     */
    override fun getPhotos(paths: List<String?>?) {
        try {
            callback!!.result(paths!![0]!!)
        }catch (e:Exception){
            callback?.error()
        }
    }

    override fun error() {
        callback?.error()
    }

    class Builder{
        private var cropOption:CropOption ?= null
        private var compressOption:CompressOption ?= null
        private var callback:Callback ?= null
        private var requestPermission = false

        fun setCrop(width:Int, height: Int):Builder{
            cropOption = CropOption(width, height)
            return this
        }

        fun setCompress(option:CompressOption):Builder{
            compressOption = option
            return this
        }

        fun setCallback(callback:Callback):Builder{
            this.callback = callback
            return this
        }

        fun requestPermission():Builder{
            requestPermission = true
            return this
        }


        /**
         * When requestPermission() was called, the dialog opens only from granted(). A denial
         * shows a short toast and does not reach the Callback.
         */
        fun create(activity: Activity, fm: FragmentManager){
            if(requestPermission){
                PermissionBuilder(activity)
                        .addPermission(*Permissions.CAMERA)
                        .addPermission(*Permissions.EXTERNAL_STORAGE)
                        .setCallback(object : ReqPermissionCallback{
                            override fun granted(permission: String) {
                                showTakePhotoDialog(activity, fm)
                            }

                            override fun denied(permanently: Boolean) {
                                ToastUtils.showShort("需要相关权限")
                            }
                        })
                        .request()
            }else{
                showTakePhotoDialog(activity, fm)
            }
        }

        private fun showTakePhotoDialog(activity: Activity, fm: FragmentManager){
            val cropOption:CropOption? = cropOption
            val compressOption:CompressOption? = compressOption
            // A new receiver is made for each dialog, so it keeps the callback the Builder held at
            // this moment; later setCallback calls do not change it.
            val photo = TakePhoto()
            photo.callback = callback
            // Inside Builder, javaClass is Builder's class, so the fragment tag is "Builder".
            TakePhotoDialog.createDialog(activity, cropOption,
                    compressOption,
                    "拍照",
                    "从相册选择",
                    photo).show(fm, javaClass.simpleName)
        }
    }


}
