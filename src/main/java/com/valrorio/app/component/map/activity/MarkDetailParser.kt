/*
 * Parses a JSON string into a CircleDetailEntity through Const.toObject, as an RxJava Function for
 * mapping response streams.
 */
package com.valrorio.app.component.map.activity

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.entity.CircleDetailEntity
import io.reactivex.functions.Function

object MarkDetailParser : Function<String, CircleDetailEntity> {
    override fun apply(json: String): CircleDetailEntity {
        return Const.toObject(json, CircleDetailEntity::class.java)
    }
}
