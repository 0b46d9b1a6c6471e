/*
 * Holds the order module's component string and one index action string.
 */
package com.valrorio.app.component.common.const_

class OrderConst {
    companion object {
        val COMPONENT_ORDER="ComponentOrder"
        val ACTION_GET_INDEX_ORDER="getIndexOrder"

    }
}
