/*
 * Contract for real-name verification: uploading a File, submitting identity data, reading the
 * current verification state, and loading dictionary entries.
 */
package com.valrorio.app.component.user.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.component.user.entity.DictEntity
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.res.UploadResDto
import io.reactivex.Observable
import java.io.File

/**
 * The two toVerify overloads differ in parameters and result: one takes photo lists and emits a
 * LoginEntity, the other takes file strings and emits a String.
 */
interface VerifyModel :BaseModel{
    /**
    * 提交实名信息
    * */
    fun toVerify(no: String, cardType: String, idcardBackPhoto: String, idcardFrontPhoto: String, photos: List<String>, userName: String):Observable<LoginEntity>
    /**
     * 提交实名信息
     * */
    fun toVerify(name:String,idCard: String,frontFile: String,backFile: String,cardType: String):Observable<String>
    /**
    * 上传文件
    * */
    fun uploadFile(file:File):Observable<UploadResDto>
    /**
    * 获取实名认证信息
    * */
    fun getVerifyInfo():Observable<LoginEntity>
    /**
    * 获取字典数据
    * */
    fun deteDcionary():Observable<List<DictEntity>>
}
