/*
 * Map strings; TOMAP alone has the Component-prefixed form other files give component names.
 */
package com.valrorio.app.component.common.const_

/**
 * map模块
 */
class MapConst {
    companion object {
        val JUMP_TO_DRAW = "jumpToDraw"
        val TOMAP = "ComponentMAP"
        val JUMP_TO_ACT = "jumpToAct"
        val JUMP_TO_MAP = "jumpToMap"
    }
}
