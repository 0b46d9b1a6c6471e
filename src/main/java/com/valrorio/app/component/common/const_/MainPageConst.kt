/*
 * Holds the main page component string and its single index action string.
 */
package com.valrorio.app.component.common.const_

class MainPageConst {
    companion object {

      /**
       *首页 模块
       */
        val COMPONENT_MAINPAGE="ComponentMainPage"
        val ACTION_GET_INDEX_MAINPAGE="getIndexMainPage"

    }
}
