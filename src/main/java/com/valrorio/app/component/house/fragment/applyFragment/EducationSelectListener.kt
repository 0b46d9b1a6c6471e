/*
 * Applies the level and sub-level chosen in the education dialog to the fragment: it sets the
 * label, stores both labels and values, and retitles the diploma number field according to the
 * level.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import com.valrorio.app.component.common.dialog.wheel.TakeEducationDialog
import com.valrorio.app.component.common.entitiy.EducationEntity

/**
 * 学历选择
 */
internal class EducationSelectListener(private val owner: EducationClickListener) : TakeEducationDialog.OnSelectedComplete2 {

    override fun selectedDatas(province: EducationEntity, city: EducationEntity) {
        // For example, labels "A" and "B" display as "A(B)".
        owner.fragment.lvtEducation!!.text = String.format("%s%s", province.label, "(" + city.label + ")")
        owner.fragment.state = province.label
        owner.fragment.education = city.label
        owner.fragment.stateId = province.value
        owner.fragment.educationId = city.value
        // The comparison is on the level's value; only "2" switches the field to the
        // certification-number title and hint, and every other value uses the diploma-number
        // wording.
        if (owner.fragment.stateId == "2") {
            owner.fragment.lvtDiplomaNo.setTitle("教育部留学服务中心\n认证证书编号")
            owner.fragment.lvtDiplomaNo.setContentHint("证书编号")
        } else {
            owner.fragment.lvtDiplomaNo.setTitle("学历证号")
            owner.fragment.lvtDiplomaNo.setContentHint("学历证号")
        }
    }
}
