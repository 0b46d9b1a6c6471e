/*
 * Handles real-name verification: it reads the current verification result, loads credential type
 * options, uploads a single photo and submits credential details in two forms. Every Request call
 * passes its response through valrorioData, usually followed by toObject or toArray, while uploads
 * go through the held UploadFileModelImpl instead. The two toVerify overloads fill the same
 * MobileMemberReqRealAuthenticationCredentialsDto but call different requests and return different
 * types.
 */
package com.valrorio.app.component.user.model.impl

import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.user.entity.DictEntity
import com.valrorio.app.component.user.model.VerifyModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.LoginEntity
import com.valrorio.app.http.model.UploadFileModelImpl
import com.valrorio.app.http.req.ConfigReqDictListDto
import com.valrorio.app.http.req.MobileMemberReqRealAuthenticationCredentialsDto
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.http.res.UploadResDto

import io.reactivex.Observable

import java.io.File

class VerifyModelImpl : AbsModel(), VerifyModel {

    /**
     * Upload helper created with the model and used only by uploadFile.
     */
    val uploadModel = UploadFileModelImpl()

    override fun getVerifyInfo(): Observable<LoginEntity> {
        return Request().getMobileIdentifyAlipyQueryResult().map {
            this.valrorioData(it)
        }.map {
            this.toObject(it, LoginEntity::class.java)
        }
    }

    /**
     * 查询实名字典
     */
    override fun deteDcionary(): Observable<List<DictEntity>> {
        // The type list sent holds one entry, credentialsType; the reply is decoded as a
        // ConfigResDictListDto array, and each element is reduced to its label and value in a
        // DictEntity.
        val dtoList = mutableListOf<String>()
        val dto = ConfigReqDictListDto()

        dtoList.add("credentialsType")
        dto.setTypeList(dtoList)

        return Request().getMobileConfigDictList(dto).map {
            this.valrorioData(it)
        }.map {
            this.toArray(it, ConfigResDictListDto::class.java)
        }.map {
            this.tranArray(it) {
                DictEntity().apply {
                    this.label = it.label
                    this.value = it.value
                }
            }
        }
    }

    /**
     * Sends the credentials without passport photos through
     * getMobileIdentifyAlipyRequestCertifyUrl and returns the value from valrorioData directly,
     * with no toObject step.
     */
    override fun toVerify(name: String, idCard: String, frontFile: String, backFile: String, cardType: String): Observable<String> {
        val dto = MobileMemberReqRealAuthenticationCredentialsDto().apply {
            this.userName = name
            this.credentialsNo = idCard
            this.credentialsType = cardType
            this.idcardBackPhoto = backFile
            this.idcardFrontPhoto = frontFile
        }

        return Request().getMobileIdentifyAlipyRequestCertifyUrl(dto).map {
            this.valrorioData(it)
        }
    }

    override fun uploadFile(file: File): Observable<UploadResDto> {
        val fileList = listOf(file)
        // Only the first upload result is kept; an empty result list makes it[0] throw, and the
        // map operator turns that into an error for the subscriber.
        return uploadModel.uploadFile(fileList).map { it[0] }
    }

    /**
     * Unlike the other overload, this one takes the back photo before the front photo, sets
     * passportPhotos and decodes the reply into LoginEntity.
     */
    override fun toVerify(credentialsNo: String, cardType: String, idcardBackPhoto: String, idcardFrontPhoto: String, photos: List<String>, userName: String): Observable<LoginEntity> {
        val dto = MobileMemberReqRealAuthenticationCredentialsDto().apply {
            this.userName = userName
            this.credentialsNo = credentialsNo
            this.credentialsType = cardType
            this.idcardBackPhoto = idcardBackPhoto
            this.idcardFrontPhoto = idcardFrontPhoto
            this.passportPhotos = photos
        }
        return Request().getMobileMemberRealAuthenticationCredentials(dto).map {
            this.valrorioData(it)
        }.map {
            this.toObject(it, LoginEntity::class.java)
        }
    }
}
