/*
 * Combines the HouseApplyModel and HouseMemberTalentModel contracts into one model, and adds a
 * check of how many members an application has, emitted reactively.
 */
package com.valrorio.app.component.house.model;

import com.valrorio.app.component.house.model.impl.HouseMemberTalentModel;
import com.valrorio.app.http.res.MobileHouseKeyProjectResCheckMemberDto;

import io.reactivex.Observable;

public interface HouseApplyThreeModel extends com.valrorio.app.component.house.model.impl.HouseApplyModel, HouseMemberTalentModel {


    /**
     *检查人数
     * @param applyId 申请id
     * @return
     */
    Observable<MobileHouseKeyProjectResCheckMemberDto> CheckNumberPersonnel(String applyId);
}
