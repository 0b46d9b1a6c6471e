/*
 * Returns a fixed five-item list of HosueGuideEntity objects built in memory, and emits it after a
 * one-second delay without making any request.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.component.house.model.HouseGuideModel;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseGuideModelImplTest extends AbsModel implements HouseGuideModel {


    @Override
    public Observable<List<HosueGuideEntity>> getEducation() {
        List<HosueGuideEntity> curEntityList = new ArrayList<>();
        // Each pass sets only the education name for index i from 0 to 4, so the list order
        // follows the if-chain order.
        for (int i = 0; i < 5; i++) {
            HosueGuideEntity entity = new HosueGuideEntity();
            if (i == 0) {
                entity.setEducationName("本科生");
            } else if (i == 1) {
                entity.setEducationName("硕士");
            } else if (i == 2) {
                entity.setEducationName("博士");
            } else if (i == 3) {
                entity.setEducationName("重大奖项获得者");
            } else if (i == 4) {
                entity.setEducationName("院士");
            }
            curEntityList.add(entity);
        }
        // delay without a scheduler argument runs on RxJava's computation scheduler, so the list
        // arrives off the subscribing thread.
        return Observable.just(curEntityList).delay(1, TimeUnit.SECONDS);
    }


}
