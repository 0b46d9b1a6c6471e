/*
 * Serializable value and label pair; the class is open, so other entities can extend it.
 */
package com.valrorio.app.component.common.entitiy

import java.io.Serializable

open class DictEntity(
    val value: String,
    val label: String
) : Serializable {
}
