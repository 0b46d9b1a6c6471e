/*
 * Stateless RxJava Function that parses the JSON string returned after adding a suggestion into a
 * CircleDetailEntity through Const.toObject.
 */
package com.valrorio.app.component.map.activity

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.entity.CircleDetailEntity

import io.reactivex.functions.Function

internal object AddSuggesstionFunction : Function<String, CircleDetailEntity> {
    override fun apply(json: String): CircleDetailEntity {
        return Const.toObject(json, CircleDetailEntity::class.java)
    }
}
