/*
 * Acts as an OkHttp interceptor that AES-encrypts outgoing request bodies and decrypts incoming
 * response bodies with the key held in strKey. intercept runs encodeRequest, proceeds down the
 * chain, then runs decodeResponse, so both directions use the same key. The companion flag
 * rsaEnable is shared by every instance; when it is false, both steps return their input
 * unchanged. Multipart bodies are sent without encryption.
 */
package com.valrorio.app.http.interceptor

import com.valrorio.app.component.lib.core.utils.AES
import com.valrorio.app.component.lib.core.utils.Sha256Utils
import java.net.URLDecoder
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

/**
 * 拦截器
 */
class AesInterceptor : Interceptor {
    var strKey : String = "AES_KEY_16_BYTES"
    companion object {
        var rsaEnable = true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = encodeRequest(request)
        var response = chain.proceed(request)
        response = decodeResponse(response)
        return response
    }

    /**
     * AES 加密请求体（multipart 除外）
     */
    private fun encodeRequest(request : Request): Request {
        if (!rsaEnable) {
            return request
        }
        var build = request?.body()
        if (build != null) {
            if (build is MultipartBody) {
                return request
            }
            // The plaintext body is read out once so it can be both encrypted and hashed for the
            // sign header.
            val buffer = Buffer()
            build.writeTo(buffer)
            val str = buffer.readUtf8()
            val encrypt = AES.encrypt(strKey, str)

            build = RequestBody.create(MediaType.parse("application/json"), encrypt)

            // The rebuilt request is sent as POST with the encrypted JSON body and carries a
            // SHA-256 sign of the plaintext, whatever the original method was.
            return request?.newBuilder()
                ?.addHeader("version", "1.0.0")
                ?.addHeader("sign", Sha256Utils.SHA256(str))
                ?.post(build)
                ?.build() as Request
        }
        return request
    }

    /**
     * 解析响应消息
     */
    private fun decodeResponse(response : Response): Response {
        if (!rsaEnable) {
            return response
        }
        var body = response?.body()
        if (body != null) {
            // string() consumes the original body, so a new ResponseBody has to replace it below.
            val str = body.string()
            var json: String? = null
            try {
                json = AES.decrypt(strKey, str).trim()
            } catch (e: Exception) {
                // not decryptable: the raw body is passed on unchanged
            }
            // Decrypted text is URL-decoded unless it contains a base64 PNG data URI or an Alipay
            // start-app link, since decoding would turn + into spaces. If decoding throws, the
            // decrypted text is kept; if decryption failed, the raw str is used.
            val data = json?.run {
                if (!contains("data:image/png;base64,") && !contains("alipays://platformapi/startapp?appId=")) {
                    try {
                        URLDecoder.decode(this, "UTF-8")
                    } catch (e: Exception) {
                        this
                    }
                } else {
                    this
                }
            } ?: str
            // The replacement body is always labelled application/json, regardless of the original
            // content type.
            body = ResponseBody.create(MediaType.parse("application/json"), data)
            return response.newBuilder().body(body).build()
        }
        return response
    }
}
