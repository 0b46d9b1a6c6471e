/*
 * Holds the search module's component string and three action strings on a companion object.
 */
package com.valrorio.app.component.common.const_

/**
 * 常量 路由
 * 每个模块都有一个COMPONENT_XXX 模块名称
 * 每个action ->ACTION_XXX 模块的方法名
 */
class SearchConst {

    companion object {
        /**-------------------------------------------------------------------------------------
         * 搜索模块
         *-------------------------------------------------------------------------------------*/
        //搜索模块
        val COMPONENT_SEARCH="CompnentSearch"
        val ACTION_GET_INDEX_SEARCH="getIndexSearch"
        /**
         * Written in snake case, unlike the camel-case values of the other search actions.
         */
        val ACTION_GET_INDEX_SEARCH_HIS="action_get_index_search_his"
        val ACTION_JUMT_SEARCH_MAIN="jumpSearchMain"

    }

}
