/*
 * Parses a JSON string into an OtherListEntity through Const.toObject, as an RxJava Function for
 * stream mapping.
 */
package com.valrorio.app.component.map.activity

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.entity.OtherListEntity
import io.reactivex.functions.Function

object MarkListParser : Function<String, OtherListEntity> {
    override fun apply(json: String): OtherListEntity {
        return Const.toObject(json, OtherListEntity::class.java)
    }
}
