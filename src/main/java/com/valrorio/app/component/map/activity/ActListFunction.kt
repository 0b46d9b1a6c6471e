/*
 * Stateless RxJava Function that parses an activity-list JSON string into an OtherListEntity
 * through Const.toObject.
 */
package com.valrorio.app.component.map.activity

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.entity.OtherListEntity

import io.reactivex.functions.Function

internal object ActListFunction : Function<String, OtherListEntity> {
    override fun apply(json: String): OtherListEntity {
        return Const.toObject(json, OtherListEntity::class.java)
    }
}
