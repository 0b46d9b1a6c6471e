/*
 * Extends the member info DTO with display-ready derived values: a full file URL for the head
 * image, Chinese labels for real-name state and sex, and a boolean read from the hasPassword
 * string.
 */
package com.valrorio.app.http.entity

import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.http.res.MobileMemberResInfoDto

class LoginEntity : MobileMemberResInfoDto() {
    val headImage: String get() = BaseUrl.getFileUrl(head)

    /**
     * Any value other than passed or failed falls to 未认证.
     */
    val realStateDesc: String get() {
        return when(realState) {
            "passed" -> "已认证"
            "failed" -> "认证失败"
            else -> "未认证"
        }
    }

    val sexDesc: String get() {
        return when(sex) {
            "woman" -> "女"
            "man" -> "男"
            else -> "未知"
        }
    }

    /**
     * Only the exact lowercase string yes gives true.
     */
    fun hasPassword(): Boolean {
        return when(hasPassword) {
            "yes" -> true
            else -> false
        }
    }
}
