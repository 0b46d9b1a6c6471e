/*
 * Holds the demo component string and its one action string.
 */
package com.valrorio.app.component.common.const_

class TestComponentConst {
    companion object {

        /**
         *demo页面
         */
        val COMPONENT_TEST="ComponentTest"
        val ACTION_GET_INDEX_FRAGMENT="getIndexFragments"


    }
}
