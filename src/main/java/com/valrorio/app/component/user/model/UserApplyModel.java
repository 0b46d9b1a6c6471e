/*
 * Declares the application progress, relet and room choice operations as RxJava Observables. The
 * interface extends ApplyModel as well as BaseModel, so an implementation must satisfy both
 * contracts.
 */
package com.valrorio.app.component.user.model;

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel;
import com.valrorio.app.component.user.entity.UserApplyStateEntity;
import com.valrorio.app.component.user.entity.UserMyApplyEntity;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseRentalResListDto;
import com.valrorio.app.model.ApplyModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 申请进度
 */

public interface UserApplyModel extends BaseModel, ApplyModel {

    /**
     * Takes page before size, which is the reverse of the size-then-start order used by the
     * allowance and subsidy models.
     */
    Observable<List<UserMyApplyEntity>> getApplyList(int page, int size);

    /**
     * getState, getRentDetail and getDetail all emit UserApplyStateEntity, so these views share
     * one entity type.
     */
    Observable<UserApplyStateEntity> getState(String id);

    Observable<UserApplyStateEntity> getRentDetail(String id);

    Observable<UserApplyStateEntity> getDetail(String id);


    /**
     * chooseApplyRelet and getReletInfo both emit MobileHouseApplyResPreviewDto.
     */
    Observable<MobileHouseApplyResPreviewDto> chooseApplyRelet(String id);

    Observable<MobileHouseApplyResPreviewDto> getReletInfo(String id);

    Observable<String> getServiceTime();

    Observable<String> getServicePhone();

    Observable<String> submitTime(String id, String time);

    Observable<String> getToChooseRoom(String id);

    Observable<String> reletLineUp(String id);

    Observable<List<MobileHouseRentalResListDto>> getRentList(String id, String type);

    Observable<String> selectAlreadyLived(String id);

    Observable<String> cancleApply(String id);

    Observable<String> cancleRelet(String id);

    Observable<String> giveUpApply(String id, String code);

}
