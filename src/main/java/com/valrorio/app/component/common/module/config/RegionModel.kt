package com.valrorio.app.component.common.module.config

import com.valrorio.app.component.common.dialog.wheel.Region
import com.valrorio.app.component.common.entitiy.EducationEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileHouseExpectDeliverResListDto

import io.reactivex.Observable

/**
 * 地址选择器数据模型
 */
interface RegionModel : BaseModel {
    
    /**
     * 获取省市县的数据
     */
    fun getRegion(): Observable<List<Region>>
    /**
     * 获取楼盘的数据
     */
    fun getTitle(id:String):Observable<List<EducationEntity>>
    /**
     * 获取房号的数据
     */
    fun getMakingRoom(id:String):Observable<MobileHouseExpectDeliverResListDto>

    /**
     * 主要状况类别
     */
    fun getEducation(id:String):Observable<List<EducationEntity>>

    /**
     * 产证属类别
     */
    fun getApplyType(id:String):Observable<List<EducationEntity>>

}
