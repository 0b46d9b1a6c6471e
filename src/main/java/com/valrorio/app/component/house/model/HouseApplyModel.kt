/*
 * Declares the Observable operations behind the house application flow. These cover a
 * sensitive-word batch check, dictionary lookup by type, submitting the application, editing
 * family info, and deleting a family member by memberId. A joint tenancy can be submitted, or
 * queried or deleted by joinId. Submission returns a MobileHouseApplyResApplyDto, and the edits,
 * deletions and tenancy submission return plain strings.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.HouseApplyEntity
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.http.res.MobileHouseApplyResApplyDto
import com.valrorio.app.http.res.MobileMemberResFindMemberDto

import io.reactivex.Observable

interface HouseApplyModel :BaseModel{
    //获取敏感词
    fun getSensitiveWordsFindBatch(words: List<String>): Observable<List<SensitiveWordsFindBatchEntity>>

    /**
     * 获取数据字典
     */
    fun getConfigDict(dictType : String): Observable<List<ConfigResDictListDto>>

    //提交
    fun apply(anyEntity: HouseApplyEntity): Observable<MobileHouseApplyResApplyDto>


    //修改申请信息
    fun applyEditFamily(applyEntity: HouseApplyPreviewFamilyEntity): Observable<String>

    //删除家庭成员
    fun deleteFamily(memberId :String): Observable<String>


    //提交合租
    fun applyCotenant(anyEntity: HouseApplyJointMemberEditEntity): Observable<String>

    //查询合租信息
    fun queryJoinInfo(joinId: String): Observable<MobileMemberResFindMemberDto>

    //删除合租
    fun deteleJoin(joinId: String): Observable<String>

}
