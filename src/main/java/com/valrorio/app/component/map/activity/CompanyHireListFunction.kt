/*
 * Stateless RxJava Function that parses a hire-company JSON array string into a list of
 * CircleEntity through Const.toArray.
 */
package com.valrorio.app.component.map.activity

import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.entity.CircleEntity

import io.reactivex.functions.Function

internal object CompanyHireListFunction : Function<String, List<CircleEntity>> {
    override fun apply(json: String): List<CircleEntity> {
        return Const.toArray(json, CircleEntity::class.java)
    }
}
