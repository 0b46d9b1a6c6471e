package com.valrorio.app.component.map.entity

import java.io.Serializable

/**
 * One row of the map lists (parks, filter labels, company jobs), the portrait scores and an upload's id.
 */
class CircleEntity : Serializable {
    var id = 0
    var name = ""
    var latitude = 0.0
    var longitude = 0.0
    var c = 0f
    var e = 0f
    var h = 0f
    var d = 0f
    var ti = 0f
    var data = ""
    var job_id = 0
    var job_title = ""
    var employment_type = ""
    var city = ""
    var salary_min = 0
    var salary_max = 0
    var experience = ""
    var education = ""
    var industry = ""
    var positionList: List<String> = arrayListOf()
}
