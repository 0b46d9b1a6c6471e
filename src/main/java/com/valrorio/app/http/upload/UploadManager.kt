/*
 * Global entry point that delegates each call to a new UploadFileModelImpl built from upload.
 */
package com.valrorio.app.http.upload

import io.reactivex.Observable

import java.io.File

object UploadManager: UploadFileModel {

    /**
     * Must be set before any upload, or the !! below throws NullPointerException.
     */
    var upload: Upload? = null

    override fun uploadFile(param: List<File>): Observable<List<UploadResDto>> =
            UploadFileModelImpl(upload!!).uploadFile(param)

    override fun uploadFile(param: File): Observable<UploadResDto> =
            UploadFileModelImpl(upload!!).uploadFile(param)

}
