/*
 * Sends files as one multipart form post to the path given by the injected Upload and parses the
 * response into UploadResDto objects. The single-file form reuses the list form and keeps only the
 * first result.
 */
package com.valrorio.app.http.upload

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.NetWork

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadFileModelImpl : AbsModel, UploadFileModel {

    private val upload: Upload

    constructor(upload: Upload) {
        this.upload = upload
    }

    /**
     * If the parsed list is empty, it[0] throws inside flatMap and the stream ends with that error
     * instead of an item.
     */
    override fun uploadFile(param: File): Observable<UploadResDto> =
        uploadFile(listOf(param)).flatMap {
            Observable.just(it[0])
        }

    override fun uploadFile(param: List<File>): Observable<List<UploadResDto>> {
        //创建MultipartBody.Builder，用于添加请求的数据
        val builder = MultipartBody.Builder()
        for (f in param) {
            //MediaType.parse()里面是上传的文件类型。
            val body = RequestBody.create(MediaType.parse("image/*"), f)
            val filename = f.getName()
            //参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("file", filename, body)

        }
        builder.setType(MultipartBody.FORM)
        val requestBody = builder.build()
        //进行网络请求
        return NetWork.getApi().post("", upload.action,
                requestBody).map {
            it.string()
        }.map {
            it.valrorioData()
        }.map {
            it.toArray(UploadResDto::class.java)
        }
    }


}
