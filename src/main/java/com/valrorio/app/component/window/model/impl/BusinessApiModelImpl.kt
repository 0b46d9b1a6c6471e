/*
 * Wraps application and window-business HTTP calls as RxJava Observables, either for the
 * ApplyModel interface or as extra public methods. Most ApplyModel methods fetch through a new
 * Request, pass the result through the inherited valrorioData, and then turn it into a typed DTO
 * or list with toObject or toArray. The business methods build Gson JSON bodies by hand, send them
 * through RequestBusiness, and either emit the raw response string or pull single fields out of
 * it. Input values of -1000 mean "not set", and those keys are left out of the body. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.valrorio.app.component.window.model.impl

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valrorio.app.component.applyutil.model.ApplyModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.component.window.entity.BusinessDetails
import com.valrorio.app.component.window.entity.Comment
import com.valrorio.app.component.window.entity.WindowInfoEntity
import com.valrorio.app.component.window.http.RequestBusiness
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileConfigReqInfoDto
import com.valrorio.app.http.req.MobileHouseFutureHouseReqListDto
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPreviewDto
import com.valrorio.app.http.res.CommonConfigResDictListDto
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto
import com.valrorio.app.model.impl.ApplyModelImpl
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Has no fields, and each method makes its own Request or RequestBusiness, so calls never share a
 * client or depend on each other.
 */
class BusinessApiModelImpl : AbsModel(), ApplyModel {
    override fun checkCanApply(): Observable<String> {
        return Request().mobileHouseApplyCheckCanApply
            .map {
                // There is no toObject step here, so subscribers get the unwrapped value as a
                // plain String.
                actionData -> valrorioData(actionData)
            }
    }

    override fun talentPreviewAppley(isFilingApply: String): Observable<MobileMatterResTalentIdentificationPreviewDto> {
        val dto = MobileMatterReqTalentIdentificationPreviewDto().apply {
            // The flag is copied into the request as given, with no check or conversion.
            setIsFilingApply(isFilingApply)
        }

        return Request().getMobileMatterTalentIdentificationPreview(dto)
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                // The unwrapped data is deserialized into the preview dto only after valrorioData
                // has run, so the order of the two map steps matters.
                data -> toObject(data, MobileMatterResTalentIdentificationPreviewDto::class.java)
            }
    }

    override fun previewApply(): Observable<MobileHouseApplyResPreviewDto> {
        // Does not use Request itself but hands off to a new ApplyModelImpl, passing empty strings
        // for both parameters.
        return ApplyModelImpl().previewApply("", "")
    }

    override fun isApply(param: MobileMatterReqCheckCanApplyInfoDto): Observable<MobileMatterResTalentIdentificationCanApplyDto> {
        return Request().getMobileMatterTalentIdentificationCheckCanApply(param)
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                data -> toObject(data, MobileMatterResTalentIdentificationCanApplyDto::class.java)
            }
    }

    override fun subsidiesPreviewAppley(): Observable<MobileMatterResRentalSubsidyPreviewDto> {
        return Request().mobileMatterRentalSubsidyInfoPreview
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                data -> toObject(data, MobileMatterResRentalSubsidyPreviewDto::class.java)
            }
    }

    override fun futureHouseList(
        size: Int,
        start: Int,
        filterFinished: String
    ): Observable<MutableList<MobileHouseFutureHouseResListDto>> {
        val dto = MobileHouseFutureHouseReqListDto().apply {
            // Paging values are sent as strings, so size 10 and start 20 go out as "10" and "20".
            setSize(size.toString())
            setStart(start.toString())
            setFilterFinished(filterFinished)
        }

        return Request().getFutureHouseList(dto)
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                // toArray gives a list of DTOs, which matches the MutableList return type, not a
                // single object.
                data -> toArray(data, MobileHouseFutureHouseResListDto::class.java)
            }
    }

    override fun getTalentInfo(): Observable<MobileMatterResCredentialsInfoDto> {
        return Request().mobileMatterTalentIdentificationCheckCredentialsInfo
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                data -> toObject(data, MobileMatterResCredentialsInfoDto::class.java)
            }
    }

    override fun getAllowanceInfo(): Observable<MobileMatterResLifeAllowancePreviewDto> {
        return Request().mobileMatterLifeAllowancePreview
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                data -> toObject(data, MobileMatterResLifeAllowancePreviewDto::class.java)
            }
    }

    override fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto> {
        val dto = MobileConfigReqInfoDto().apply {
            setType(type)
            setValue(value)
        }

        return Request().getMobileConfigDictInfo(dto)
            .map { valrorioData(it) }
            .map { toObject(it, CommonConfigResDictListDto::class.java) }
    }

    override fun getMeaggesNumber(): Observable<List<MessageResInfoUnreadCountDto>> {
        return Request().mobileMessageUnreadCount
            .map {
                actionData -> valrorioData(actionData)
            }
            .map {
                data -> toArray(data, MessageResInfoUnreadCountDto::class.java)
            }
    }

    override fun addUserOperation(operation: String, itemId: Int): Observable<String> {
        val body = JsonObject()
        body.addProperty("operation", operation)
        // With itemId -1000 the body is only {"operation":"view"}; with itemId 5 it becomes
        // {"operation":"view","itemId":5}.
        if (itemId != -1000) {
            body.addProperty("itemId", itemId)
        }
        // Every JSON body in this class is sent with this UTF-8 JSON media type, built from the
        // JsonObject's toString.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())
        // This is the RequestBusiness from com.valrorio.app.http.api, not the imported window.http
        // one, so the fully qualified name has to stay.
        return com.valrorio.app.http.api.RequestBusiness().addUserOperation(requestBody)
            .map { body -> body }
    }

    /**
     * The getter builds a new Observable on each read, so every subscription to a fresh read sends
     * a new request.
     */
    val windowDescription: Observable<String?>
        get() {
            return RequestBusiness().windowDescription
                .map { body ->
                    val jsonObject = JsonParser().parse(body).asJsonObject
                    // If the "description" key is missing, the stream emits an empty string and
                    // not an error. If the body is not a JSON object, asJsonObject throws and the
                    // stream ends with onError.
                    if (jsonObject.get("description") != null) {
                        return@map jsonObject["description"].asString
                    }
                    ""
                }
        }

    // -1000 marks a filter that is not set and is left out of the request
    fun getBusinessList(groupId: Int, departmentId: Int, type: Int, offset: Int, limit: Int): Observable<String> {
        val body = JsonObject()
        if (groupId != -1000) {
            body.addProperty("groupId", groupId)
        }
        if (departmentId != -1000) {
            body.addProperty("departmentId", departmentId)
        }
        if (type != -1000) {
            body.addProperty("type", type)
        }
        // Paging is always sent. For example, groupId 3, departmentId and type -1000, offset 0 and
        // limit 20 give {"groupId":3,"offset":0,"limit":20}.
        body.addProperty("offset", offset)
        body.addProperty("limit", limit)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())
        return RequestBusiness().getBusinessList(requestBody)
            .map { body -> body }
    }

    fun postBusinessRecord(businessId: Int, infoEntity: WindowInfoEntity): Observable<Int> {
        val customExt = JsonObject()
        // Both credential fields are always written, whatever their values, while the fields below
        // are skipped when they are -1000.
        customExt.addProperty("credentialsType", infoEntity.credentialsType)
        customExt.addProperty("credentialsNo", infoEntity.credentialsNo)
        if (infoEntity.edu != -1000) {
            customExt.addProperty("highestEducationType", infoEntity.edu)
        }
        if (infoEntity.degree != -1000) {
            customExt.addProperty("highestDegreeType", infoEntity.degree)
        }
        if (infoEntity.technology != -1000) {
            customExt.addProperty("professionalQualification1", infoEntity.technology)
        }
        if (infoEntity.skill != -1000) {
            customExt.addProperty("professionalQualification2", infoEntity.skill)
        }
        // A professional title is only sent as a pair. Ids 12 and 34 become
        // "professionalTitle":[12,34], and if either one is -1000 the key is left out completely.
        if (infoEntity.zhichengId != -1000 && infoEntity.zhichengSubId != -1000) {
            val array = JsonArray()
            array.add(infoEntity.zhichengId)
            array.add(infoEntity.zhichengSubId)
            customExt.add("professionalTitle", array)
        }
        val body = JsonObject()
        body.add("customerExt", customExt)
        val itemIdList = JsonArray()
        // The record is always sent for exactly one business, as a one-element itemIdList.
        itemIdList.add(businessId)
        body.add("itemIdList", itemIdList)

        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())
        return RequestBusiness().postBusinessRecord(requestBody)
            .map { body ->
                val gson = Gson()
                val json = JsonParser().parse(body).asJsonObject
                val list = json["idList"].asJsonArray
                // Emits the first created id, so {"idList":[57,58]} gives 57. An empty list gives
                // -1000, the same value used elsewhere in this class for "none".
                if (list != null && list.size() > 0) {
                    return@map list[0].asInt
                } else {
                    return@map -1000
                }
            }
    }

    fun getRecordByCondition(statusStr: String, offset: Int, limit: Int): Observable<String> {
        // The status string and paging values are handed to RequestBusiness as given, and the raw
        // response body is emitted unchanged.
        return RequestBusiness().getRecordByCondition(statusStr, offset, limit)
            .map { body-> body }
    }

    fun getRecordDetails(rid: Int): Observable<BusinessDetails> {
        return RequestBusiness().getRecordDetails(rid)
            .map { body ->
                val gson = Gson()
                val json = JsonParser().parse(body).asJsonObject
                // Gson fills BusinessDetails by matching JSON keys to field names; keys with no
                // matching field are ignored.
                gson.fromJson(json, BusinessDetails::class.java)
            }
    }

    fun postFeedback(comment: Comment): Observable<String> {
        val body = JsonObject()
        // The feedback body always has recordId, star and comment, with no sentinel check, and the
        // response is emitted as raw text.
        body.addProperty("recordId", comment.recordId)
        body.addProperty("star", comment.star)
        body.addProperty("comment", comment.comment)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())
        return RequestBusiness().postFeedback(requestBody)
            .map { body-> body }
    }
}
