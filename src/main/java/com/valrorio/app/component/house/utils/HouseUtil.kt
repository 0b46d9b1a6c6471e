/*
 * Returns the rent description from getRentDesc for the two rent flags, passed through unchanged.
 */
package com.valrorio.app.component.house.utils

import com.valrorio.app.http.res.getRentDesc

class HouseUtil {
    fun getRent(isRentWhole: String, isRentCombine: String): String {
        return getRentDesc(isRentWhole, isRentCombine)
    }
}
