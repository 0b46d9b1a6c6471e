/*
 * A serializable holder for a detail reply. Many reply shapes share this one class, so each reply
 * fills only the fields it carries and the rest keep their defaults.
 */
package com.valrorio.app.component.map.entity

import java.io.Serializable

/**
 * Detail of a park, landmark, activity, company or job.
 */
class CircleDetailEntity : Serializable {
    var id = 0
    var name = ""
    var sponsor = ""
    /**
     * Times are strings of epoch milliseconds. Their default "0" still parses with toLong when a
     * reply leaves them out.
     */
    var startTime = "0"
    var endTime = "0"
    var deadline = "0"
    var description = ""
    var imageIdList: List<Int> = arrayListOf()
    var location = ""
    /**
     * SecondActivity's activity sheet lets an unapplied user apply only when status is 1.
     */
    var status = 0
    var reporter = false
    var applied = false
    var profile = ""
    /**
     * Declared nullable, so readers must handle a null address, unlike the non-null string fields.
     */
    var address: String? = ""
    var latitude = 0.0
    var longitude = 0.0
    var briefInfoList: List<BriefInfo> = arrayListOf()
    var company_id = 0
    var company_name = ""
    var industry = ""
    var logo_url: String? = ""
    var published_job_num = 0
    var company_profile = ""
    var tags = ""
    var website: String? = ""
    var email: String? = ""
    var phone_number: String? = ""
    var job_id = 0
    var job_title = ""
    var employment_type = ""
    var salary_min = 0
    var salary_max = 0
    var education = ""
    var experience = ""
    var company_industry = ""
    var benefits = ""
    var required_num = 0

    /**
     * The title and content of one tab in the park sheet. The list order sets the tab order.
     */
    class BriefInfo : Serializable {
        var title = ""
        var content = ""
    }

    class VipCorpListBean : Serializable {
        var id = 0
        var name = ""
        var scale = ""
        var imageId = 0
        var parkId = 0
        var recruitCorpId = 0
    }
}
