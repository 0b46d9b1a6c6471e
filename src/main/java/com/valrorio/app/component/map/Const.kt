/*
 * Holds the map module's image base URL and two fastjson helpers that parse JSON into a list or an
 * object, throwing NullPointerException instead of returning null.
 */
package com.valrorio.app.component.map

import com.alibaba.fastjson.JSON

object Const{

    val BASE_IMG_URL = com.valrorio.app.http.api.NetWork.server("http://auth-api.example/api/maps/images/")



    fun <T> toArray(json: String, clazz: Class<T>): MutableList<T> {
        return JSON.parseArray(json, clazz)?:throw NullPointerException("数据错误！")
    }

    fun <T> toObject(json: String, clazz: Class<T>): T {
        return JSON.parseObject(json, clazz)?:throw NullPointerException("数据错误！")
    }


}
