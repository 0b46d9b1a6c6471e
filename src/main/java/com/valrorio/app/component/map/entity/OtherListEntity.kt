/*
 * A generic list reply. list holds ResultsBean rows, and each row fills only the fields that its
 * kind of item carries.
 */
package com.valrorio.app.component.map.entity

import java.io.Serializable

/**
 * A list reply of the map service: activities, comments, suggestions, appliers, landmarks, companies, parks, enums.
 */
class OtherListEntity {
    /**
     * Defaults to an empty list, so a reply without one iterates as zero rows.
     */
    var list: List<ResultsBean> = arrayListOf()

    class ResultsBean : Serializable {
        var id = 0
        var name = ""
        var latitude = 0.0
        var longitude = 0.0
        var location = ""
        // Times here are Long epoch milliseconds, unlike the string times in CircleDetailEntity.
        var startTime = 0L
        var endTime = 0L
        var deadline = 0L
        var status = 0
        var applierCount = 0
        var isCommented = false
        var account = ""
        var content = ""
        var imageIdList: List<Int> = arrayListOf()
        var star = 0f
        var createTime = 0L
        var applierName = ""
        var applierPhone = ""
        var rental = ""
        var options: List<Options> = arrayListOf()

        // One name and integer value pair within an item's options.
        class Options : Serializable {
            var name = ""
            var value = 0
        }
    }
}
