/*
 * Declares the contract for posting a list of files and getting back a stream of parsed upload
 * results.
 */
package com.valrorio.app.http.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.UploadResDto

import io.reactivex.Observable

import java.io.File

interface UploadFileModel: BaseModel {

    fun uploadFile(param: List<File>): Observable<List<UploadResDto>>
}
