/*
 * Holds the found module's component string and three action strings on a companion object.
 */
package com.valrorio.app.component.common.const_

class FoundConst {
    companion object {
       /**
        * 发现 模块
        */
        val COMPONENT_FOUND="ComponentFound"
        val ACTION_GET_FOUND_CARD="getIndexCardFound"
        val ACTION_GET_INDEX_FOUND="getIndexFound"
        val ACTION_TO_SHOP_INDEX="toShopIndex"

    }
}
