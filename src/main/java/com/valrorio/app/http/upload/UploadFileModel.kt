/*
 * Declares list and single-file uploads, each returning a stream of parsed upload results.
 */
package com.valrorio.app.http.upload

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel

import io.reactivex.Observable

import java.io.File

interface UploadFileModel: BaseModel {

    fun uploadFile(param: List<File>) : Observable<List<UploadResDto>>
    fun uploadFile(param: File) : Observable<UploadResDto>

}
