/*
 * Stateless RxJava Function that parses a JSON string into a CircleDetailEntity through
 * Const.toObject for the activity detail.
 */
package com.valrorio.app.component.map.activity

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.entity.CircleDetailEntity

import io.reactivex.functions.Function

internal object ActDetailFunction : Function<String, CircleDetailEntity> {
    override fun apply(json: String): CircleDetailEntity {
        return Const.toObject(json, CircleDetailEntity::class.java)
    }
}
