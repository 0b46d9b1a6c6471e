/*
 * Holds one village's map data, with nullable coordinates and text fields that default to empty.
 */
package com.valrorio.app.component.house.entity

import java.math.BigDecimal

class VillageEntity {
    var lat: BigDecimal? = null
    var lng: BigDecimal? = null
    var villageId: String = ""
    var villageName: String = ""
    var houseNum: String = ""

    val houseNumDesc: String
        get() {

            // "12" gives "\n12套"; only exactly "" gives "", so whitespace still gets the suffix.
            return when (houseNum) {
                "" -> ""
                else -> "\n" + houseNum + "套"
            }
        }
}
