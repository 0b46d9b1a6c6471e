/*
 * Builds one multipart form request from the given files, posts it to a fixed upload path and
 * turns the response text into a list of UploadResDto through three chained maps.
 */
package com.valrorio.app.http.model

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.NetWork
import com.valrorio.app.http.res.UploadResDto

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadFileModelImpl : AbsModel(), UploadFileModel {

    override fun uploadFile(param: List<File>): Observable<List<UploadResDto>> {

        //创建MultipartBody.Builder，用于添加请求的数据
        val builder = MultipartBody.Builder()
        for (file in param) {
            //MediaType.parse()里面是上传的文件类型。
            val body = RequestBody.create(MediaType.parse("image/*"), file)
            val filename = file.getName()
            //参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("file", filename, body)

        }
        builder.setType(MultipartBody.FORM)
        val requestBody = builder.build()
        //进行网络请求
        return NetWork.getUploadApiService().getUploadPostResponse("", "talent-room-file/mobile/MobileFile/upload",
                requestBody).map {
            it.string()
        }.map {
            it.valrorioData()
        }.map {
            it.toArray(UploadResDto::class.java)
        }
    }


}
