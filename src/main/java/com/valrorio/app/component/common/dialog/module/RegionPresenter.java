/*
 * Declares the lookups for region, education, job title, apply type and date-slot data, each
 * delivered as an RxJava Observable. Each implementation decides where the lists come from.
 */
package com.valrorio.app.component.common.dialog.module;

import com.valrorio.app.component.common.dialog.wheel.Region;
import com.valrorio.app.component.common.entitiy.EducationEntity;
import com.valrorio.app.component.common.entitiy.MakingRoomEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 获取省市区（街道）等数据：
 *  先获取本地定义的数据，如果数据为空，再请求网络数据
 */

public interface RegionPresenter {

    Observable<List<Region>> getRegion();
    //教育获取
    Observable<List<EducationEntity>> getEducation();
    //职业（职称）获取
    Observable<List<EducationEntity>> getTitle();
    //申请类型获取
    Observable<List<EducationEntity>> getApplyType();
    //获取设置的日期数据
    Observable<List<MakingRoomEntity>> getMakingRoom(String applyId);

}
