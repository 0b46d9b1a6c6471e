/*
 * Model contract with a single call that emits the guide entries as one list through an RxJava
 * Observable.
 */
package com.valrorio.app.component.house.model;

import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface HouseGuideModel extends BaseModel{

    Observable<List<HosueGuideEntity>> getEducation();
}
