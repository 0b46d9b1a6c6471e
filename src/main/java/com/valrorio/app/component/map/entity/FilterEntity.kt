/*
 * Holds a titled list of strings, both mutable, with empty defaults.
 */
package com.valrorio.app.component.map.entity

data class FilterEntity (
        var title: String = "",
        var list: java.util.ArrayList<String> = arrayListOf()
)
