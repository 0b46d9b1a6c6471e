/*
 * Unwraps the server's code/msg/body response envelope and turns JSON text into objects or lists
 * with fastjson, for model subclasses. valrorioData, or one of its extension twins, runs first. A
 * nonzero code becomes a ServerErrorException; otherwise the body text goes on to toObject or
 * toArray, and tranArray maps the parsed beans to other types. Malformed JSON surfaces as a
 * fastjson exception and a null parse result as a NullPointerException, so an Rx chain delivers
 * both to onError.
 */
package com.valrorio.app.component.lib.core.framework.mvp

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.valrorio.app.component.network.bean.ServiceResponseErrorBean
import com.valrorio.app.component.network.exception.ServerErrorException

abstract class AbsModel : BaseModel {

    /**
     * 处理业务通用的 code, msg, body，返回 body
     */
    fun valrorioData(responseString: String): String {
        // 解出 code, msg, body
        val response = JSONObject.parseObject(responseString)
        // getIntValue yields 0 when "code" is absent, so an envelope without a code counts as
        // success.
        val code = response.getIntValue("code")
        val msg = response.getString("msg")
        // getString returns a nested object as its JSON text: {"code":0,"body":{"id":1}} gives
        // {"id":1}, ready for toObject.
        val body = response.getString("body")

        if (code != 0) {
            throw ServerErrorException(ServiceResponseErrorBean(code, msg))
        } else {
            return body ?: ""
        }
    }

    /**
     * 处理业务通用的 code, msg, body，返回 body
     */
    fun String.valrorioData2(): String {
        // 解出 code, msg, body
        val response = JSONObject.parseObject(this)
        val code = response.getIntValue("code")
        val msg = response.getString("msg")
        val body = response.getString("body")

        if (code != 0) {
            throw ServerErrorException(ServiceResponseErrorBean(code, msg))
        } else {
            return body ?: ""
        }
    }

    /**
     * 数据转对象
     */
    open fun <T : Any> toObject(json: String, clazz: Class<T>): T {
        return JSON.parseObject(json, clazz) ?: throw NullPointerException("数据错误！")
    }

    /**
     * 数据转列表
     */
    open fun <T : Any> toArray(json: String, clazz: Class<T>): MutableList<T> {
        return JSON.parseArray(json, clazz) ?: throw NullPointerException("数据错误！")
    }

    fun <F, T> tranObject(from: F, transform: (F) -> T) : T{
        return transform(from)
    }

    fun <F, T> tranArray(fromArray: List<F>, transform: (F) -> T) : List<T>{
        val outList = mutableListOf<T>()
        fromArray.forEach{
            outList.add(transform.invoke(it))
        }
        return outList
    }

    /** 扩展写法：json.valrorioData() / json.toObject(clazz) / json.toArray(clazz) / list.tranArray {} */
    @JvmName("valrorioDataExt")
    fun String.valrorioData(): String = this@AbsModel.valrorioData(this)

    @JvmName("toObjectExt")
    fun <T : Any> String.toObject(clazz: Class<T>): T = this@AbsModel.toObject(this, clazz)

    @JvmName("toArrayExt")
    fun <T : Any> String.toArray(clazz: Class<T>): List<T> = this@AbsModel.toArray(this, clazz)

    @JvmName("tranArrayExt")
    fun <F, T> List<F>.tranArray(transform: (F) -> T): List<T> = this@AbsModel.tranArray(this, transform)
}
