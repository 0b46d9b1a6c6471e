/*
 * Pairs each picture entity's fileId with its path, keeping list order.
 */
package com.valrorio.app.component.user.utils

import com.valrorio.app.component.common.entitiy.TakePituresEntity
import kotlin.Pair

fun List<TakePituresEntity>.map():List<Pair<String,String>> = this.map {
    Pair(it.fileId,it.path)
}
